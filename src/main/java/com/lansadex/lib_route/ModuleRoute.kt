/*
 * Holds the route path strings that screens register with ARouter and are opened by, plus helpers
 * that turn a path and typed key/value extras into a navigation or a plain Intent. Both start
 * overloads and createIntent go through buildPostcard, which builds a Postcard for the path and
 * copies each non-null list of pairs into its extras in a fixed type order. start passes that
 * Postcard to ARouter's navigation. createIntent and hasRoute instead call
 * LogisticsCenter.completion, which looks up the path's target class without launching anything.
 * ARouter must be initialised before any helper runs, because each one begins with
 * ARouter.getInstance().
 */
package com.lansadex.lib_route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

object ModuleRoute {
    const val APP_WIDGET_PHOTO_EDIT_260228 = "/app_widget_photo/route/edit_260228"
    const val APP_WIDGET_FISH_EDIT_260228 = "/app_widget_fish/route/edit_260228"
    const val APP_WIDGET_RILI_0409_EDIT = "/app_widget_rili/route/edit_0409_day0"
    const val APP_WIDGET_JNR_0410_STYLE0_EDIT = "/app_widget_jnr/route/edit_0410_style0"

    /**
     * Only the string value is used for routing; the constant's name is never seen by ARouter.
     * Renaming a constant is harmless, but editing the string changes which registered class, if
     * any, the constant reaches.
     */
    const val JIAN_KANG_GUAN_LI = "/jian_kang_guan_li/route/1031"
    const val HUI_LV_1029 = "/hui_lv/route/1029"
    /**
     * HUI_LV_1029, HUI_LV_260415 and HUI_LV_260209 all sit in the hui_lv group. The first lookup
     * of any one of them loads the route table for all three.
     */
    const val HUI_LV_260415 = "/hui_lv/route/260415"
    const val HUI_LV_260209 = "/hui_lv/route/260209"
    const val JI_ZHANG_TONG_JI_1029 = "/ji_zhang/route/tong_ji_1029"
    /**
     * Despite the JI_ZHANG_ prefix, both JI_ZHANG_GOU_WU paths belong to the group
     * ji_zhang_gou_wu, not ji_zhang. ARouter groups by the first path segment alone, so they load
     * separately from the ji_zhang entries.
     */
    const val JI_ZHANG_GOU_WU_1215 = "/ji_zhang_gou_wu/route/1215"
    const val JI_ZHANG_GOU_WU_ACTIVITY_1215 = "/ji_zhang_gou_wu/route/activity_1215"
    const val JI_ZHANG_1029 = "/ji_zhang/route/1029"
    const val JI_ZHANG_1031 = "/ji_zhang/route/1031"

    /**
     * The group here is ji_zhang_da_quan, which differs from the ji_zhang group used by the
     * constants just above and below.
     */
    const val JI_ZHANG_DA_QUAN_MAIN = "/ji_zhang_da_quan/route/main_260410"

    const val JI_ZHANG_1112 = "/ji_zhang/route/1112"
    /**
     * JI_ZHANG_CUN_QIAN_1112 and JI_ZHANG_YANG_WA_1223 each have their own group,
     * ji_zhang_cun_qian and ji_zhang_yang_wa, even though their names start like the ji_zhang
     * entries.
     */
    const val JI_ZHANG_CUN_QIAN_1112 = "/ji_zhang_cun_qian/route/1112"
    const val JI_ZHANG_YANG_WA_1223 = "/ji_zhang_yang_wa/route/1223"
    /**
     * From here to JI_ZHANG_ZI_CHAN_LEI_BIE_260415, the paths share the ji_zhang group with
     * JI_ZHANG_TONG_JI_1029, JI_ZHANG_1029, JI_ZHANG_1031 and JI_ZHANG_1112. Their leaf segments
     * must stay distinct so that each full path points at a single target.
     */
    const val JI_ZHANG_TONG_JI_260403 = "/ji_zhang/route/tong_ji_260403"
    const val JI_ZHANG_MING_XI_260403 = "/ji_zhang/route/ming_xi_260403"
    const val JI_ZHANG_TIAN_JIA_LIU_SHUI_260403 = "/ji_zhang/route/tian_jia_liu_shui_260403"
    const val JI_ZHANG_KE_SHI_HUA_260415 = "/ji_zhang/route/ke_shi_hua_260415"
    const val JI_ZHANG_SHUI_SHOU_JI_260415 = "/ji_zhang/route/shui_shou_ji_260415"
    const val JI_ZHANG_BAO_BIAO_260403 = "/ji_zhang/route/bao_biao_260403"
    /**
     * This path differs from JI_ZHANG_BAO_BIAO_260403 only in its leaf, bao_biao_activity_260403
     * against bao_biao_260403. The two can therefore be registered by different classes, and each
     * call opens whichever class registered that exact string.
     */
    const val JI_ZHANG_BAO_BIAO_ACTIVITY_260403 = "/ji_zhang/route/bao_biao_activity_260403"
    const val JI_ZHANG_BIAO_QIAN_260226 = "/ji_zhang/route/biao_qian_260226"
    const val JI_ZHANG_FEN_LEI_YU_SUAN_EDIT_260415 = "/ji_zhang/route/fen_lei_yu_suan_edit_260415"
    const val JI_ZHANG_LEI_BIE_EDIT_260415 = "/ji_zhang/route/lei_bie_edit_260415"
    const val JI_ZHANG_LEI_BIE_LIST_260415 = "/ji_zhang/route/lei_bie_list_260415"
    const val JI_ZHANG_LIST_260410 = "/ji_zhang/route/list_260410"
    const val JI_ZHANG_LIST_260226 = "/ji_zhang/route/list_260226"
    const val JI_ZHANG_JIE_YU_LIST_260226 = "/ji_zhang/route/jie_yu_list_260226"
    const val JI_ZHANG_MING_XI_LIST_260226 = "/ji_zhang/route/ming_xi_list_260226"
    const val JI_ZHANG_PAI_HANG_BANG_LIST_260226 = "/ji_zhang/route/pai_hang_bang_list_260226"
    const val JI_ZHANG_SHOU_ZHI_LIU_SHUI_260403 = "/ji_zhang/route/shou_zhi_liu_shui_260403"
    /**
     * As with the BAO_BIAO pair above, the _ACTIVITY_ variant is a separate path in the same
     * ji_zhang group, not an alias of JI_ZHANG_SHOU_ZHI_LIU_SHUI_260403.
     */
    const val JI_ZHANG_SHOU_ZHI_LIU_SHUI_ACTIVITY_260403 = "/ji_zhang/route/shou_zhi_liu_shui_activity_260403"
    const val JI_ZHANG_XIANG_QING_260403 = "/ji_zhang/route/xiang_qing_260403"
    const val JI_ZHANG_ZHANG_DAN_260415 = "/ji_zhang/route/zhang_dan_260415"
    const val JI_ZHANG_ZHANG_DAN_DETAIL_260415 = "/ji_zhang/route/zhang_dan_detail_260415"
    const val JI_ZHANG_ZHANG_DAN_EDIT_260415 = "/ji_zhang/route/zhang_dan_edit_260415"
    const val JI_ZHANG_ZI_CHAN_DETAIL_260415 = "/ji_zhang/route/zi_chan_detail_260415"
    const val JI_ZHANG_ZI_CHAN_EDIT_260415 = "/ji_zhang/route/zi_chan_edit_260415"
    const val JI_ZHANG_ZI_CHAN_LEI_BIE_260415 = "/ji_zhang/route/zi_chan_lei_bie_260415"

    const val PEI_SE_BAN_1208 = "/pei_se_ban/route/1208"

    /**
     * Eleven paths, from RI_CHENG_1022 down to RI_CHENG_EDIT_0121, share the ri_cheng group. They
     * are told apart only by their list_, edit_ or bare leaf.
     */
    const val RI_CHENG_1022 = "/ri_cheng/route/1022"
    const val RI_CHENG_LIST_260410 = "/ri_cheng/route/list_260410"
    const val RI_CHENG_EDIT_260410 = "/ri_cheng/route/edit_260410"
    const val RI_CHENG_LIST_260205 = "/ri_cheng/route/list_260205"
    const val RI_CHENG_LIST_260326 = "/ri_cheng/route/list_260326"
    const val RI_CHENG_EDIT_260326 = "/ri_cheng/route/edit_260326"

    const val RI_CHENG_EDIT_1219 = "/ri_cheng/route/edit_1219"
    const val RI_CHENG_LIST_1127 = "/ri_cheng/route/list_1127"
    const val RI_CHENG_EDIT_1127 = "/ri_cheng/route/edit_1127"
    const val RI_CHENG_LIST_0121 = "/ri_cheng/route/list_0121"
    const val RI_CHENG_EDIT_0121 = "/ri_cheng/route/edit_0121"

    /**
     * Unlike the other wallpaper constants, this name has no underscore before its suffix. Its
     * path is still in the wallpaper group, while WALLPAPER_DIY further down uses the separate
     * wallpaper_diy group.
     */
    const val WALLPAPER0909 = "/wallpaper/route/0909"
    const val WALLPAPER_1022 = "/wallpaper/route/1022"
    const val WALLPAPER_LIST_260326 = "/wallpaper/route/list_260326"
    const val WALLPAPER_LIST_260330 = "/wallpaper/route/list_260330"

    const val CAMERA_SHIZI_260518 = "/camera_shizi/route/camera_260518"

    const val SHU_DONG_1125 = "/shu_dong/route/1125"

    /**
     * The constant's name carries no suffix, but its leaf is dao_shu_0911. Callers see only the
     * name, so the suffix exists only inside the string. The group ji_nian_ri is shared with the
     * two constants that follow.
     */
    const val JI_NIAN_RI_DAO_SHU = "/ji_nian_ri/route/dao_shu_0911"

    const val JI_NIAN_RI_0926 = "/ji_nian_ri/route/0926"
    const val JI_NIAN_RI_0928 = "/ji_nian_ri/route/0928"

    /**
     * The edit and list paths sit in different groups, tian_se_svg_edit and tian_se_svg. Opening
     * one therefore does not load the route table of the other.
     */
    const val TIAN_SE_SVG_EDIT_260310 = "/tian_se_svg_edit/route/260310"
    const val TIAN_SE_SVG_LIST_260310 = "/tian_se_svg/route/list_260310"

    /**
     * Both DA_KA_ paths live in the xi_feng_yin_lu group. The constant prefix plays no part in
     * which group ARouter loads.
     */
    const val DA_KA_YUN_DONG_JIAN_SHEN = "/xi_feng_yin_lu/route/yun_dong_jian_shen"
    const val DA_KA_KE_XUE_YIN_SHI = "/xi_feng_yin_lu/route/ke_xue_yin_shi"
    /**
     * The DWDA_ constants span two groups. Those ending in 260430 or 251127 use dong_wu_dang_an,
     * and the four 0706 ones use dwda. Constants that look alike can therefore land in different
     * route tables.
     */
    const val DWDA_BING_LI_EDIT_260430 = "/dong_wu_dang_an/route/bing_li_edit_260430"
    const val DWDA_BING_LI_LIST_260430 = "/dong_wu_dang_an/route/bing_li_list_260430"
    const val DWDA_TI_ZHONG_EDIT_260430 = "/dong_wu_dang_an/route/ti_zhong_edit_260430"
    const val DWDA_TI_ZHONG_LIST_260430 = "/dong_wu_dang_an/route/ti_zhong_list_260430"
    const val DWDA_YUN_DONG_EDIT_260430 = "/dong_wu_dang_an/route/yun_dong_edit_260430"
    const val DWDA_YUN_DONG_LIST_260430 = "/dong_wu_dang_an/route/yun_dong_list_260430"
    const val DWDA_YIN_SHI_EDIT_260430 = "/dong_wu_dang_an/route/yin_shi_edit_260430"
    const val DWDA_YIN_SHI_LIST_260430 = "/dong_wu_dang_an/route/yin_shi_list_260430"
    const val DWDA_XIN_XI_EDIT_260430 = "/dong_wu_dang_an/route/xin_xi_edit_260430"
    const val DWDA_XIN_XI_LIST_260430 = "/dong_wu_dang_an/route/xin_xi_list_260430"
    const val DWDA_XIN_XI_EDIT_251127 = "/dong_wu_dang_an/route/xin_xi_edit_251127"
    const val DWDA_XIN_XI_LIST_251127 = "/dong_wu_dang_an/route/xin_xi_list_251127"
    const val DWDA_HUA_FEI_EDIT_0706 = "/dwda/route/huafei_edit_0706"
    const val DWDA_HUA_FEI_LIST_0706 = "/dwda/route/huafei_list_0706"
    const val DWDA_XUN_LIAN_EDIT_0706 = "/dwda/route/xunlian_edit_0706"
    const val DWDA_XUN_LIAN_LIST_0706 = "/dwda/route/xunlian_list_0706"

    /**
     * mo_er_duo and music_mo_er_duo are two separate groups, so these two list paths resolve
     * independently.
     */
    const val MO_ER_DUO_LIST_260421 = "/mo_er_duo/route/list_260421"
    const val MUSIC_MO_ER_DUO_LIST_261020 = "/music_mo_er_duo/route/list_261020"

    /**
     * From here down, the ri_ji group holds many edit, list, read and detail leaves. The first
     * lookup of any RI_JI path loads the whole group. Each leaf must stay unique within it.
     */
    const val RI_JI = "/ri_ji/route/ri_ji" // 日记
    const val RI_JI_0928 = "/ri_ji/route/0928"
    const val RI_JI_EDIT0_1210 = "/ri_ji/route/edit0_1210" // 日记编辑
    const val RI_JI_EDIT1_1210 = "/ri_ji/route/edit1_1210" // 日记编辑
    const val RI_JI_DETAIL1_1210 = "/ri_ji/route/detail1_1210" // 日记详情
    const val RI_JI_EDIT_1031 = "/ri_ji/route/edit_1031" // 日记编辑
    const val RI_JI_EDIT_1014 = "/ri_ji/route/edit_1014" // 日记编辑
    const val RI_JI_EDIT_1110 = "/ri_ji/route/edit_1110" // 日记编辑
    const val RI_JI_EDIT_1111 = "/ri_ji/route/edit_1111" // 日记编辑
    const val RI_JI_EDIT_1112 = "/ri_ji/route/edit_1112" // 日记编辑
    const val RI_JI_EDIT_1120 = "/ri_ji/route/edit_1120" // 日记编辑
    const val RI_JI_EDIT_1127 = "/ri_ji/route/edit_1127" // 日记编辑
    const val RI_JI_LIST_1120 = "/ri_ji/route/list_1120" // 日记列表
    const val RI_JI_LIST_1111 = "/ri_ji/route/list_1111" // 日记列表
    const val RI_JI_LIST_1031 = "/ri_ji/route/list_1031" // 日记列表
    const val RI_JI_READ_1031 = "/ri_ji/route/read_1031" // 日记阅读
    const val RI_JI_READ_1110 = "/ri_ji/route/read_1110" // 日记阅读
    const val RI_JI_EDIT_0909 = "/ri_ji/route/edit_0909" // 日记编辑
    const val RI_JI_LIST_0909 = "/ri_ji/route/list_0909" // 日记列表
    const val RI_JI_CALENDAR_1020 = "/ri_ji/route/calendar_1020" // 日历
    const val RI_JI_DIARY_1020 = "/ri_ji/route/diary_1020" // 各日日记展开
    const val RI_JI_EDIT_0121 = "/ri_ji/route/edit_0121" // 日记编辑
    const val RI_JI_LIST_0121 = "/ri_ji/route/list_0121" // 日记列表

    /**
     * Unlike its neighbours, this leaf repeats the ri_ji_ prefix, giving ri_ji_edit_0715. That is
     * also true of RI_JI_DETAIL_0715 below. A target must register the leaf with that prefix
     * included.
     */
    const val RI_JI_EDIT_0715 = "/ri_ji/route/ri_ji_edit_0715" // 日记编辑
    const val RI_JI_DETAIL_0715 = "/ri_ji/route/ri_ji_detail_0715" // 日记详情

    const val RI_JI_EDIT_260410 = "/ri_ji/route/edit_260410"
    const val RI_JI_LIST_260410 = "/ri_ji/route/list_260410"
    const val RI_JI_LIST_260226 = "/ri_ji/route/list_260226"
    /**
     * The two SHOU_HUI paths use the group ri_ji_shou_hui, not ri_ji, so they load apart from the
     * diary entries above.
     */
    const val RI_JI_SHOU_HUI_EDIT_260425 = "/ri_ji_shou_hui/route/edit_260425"
    const val RI_JI_SHOU_HUI_LIST_260425 = "/ri_ji_shou_hui/route/list_260425"

    const val MY_AUDIO = "/common1/route/MyAudioActivity" // 个人音频

    const val TIAN_SE_XIANG_SHU_1208 = "/tian_se_xiang_shu/route/1208" // 填色工具

    const val TOOLS_JI_SHI_QI_0121 = "/tools/route/ji_shi_qi_0121" // 工具-计时器
    /**
     * CAMERA_MIRROR and CAMERA_FILTER have no suffix in their names, but their paths end in 1215
     * and 1011. CAMERA_FILTER_1227 shares the camera_filter group with CAMERA_FILTER, differing
     * only in its leaf.
     */
    const val CAMERA_MIRROR = "/camera_mirror/route/1215"
    const val CAMERA_FILTER = "/camera_filter/route/1011"
    const val CAMERA_FILTER_1227 = "/camera_filter/route/1227"

    /**
     * - 相册
     */
    const val XIANG_CE_0819 = "/xiang_ce/route/0819"
    /**
     * XIANG_CE_0926 and XIANG_CE_DETAIL_0926 share the xiang_ce group with XIANG_CE_0819.
     */
    const val XIANG_CE_0926 = "/xiang_ce/route/0926"
    const val XIANG_CE_DETAIL_0926 = "/xiang_ce/route/detail_0926"

    const val PAI_TONG_KUAN = "/pai_tong_kuan/route/0104"

    /**
     * IMAGE_EDIT_PS, IMAGE_EDIT_PIN_TU, IMAGE_EDIT_HAIR_260115 and IMAGE_EDIT_CAI_JIAN share the
     * image_edit_kaman group. Other IMAGE_EDIT_ paths use their own groups, such as
     * image_edit_draw, image_edit_rotating or image_edit_tou_shi.
     */
    const val IMAGE_EDIT_PS = "/image_edit_kaman/route/ps"

    /**
     * - 拼图
     */
    const val IMAGE_EDIT_PIN_TU = "/image_edit_kaman/route/pin_tu"

    /**
     * The group is gwlxx_rsyxy, which is separate from the gwlxx group used by GWLXX_MAILBOX and
     * GWLXX_LETTER.
     */
    const val GWLXX_RenShengYuXinYuan = "/gwlxx_rsyxy/route/rsyxy"

    /**
     *  - 添加头发
     */
    const val IMAGE_EDIT_HAIR_260115 = "/image_edit_kaman/route/hair_260115"

    /**
     * ZHUAN_ZHU_SHI_KE_260113 shares the zhuan_zhu_shi_ke group with ZHUAN_ZHU_SHI_KE_260512 and
     * ZHUAN_ZHU_SHI_KE_LIST_260512 further down.
     */
    const val ZHUAN_ZHU_SHI_KE_260113 = "/zhuan_zhu_shi_ke/route/260113"

    /**
     * The camera_cuo_ti group also holds CAMERA_CUO_TI_LIST_0810, which is declared among the
     * CAMERA_ constants further down.
     */
    const val CAMERA_CUO_TI_CAPTURE_0810 = "/camera_cuo_ti/route/capture_0810"

    const val LOVE_BILL = "/love_bill/route/info_0926"

    const val GU_JI_DETAIL_0131 = "/gu_ji/route/detail_0131"
    const val GU_JI_SEARCH_0131 = "/gu_ji/route/search_0131"
    const val GU_JI_COLLECTED_0131 = "/gu_ji/route/collected_0131"
    const val JING_QU_1022 = "/jing_qu/route/1022" // 景区

    const val TIAN_XING_WEN_AN = "/tian_xing_wen_an/route/wenan_0911"

    /**
     * - 排班
     */
    const val PAI_BAN_SHOU_YE = "/pai_ban/route/shou_ye_1114"
    /**
     * PAI_BAN_PAI_BAN and PAI_BAN_XUN_LUO share the pai_ban group with PAI_BAN_SHOU_YE. Their
     * leaves differ only before the common _1114 ending.
     */
    const val PAI_BAN_PAI_BAN = "/pai_ban/route/pai_ban_1114"
    const val PAI_BAN_XUN_LUO = "/pai_ban/route/xun_luo_1114"

    /**
     * - 宝安资讯
     */
    const val BAO_AN_ZI_XUN = "/bao_an_zi_xun/route/list_1114"

    /**
     * The GWLXX_ constants are spread over four groups: gwlxx for MAILBOX and LETTER, plus
     * gwlxx_bzy, gwlxx_discover and gwlxx_rsyxy. Each group's table loads on its own.
     */
    const val GWLXX_MAILBOX = "/gwlxx/route/mailbox"
    const val GWLXX_LETTER = "/gwlxx/route/letter"
    const val GWLXX_BaiZaoYin = "/gwlxx_bzy/route/bzy"
    const val GWLXX_DISCOVER = "/gwlxx_discover/route/discover"

    /**
     * The six SPJC_ paths share the spjc group, and every leaf ends in _1215.
     */
    const val SPJC_GONG_GAO = "/spjc/route/gong_gao_1215"
    const val SPJC_TIAN_JIA_JI = "/spjc/route/tian_jia_ji_1215"
    const val SPJC_MEI_ZHI_JI = "/spjc/route/mei_zhi_ji_1215"
    const val SPJC_MING_CHEN = "/spjc/route/ming_chen_1215"
    const val SPJC_JIA_GONG_JI = "/spjc/route/jia_gong_ji_1215"
    const val SPJC_XIANG_JING_XIANG_LIAO = "/spjc/route/xiang_jing_xiang_liao_1215"

    /**
     * 商品分类
     */
    const val GOU_WU_FEN_LEI_1215 = "/gou_wu/route/fen_lei_1215"
    /**
     * GOU_WU_SOU_SUO_1215 shares the gou_wu group with GOU_WU_FEN_LEI_1215. GOU_WU_QING_DAN_260415
     * below uses the separate gou_wu_qing_dan group.
     */
    const val GOU_WU_SOU_SUO_1215 = "/gou_wu/route/sou_suo_1215"

    /**
     * 购物清单
     */
    const val GOU_WU_QING_DAN_260415 = "/gou_wu_qing_dan/route/260415"

    /**
     * 信息物品
     */
    const val XIN_XI_WU_PIN = "/XIN_XI_WU_PIN/route/1215"

    const val JING_DIAN_JI_SUAN_EDIT_260226 = "/jing_dian_ji_suan/route/edit_260226"

    /**
     * 压缩解压
     */
    const val YASUOJIEYA = "/yasuo/route/yasuojieya"

    const val GAME_ZHEN_XIN_HUA_260608 = "/game_zhen_xin_hua/route/260608"
    /**
     * The four TU_SE_2_ paths share the tu_se_2 group. The digit is part of the group string.
     */
    const val TU_SE_2_DETAIL_260409 = "/tu_se_2/route/detail_260409" // 涂色2
    const val TU_SE_2_FAVORITE_260409 = "/tu_se_2/route/favorite_260409"
    const val TU_SE_2_HISTORY_260409 = "/tu_se_2/route/history_260409"
    const val TU_SE_2_MORE_260409 = "/tu_se_2/route/more_260409"

    const val SHE_XIANG_LIST_0109 = "/she_xiang/route/list_0109"

    const val YI_SHU_INFO_0109 = "/yi_shu/route/info_0109"

    const val WEN_ZHEN_LIST_0109 = "/wen_zhen/route/list_0109"

    /**
     * This path's group is ke_pu_zhong_yi2, while KE_PU_ZHONG_YI_0_0109 through
     * KE_PU_ZHONG_YI_6_0109 use ke_pu_zhong_yi. The similar names therefore resolve through two
     * different route tables.
     */
    const val KE_PU_ZHONG_YI2_0109 = "/ke_pu_zhong_yi2/route/0109"
    const val KE_PU_ZHONG_YI_0_0109 = "/ke_pu_zhong_yi/route/0_0109"
    const val KE_PU_ZHONG_YI_1_0109 = "/ke_pu_zhong_yi/route/1_0109"
    const val KE_PU_ZHONG_YI_2_0109 = "/ke_pu_zhong_yi/route/2_0109"
    const val KE_PU_ZHONG_YI_3_0109 = "/ke_pu_zhong_yi/route/3_0109"
    const val KE_PU_ZHONG_YI_4_0109 = "/ke_pu_zhong_yi/route/4_0109"
    const val KE_PU_ZHONG_YI_5_0109 = "/ke_pu_zhong_yi/route/5_0109"
    const val KE_PU_ZHONG_YI_6_0109 = "/ke_pu_zhong_yi/route/6_0109"

    const val KOU_TU_SHOU_DONG_DETAIL_260425 = "/kou_tu_shou_dong/route/detail_260425" // 抠图手动
    const val MIND = "/mind/route/mind" // 思维导图

    /**
     * HONG_BAO_DETAIL_1219 and HONG_BAO_LIST_1219 use the hong_bao group, which is separate from
     * image_edit_hong_bao used by IMAGE_EDIT_HONG_BAO_EDIT_1222.
     */
    const val HONG_BAO_DETAIL_1219 = "/hong_bao/route/detail_1219" // 红包
    const val HONG_BAO_LIST_1219 = "/hong_bao/route/list_1219"

    const val WIFI_TRANSFER = "/wifi_transfer/route/1030"

    /**
     * The zhuan_pan group is also used by GAME_ZHUAN_PAN_260608, so these two differently named
     * constants load from the same route table.
     */
    const val ZHUAN_PAN_CHI_SHEN_ME = "/zhuan_pan/route/chi_shen_me_1101" // 转盘吃什么
    const val CAI_PU_LIST = "/cai_pu/route/list_1031" // 菜谱列表
    const val CAI_PU_LIST_1110 = "/cai_pu/route/list_1110" // 菜谱列表
    const val CAI_PU_LIST_1111 = "/cai_pu/route/list_1111" // 菜谱列表
    const val CAI_PU_DETAIL = "/cai_pu/route/detail_1031" // 菜谱详情
    const val MAI_CAI_JI_QIAO_LIST = "/mai_cai_ji_qiao/route/1031" // 买菜技巧

    /**
     * FILE_SCAN_EXTERNAL_STORAGE and FILE_SCAN_FILES_DIR share the file_scan group and differ only
     * in their leaves.
     */
    const val DOC_VIEWER = "/doc_viewer/route/1210" // 文档阅读器
    const val FILE_SCAN_EXTERNAL_STORAGE = "/file_scan/route/external_storage_1210" // 扫描外部存储
    const val FILE_SCAN_FILES_DIR = "/file_scan/route/files_dir_1210" // 扫描软件存储
    const val GAME_CHENG_YU_JIE_LONG_LEVEL = "/game_cyjl/route/cyjl" // 成语接龙 难度选择
    const val GAME_SHU_DU_LEVEL = "/game_shu_du/route/level" // 数独 难度选择
    const val GAME_NAO_JIN_JI_ZHUAN_WAN = "/game_njjzw/route/njjzw" // 脑筋急转弯 难度选择
    const val GAME_NI_BI_WO_CAI = "/game_nbwc/route/nbwc" // 你比我猜 难度选择
    const val CHENG_YU_XIAO_XIAO_LEVEL = "/cheng_yu_xiao_xiao/route/level_060203" // 成语消消乐 难度选择
    const val SHU_ZI_XUN_LIAN_LEVEL = "/shu_zi_xun_lian/route/level_060203" // 数字训练 难度选择
    const val ER_TONG_LI_SHI_ZHI_SHI_0810 =
        "/er_tong_li_shi_zhi_shi/route/level_0810" // 儿童历史知识 难度选择
    const val ER_TONG_DI_LI_WEN_DA_0810 = "/er_tong_di_li_wen_da/route/level_0810" // 儿童地理问答 难度选择
    const val SHI_TI_GONG_WU_YUAN_250000 = "/shi_ti_gong_wu_yuan/route/250000"
    const val SHI_TI_JING_KAO_250000 = "/shi_ti_jing_kao/route/250000"
    const val ZHONG_WEN_CHA_ZI_DIAN_DETAIL = "/zhong_wen_cha_zi_dian/route/detail_060203" // 中文查字典 详情
    /**
     * The group translate_image is distinct from translate, which holds TRANSLATE_TEXT0909 and
     * TRANSLATE_RECORD0909.
     */
    const val TRANSLATE_IMAGE_1210 = "/translate_image/route/1210" // 上传图片识别翻译文本
    const val TRANSLATE_TEXT0909 = "/translate/route/text0909" // 文本翻译
    const val TRANSLATE_RECORD0909 = "/translate/route/record0909" // 录音翻译
    const val DEMO_WORD_JIAN_LI = "/demo_word_jian_li/route/1210" // demo_word 简历
    const val DEMO_WORD = "/demo_word/route/1210" // demo_word
    const val DEMO_PPT = "/demo_ppt/route/1210" // demo_ppt

    /**
     * The video_player group holds five paths here: this one, VIDEO_PLAYER_FULL_SCREEN_260206,
     * VIDEO_PLAYER_LIST, VIDEO_PLAYER_LIST_1023 and VIDEO_PLAYER. Their leaves must stay distinct.
     */
    const val VIDEO_PLAYER_PID_LIST_1210 = "/video_player/route/pid_list_1210" // 播放列表

    /**
     * The six QU_SE_ paths share the qu_se group.
     */
    const val QU_SE_YAN_SE_TI_HUAN = "/qu_se/route/yan_se_ti_huan" // 颜色替换
    const val QU_SE_TU_PIAN_QU_SE = "/qu_se/route/tu_pian_qu_se" // 图片取色
    const val QU_SE_XIANG_JI_QU_SE = "/qu_se/route/xiang_ji_qu_se" // 相机取色
    const val QU_SE_YAN_LIAO_TIAO_SE = "/qu_se/route/yan_liao_tiao_se" // 颜料调色
    const val QU_SE_WO_DE_SE_CAI = "/qu_se/route/wo_de_se_cai" // 我的色彩
    const val QU_SE_SE_CAI_YAN_JIU = "/qu_se/route/se_cai_yan_jiu" // 色彩研究

    const val GAME_NI_HUA_WO_CAI = "/game_ni_hua_wo_cai/route/1208" // 你画我猜
    const val MAO_JI_SHI = "/mao_ji_shi/route/1127"
    const val BIAO_QING_JU_PAI_EDIT_260226 = "/biao_qing_ju_pai/route/edit_260226"
    const val DIAN_ZI_MU_YU = "/dian_zi_mu_yu/route/1204" // 电子木鱼
    const val IMAGE_DIY = "/image_diy/route/1204" // 图片处理
    const val MO_NI_GUAN_JI = "/mo_ni_guan_ji/route/1204" // 模拟关机
    const val MO_NI_LAI_DIAN = "/mo_ni_lai_dian/route/1204" // 模拟来电
    /**
     * MUSIC_QU_PU and MUSIC_GU_ZHENG use two different groups, music_qu_pu and music_gu_zheng,
     * even though both have the leaf pattern name/route/name.
     */
    const val MUSIC_QU_PU = "/music_qu_pu/route/qu_pu" // 音乐曲谱
    const val MUSIC_GU_ZHENG = "/music_gu_zheng/route/gu_zheng" // 音乐曲谱-古筝
    const val QIN_QI_CHEN_HU = "/qin_qi_chen_hu/route/1204" // 亲戚称呼
    const val PENG_YOU_QUAN_1125 = "/mo_ni_peng_you_quan/route/1125" // 模拟朋友圈
    const val DA_AN_ZHI_SHU = "/da_an_zhi_shu/route/1011" // 答案之书
    const val WALLPAPER_DIY = "/wallpaper_diy/route/1204" // 壁纸DIY
    const val MEI_RI_DA_KA = "/mei_ri_da_ka/route/mrdk" // 每日打卡
    const val YOU_XI_JIE_SHAO_LIST_260625 = "/you_xi_jie_shao/route/list_260625" // 游戏介绍
    const val YOU_XI_JIE_SHAO_INTRO_260625 = "/you_xi_jie_shao/route/intro_260625"

    const val VIDEO_PLAYER_FULL_SCREEN_260206 =
        "/video_player/route/full_screen_player_260206" // 全屏播放器

    /**
     * The group here is tian_se_xiang_shu_detail, which is separate from tian_se_xiang_shu used by
     * TIAN_SE_XIANG_SHU_1208.
     */
    const val TIAN_SE_XIANG_SHU_DETAIL_260425 =
        "/tian_se_xiang_shu_detail/route/260425"

    const val IMAGE_EDIT_TO_GIF_1223 = "/image_edit_to_gif/route/1223" // 照片GIF编辑
    /**
     * The group video_edit_shi_kuang_dong_tu is separate from the video_edit group used by the
     * VIDEO_EDIT_ constants near the end.
     */
    const val VIDEO_EDIT_SHI_KUANG_DONG_TU = "/video_edit_shi_kuang_dong_tu/route/0104"

    const val ZI_XUN_GU_SHI = "/zi_xun_gu_shi/route/1014"
    const val ZI_XUN_FU_PIN = "/zi_xun_fu_pin/route/1014"
    const val ZI_XUN_AN_QUAN_SHENG_CHAN = "/zi_xun_an_quan_sheng_chan/route/1014"
    /**
     * ZHENG_CE_1014, ZHENG_CE_0001 and ZHENG_CE_0000 all live in the zheng_ce group, and differ
     * only in their numeric leaves.
     */
    const val ZHENG_CE_1014 = "/zheng_ce/route/1014"
    const val DAI_KUAN = "/dai_kuan/route/1014"

    const val ZHENG_CE_0001 = "/zheng_ce/route/0001"
    const val ZHENG_CE_0000 = "/zheng_ce/route/0000"
    /**
     * DAI_KUAN_TAB_260226 shares the dai_kuan group with DAI_KUAN, declared a few lines above.
     */
    const val DAI_KUAN_TAB_260226 = "/dai_kuan/route/tab_260226"
    const val IMAGE_EDIT_QING_JIAN_LIST_1222 = "/image_edit_qing_jian/route/list_1222"
    const val IMAGE_EDIT_QING_JIAN_EDIT_1222 = "/image_edit_qing_jian/route/edit_1222"
    const val IMAGE_EDIT_HONG_BAO_EDIT_1222 = "/image_edit_hong_bao/route/edit_1222"
    /**
     * The two JI_ZHANG_GONG_ZI paths use the group ji_zhang_gong_zi, not ji_zhang.
     */
    const val JI_ZHANG_GONG_ZI_LIST = "/ji_zhang_gong_zi/route/list_1023"
    const val JI_ZHANG_GONG_ZI_EDIT = "/ji_zhang_gong_zi/route/edit_1023"
    const val PDF_WEB_CONVERSION_260107 = "/pdf/route/web_conversion_260107"
    const val JIN_JIA = "/jin_jia/route/1014"
    const val JIN_JIA_260309 = "/jin_jia/route/260309"
    /**
     * zi_xun_huang_jin and zi_xun_huang_jin_gu_shi are two different groups. The longer one is not
     * nested under the shorter one.
     */
    const val ZI_XUN_HUANG_JIN_LIST_260309 = "/zi_xun_huang_jin/route/list_260309"
    const val ZI_XUN_HUANG_JIN_GU_SHI_LIST_260309 = "/zi_xun_huang_jin_gu_shi/route/list_260309"
    const val SHI_TI_ZHU_AN_GUI_ZHE_251023 = "/shi_ti_zhu_an/route/gui_zhe_251023"
    const val VIDEO_PLAYER_LIST = "/video_player/route/list"
    const val VIDEO_PLAYER_LIST_1023 = "/video_player/route/list_1023"
    const val VIDEO_PLAYER = "/video_player/route/player"

    /**
     * The LOVE_DB_ paths share the love_db group, and the LOVE_JSON_ paths below share love_json.
     * These are separate from love_bill and love_talk.
     */
    const val LOVE_DB_ARTICLE_LIST_0928 = "/love_db/route/article_list_0928"
    const val LOVE_DB_ARTICLE_FST_LIST_0928 = "/love_db/route/article_fst_list_0928"
    const val LOVE_DB_ARTICLE_INFO_0926 = "/love_db/route/article_info_0926"
    const val LOVE_DB_ARTICLE_LIST_0926 = "/love_db/route/article_list_0926"
    const val LOVE_DB_SEARCH_ARTICLE_LIST_0926 = "/love_db/route/search_article_list_0926"
    const val LOVE_DB_TEST_LIST_0926 = "/love_db/route/test_list_0926"

    const val LOVE_JSON_LIST_0928 = "/love_json/route/list_0928"
    const val LOVE_JSON_SEARCH_0928 = "/love_json/route/search_0928"
    const val LOVE_JSON_SEARCH_1011 = "/love_json/route/search_1011"
    const val LOVE_JSON_INFO_0926 = "/love_json/route/info_0926"
    const val LOVE_JSON_LIST_0926 = "/love_json/route/list_0926"

    const val CAI_JIA_LIST = "/cai_jia/route/list_1031"

    /**
     * 计算器
     */
    const val JI_SUAN_QI_1031 = "/ji_suan_qi/route/1031"

    const val YUE_LI_SHI_XIANG = "/yue_li_shi_xiang/route/yue_li_shi_xiang"

    /**
     * - 设置
     */
    const val SETTING2 = "/setting/route/setting2"

    const val MI_YU_JIE_YOU = "/miyujieyou/route/0926"

    /**
     * 车信息
     */
    const val CAR_INFO = "/carinfo/route/car_home"
    /**
     * CAR_WALLPAPER, CAR_CALCULATOR and CAR_OIL_USE each sit alone in their own group, and each
     * repeats its group name as its leaf.
     */
    const val CAR_WALLPAPER = "/car_wallpaper/route/car_wallpaper"
    const val CAR_CALCULATOR = "/car_calculator/route/car_calculator"
    const val CAR_OIL_USE = "/car_oil_use/route/car_oil_use"

    /**
     * The ALIYUN_ paths use three groups: aliyun_ren_lian_ren_ti, aliyun_wen_zi_shi_bie and
     * aliyun_tu_xiang_sheng_chan.
     */
    const val ALIYUN_DONG_MAN_HUA_260115 = "/aliyun_ren_lian_ren_ti/route/dong_man_hua_260115"
    const val ALIYUN_FA_PIAO_SHI_BIE_260115 = "/aliyun_wen_zi_shi_bie/route/fa_piao_shi_bie_260115"
    const val ALIYUN_MEI_FU_260115 = "/aliyun_ren_lian_ren_ti/route/mei_fu_260115"
    const val ALIYUN_TU_PIAN_SHANG_SE_260115 = "/aliyun_tu_xiang_sheng_chan/route/tu_pian_shang_se_260115"
    const val ALIYUN_TU_XIANG_CHAO_FEN_260115 = "/aliyun_tu_xiang_sheng_chan/route/tu_xiang_chao_fen_260115"

    /**
     * The ART_CREATION_ constants span four groups: art_creation, art_creation_da_ka,
     * art_creation_hui_hua and art_creation_lin_mo.
     */
    const val ART_CREATION_CANVAS_1124 = "/art_creation/route/canvas_1124"
    const val ART_CREATION_CANVAS_1208 = "/art_creation/route/canvas_1208"
    const val ART_CREATION_DA_KA_1208 = "/art_creation_da_ka/route/1208"
    const val ART_CREATION_DA_KA_260425 = "/art_creation_da_ka/route/260425"
    const val ART_CREATION_HUI_HUA_1208 = "/art_creation_hui_hua/route/1208"
    const val ART_CREATION_LIN_MO_LIST_260425 = "/art_creation_lin_mo/route/list_260425"
    const val ART_CREATION_LIST_1124 = "/art_creation/route/list_1124"

    /**
     * Eight paths, from AUDIO_EDIT through AUDIO_EDIT_ZHUAN_YU_YIN2_260105, share the audio_edit
     * group. The AUDIO_EXTRACTION pair uses the separate audio_extraction group.
     */
    const val AUDIO_EDIT = "/audio_edit/route/20250918_edit"
    const val AUDIO_EDIT_260105 = "/audio_edit/route/edit_260105"
    const val AUDIO_EDIT_EMPTY = "/audio_edit/route/empty_250918"
    const val AUDIO_EDIT_EMPTY_260105 = "/audio_edit/route/empty_260105"
    const val AUDIO_EDIT_HISTORY = "/audio_edit/route/20250918_history"
    const val AUDIO_EDIT_HISTORY_260105 = "/audio_edit/route/history_260105"
    const val AUDIO_EDIT_ZHUAN_YU_YIN2 = "/audio_edit/route/20250918_text_to_voice"
    const val AUDIO_EDIT_ZHUAN_YU_YIN2_260105 = "/audio_edit/route/tts_260105"
    const val AUDIO_EXTRACTION = "/audio_extraction/route/20250918"
    const val AUDIO_EXTRACTION_260105 = "/audio_extraction/route/260105"

    const val AVATAR_LIST_0726 = "/avatar/route/list_0726"
    const val AVATAR_PREVIEW_0723 = "/avatar/route/preview_0723"
    const val AVATAR_PREVIEW_0726 = "/avatar/route/preview_0726"

    /**
     * The six BIAO_QING_BAO_ paths share biao_qing_bao. BIAO_QING_JU_PAI_EDIT_260226, further up,
     * uses its own biao_qing_ju_pai group.
     */
    const val BIAO_QING_BAO_ASSETS_LIST = "/biao_qing_bao/route/assets_list_260924"
    const val BIAO_QING_BAO_INFO = "/biao_qing_bao/route/info_0926"
    const val BIAO_QING_BAO_LIGHT_LIST_260410 = "/biao_qing_bao/route/light_list_260410"
    const val BIAO_QING_BAO_LIST = "/biao_qing_bao/route/list_0926"
    const val BIAO_QING_BAO_LIST_260226 = "/biao_qing_bao/route/list_260226"
    const val BIAO_QING_BAO_PREVIEW_0926 = "/biao_qing_bao/route/preview_0926"

    const val BU_GUANG_260206 = "/bu_guang/route/260206"
    const val CAI_CHENG_YU_260410 = "/cai_cheng_yu/route/detail_260410"
    const val CAI_DENG_MI_260410 = "/cai_deng_mi/route/detail_260410"

    const val CAMERA_CUO_TI_LIST_0810 = "/camera_cuo_ti/route/list_0810"
    const val CAMERA_DA_KA_EDIT_1023 = "/camera_da_ka/route/edit_1023"
    const val CAMERA_DA_KA_LIST_1023 = "/camera_da_ka/route/list_1023"
    /**
     * The name ends in 1023 but the leaf is 260107, and the two CAMERA_ZHI_NENG_SHI_BIE_ paths
     * below end in 1031. Routing uses only the leaf in the string.
     */
    const val CAMERA_EDIT_1023 = "/camera_edit/route/260107"
    const val CAMERA_ZHI_NENG_SHI_BIE_EDIT_1023 = "/camera_zhi_neng_shi_bie/route/edit_1031"
    const val CAMERA_ZHI_NENG_SHI_BIE_HISTORY_LIST_1023 = "/camera_zhi_neng_shi_bie/route/history_list_1031"

    const val CHANG_JIAN_YAO_LIST_260508 = "/chang_jian_yao/route/list_260508"
    const val CHANG_YONG_GONG_JU_1215 = "/chang_yong_gong_ju/route/1215"
    const val CHANG_YONG_GONG_JU_1216 = "/chang_yong_gong_ju/route/1216"
    const val CHE_PIAO_ZHU_SHOU_LIST_260317 = "/che_piao_zhu_shou/route/list_260317"
    const val CHILD_STUDY_HANZI = "/child_study_hanzi/route/child_study_hanzi"
    const val CHONG_WU_XUN_LIAN_DETAIL_0706 = "/chong_wu_xun_lian/route/detail_0706"
    const val CHONG_WU_XUN_LIAN_LIST_0706 = "/chong_wu_xun_lian/route/list_0706"
    const val CHUAN_DA_LING_GAN_EDIT_260115 = "/chuan_da_ling_gan/route/edit_260115"
    const val CHUAN_DA_LING_GAN_LIST_260115 = "/chuan_da_ling_gan/route/list_260115"
    const val CHUAN_DA_SHOU_NA_EDIT_260115 = "/chuan_da_shou_na/route/edit_260115"
    const val CHUAN_DA_SHOU_NA_LIST_260115 = "/chuan_da_shou_na/route/list_260115"
    /**
     * The group segment is cun_qian_ji_hua. A target must register under that exact string,
     * whatever the constant is called.
     */
    const val CHUN_QIAN_JI_HUA_EDIT_260415 = "/cun_qian_ji_hua/route/edit_260415"
    const val CHUN_QIAN_JI_HUA_LIST_260415 = "/cun_qian_ji_hua/route/list_260415"
    const val CODE_EDITOR_260728 = "/code_editor/route/260728"

    const val DIY_EXPRESSION_EDIT_260226 = "/diy_expression/route/edit_260226"
    const val DIY_EXPRESSION_EDIT_260727 = "/diy_expression/route/edit_260727"
    const val DIY_EXPRESSION_RECORD_260226 = "/diy_expression/route/record_260226"

    const val DONG_WU_CAI_260326 = "/dong_wu/route/cai_260326"
    const val DONG_WU_NIAN_LING_DETAIL_260430 = "/dong_wu_nian_ling/route/detail_260430"
    const val DONG_WU_XIN_QING_DETAIL_260430 = "/dong_wu_xin_qing/route/detail_260430"

    const val FLOATING_CLOCK_ALPHA_260228 = "/floating_clock/route/alpha_260228"
    const val FLOATING_CLOCK_SKIN_260228 = "/floating_clock/route/skin_260228"

    /**
     * Fifteen FUGUIXIAOYANG_ paths share the fuguixiaoyang group.
     * FUGUIXIAOYANG_OVERWRITE_LONGIN_260713 is the only one in this run that sits in
     * fuguixiaoyang_overwrite instead.
     */
    const val FUGUIXIAOYANG_ACCOUNT_MANAGE_260713 = "/fuguixiaoyang/route/account_manage_260713"
    const val FUGUIXIAOYANG_ADD_BREEDING_RECORD_260713 = "/fuguixiaoyang/route/add_breeding_record_260713"
    const val FUGUIXIAOYANG_ARTICLE_LIST_260713 = "/fuguixiaoyang/route/article_list_260713"
    const val FUGUIXIAOYANG_CALC_DETAIL_260713 = "/fuguixiaoyang/route/calc_detail_260713"
    const val FUGUIXIAOYANG_CARE_HISTORY_260713 = "/fuguixiaoyang/route/care_history_260713"
    const val FUGUIXIAOYANG_EDIT_PEN_260713 = "/fuguixiaoyang/route/edit_pen_260713"
    const val FUGUIXIAOYANG_FEEDING_260713 = "/fuguixiaoyang/route/feeding_260713"
    const val FUGUIXIAOYANG_FEED_STOCK_260713 = "/fuguixiaoyang/route/feed_stock_260713"
    const val FUGUIXIAOYANG_HEALTH_260713 = "/fuguixiaoyang/route/health_260713"
    /**
     * This path's group is fuguixiaoyang_overwrite, and its leaf is spelled longin_260713. A
     * target has to register that exact spelling to be found.
     */
    const val FUGUIXIAOYANG_OVERWRITE_LONGIN_260713 = "/fuguixiaoyang_overwrite/route/longin_260713"
    const val FUGUIXIAOYANG_PEN_MANAGE_260713 = "/fuguixiaoyang/route/pen_manage_260713"
    const val FUGUIXIAOYANG_REPORT_260713 = "/fuguixiaoyang/route/report_260713"
    const val FUGUIXIAOYANG_SALE_260713 = "/fuguixiaoyang/route/sale_260713"
    const val FUGUIXIAOYANG_SHEEP_ARCHIVE_260713 = "/fuguixiaoyang/route/sheep_archive_260713"
    const val FUGUIXIAOYANG_STAFF_260713 = "/fuguixiaoyang/route/staff_260713"
    const val FUGUIXIAOYANG_TIP_LIST_260713 = "/fuguixiaoyang/route/tip_list_260713"

    const val GAME_CAI_GE_MING_260608 = "/game_cai_ge_ming/route/260608"
    const val GAME_DA_MAO_XIAN_260608 = "/game_da_mao_xian/route/260608"
    const val GAME_FENG_KUANG_TOU_ZI_260608 = "/game_feng_kuang_tou_zi/route/260608"
    const val GAME_ZHUAN_PAN_260608 = "/zhuan_pan/route/260608"

    const val GAO_KAO_ZUO_WEN_ZHONG_DIAN_LIST_260316 = "/gao_kao_zuo_wen_zhong_dian/route/list_260316"

    const val GZXL1_JIAO_CHENG_LIST_260410 = "/gzxl1/route/jiao_cheng_list_260410"
    const val GZXL1_KE_PU_LIST_260410 = "/gzxl1/route/ke_pu_list_260410"
    const val GZXL1_MING_REN_LIST_260410 = "/gzxl1/route/ming_ren_list_260410"
    const val GZXL1_PIN_PAI_BANG_LIST_260410 = "/gzxl1/route/pin_pai_bang_list_260410"

    /**
     * HAN_YU_TYPE_LIST_0129 and the three HAN_YU_YIN_ paths share han_yu.
     * HAN_YU_ZHUAN_PIN_YIN_EDIT_260421 uses han_yu_zhuan_pin_yin.
     */
    const val HAN_YU_TYPE_LIST_0129 = "/han_yu/route/type_list_0129"
    const val HAN_YU_YIN_0129 = "/han_yu/route/yin_0129"
    const val HAN_YU_YIN_0130 = "/han_yu/route/yin_0130"
    const val HAN_YU_YIN_0131 = "/han_yu/route/yin_0131"
    const val HAN_YU_ZHUAN_PIN_YIN_EDIT_260421 = "/han_yu_zhuan_pin_yin/route/edit_260421"

    const val HOME_PAGE = "/home/route/HOME_PAGE"

    /**
     * The name ends in 260326 but the leaf is search_260330. The group is hua_cao_jie_shao, while
     * the next two constants use hua_yu.
     */
    const val HUA_CAO_JIE_SHAO_SEARCH_260326 = "/hua_cao_jie_shao/route/search_260330"
    const val HUA_YU_LIST_260330 = "/hua_yu/route/list_260330"
    const val HUA_YU_SEARCH_260330 = "/hua_yu/route/search_260330"

    const val IMAGE_EDIT_CAI_JIAN = "/image_edit_kaman/route/cai_jian"
    const val IMAGE_EDIT_HUAN_YUAN_0810 = "/image_edit_huan_yuan/route/0810"
    const val IMAGE_EDIT_HUA_HUA = "/image_edit_draw/route/hua_hua"
    const val IMAGE_EDIT_PAINTING_EDIT_260709 = "/image_edit_painting/route/edit_260709"
    const val IMAGE_EDIT_PAINTING_PIXELS_LIST_260714 = "/image_edit_painting_pixels/route/list_260714"
    const val IMAGE_EDIT_ROUTE_260317 = "/image_edit_route/route/260317"
    const val IMAGE_EDIT_TOU_SHI_0810 = "/image_edit_tou_shi/route/0810"
    const val IMAGE_EDIT_XUAN_ZHUAN = "/image_edit_rotating/route/xuan_zhuan"

    const val JIE_QI_LIST_260122 = "/jie_qi/route/list_260122"

    /**
     * Most JINXIAO_ paths share the jinxiao group. JINXIAO_BILLING_260721 and JINXIAO_MAIN_260721
     * have leaves without the _260721 ending. JINXIAO_OVERWRITE_LOGIN_260721 sits in the separate
     * jinxiao_overwrite group.
     */
    const val JINXIAO_ACCOUNT_MANAGE_260721 = "/jinxiao/route/account_manage_260721"
    const val JINXIAO_ASSEMBLE_260721 = "/jinxiao/route/assemble_260721"
    const val JINXIAO_BARCODE_SCAN_260721 = "/jinxiao/route/barcode_scan_260721"
    const val JINXIAO_BILLING_260721 = "/jinxiao/route/billing"
    const val JINXIAO_BILLING_SETTINGS_260721 = "/jinxiao/route/billing_settings_260721"
    const val JINXIAO_CUSTOMER_LIST_260721 = "/jinxiao/route/customer_list_260721"
    const val JINXIAO_DAILY_IO_260721 = "/jinxiao/route/daily_io_260721"
    const val JINXIAO_GOODS_CATEGORY_260721 = "/jinxiao/route/goods_category_260721"
    const val JINXIAO_GOODS_EDIT_260721 = "/jinxiao/route/goods_edit_260721"
    const val JINXIAO_MAIN_260721 = "/jinxiao/route/main"
    const val JINXIAO_OVERWRITE_LOGIN_260721 = "/jinxiao_overwrite/route/login_260721"
    const val JINXIAO_PRICE_LEVEL_260721 = "/jinxiao/route/price_level_260721"
    const val JINXIAO_PRODUCT_SETTINGS_260721 = "/jinxiao/route/product_settings_260721"
    const val JINXIAO_PURCHASE_ORDER_260721 = "/jinxiao/route/purchase_order_260721"
    const val JINXIAO_PURCHASE_PREORDER_260721 = "/jinxiao/route/purchase_preorder_260721"
    const val JINXIAO_PURCHASE_RETURN_260721 = "/jinxiao/route/purchase_return_260721"
    const val JINXIAO_REPORT_DETAIL_260721 = "/jinxiao/route/report_detail_260721"
    const val JINXIAO_SALES_ORDER_260721 = "/jinxiao/route/sales_order_260721"
    const val JINXIAO_SALES_PREORDER_260721 = "/jinxiao/route/sales_preorder_260721"
    const val JINXIAO_SALES_RETURN_260721 = "/jinxiao/route/sales_return_260721"
    const val JINXIAO_STOCKTAKE_260721 = "/jinxiao/route/stocktake_260721"
    const val JINXIAO_SUPPLIER_LIST_260721 = "/jinxiao/route/supplier_list_260721"
    const val JINXIAO_USER_MANAGE_260721 = "/jinxiao/route/user_manage_260721"

    const val JI_HUA_BIAO_260316 = "/ji_hua_biao/route/260316"
    const val JI_HUA_BIAO_ACTIVITY_260316 = "/ji_hua_biao/route/activity_260316"
    const val JI_HUA_BIAO_LEVEL_260316 = "/ji_hua_biao/route/level_260316"

    /**
     * The group string for the JZXL6_ paths is jzxl6_0608, digits included, and all eight share
     * it.
     */
    const val JZXL6_HOME_LIST_260608 = "/jzxl6_0608/route/home_list_260608"
    const val JZXL6_LEDGER_ADD_260608 = "/jzxl6_0608/route/ledger_add_260608"
    const val JZXL6_LEDGER_DETAIL_260608 = "/jzxl6_0608/route/ledger_detail_260608"
    const val JZXL6_TRIP_LIST_260608 = "/jzxl6_0608/route/trip_list_260608"
    const val JZXL6_XING_CHENG_DETAIL_260608 = "/jzxl6_0608/route/xing_cheng_detail_260608"
    const val JZXL6_XING_CHENG_HISTORY_260608 = "/jzxl6_0608/route/xing_cheng_history_260608"
    const val JZXL6_XING_CHENG_RI_LI_260608 = "/jzxl6_0608/route/xing_cheng_ri_li_260608"
    const val JZXL6_XING_CHENG_STATISTICS_260608 = "/jzxl6_0608/route/xing_cheng_statistics_260608"

    const val KAN_TU_SHI_ZI_DETAIL_260421 = "/kan_tu_shi_zi/route/detail_260421"

    const val LIAN_ZI_TIE_DETAIL_260515 = "/lian_zi_tie/route/detail_260515"
    const val LIAN_ZI_TIE_LIST_260515 = "/lian_zi_tie/route/list_260515"

    const val LOVE_TALK_260226 = "/love_talk/route/260226"
    const val LOVE_TALK_CATEGORY_260226 = "/love_talk/route/category_260226"
    const val LOVE_TALK_SEARCH_260226 = "/love_talk/route/search_260226"

    const val LU_BO_260206 = "/lu_bo/route/260206"
    const val LU_BO_BEI_JING_260206 = "/lu_bo/route/bei_jing_260206"
    const val LU_BO_JI_LU_260206 = "/lu_bo/route/ji_lu_260206"

    const val LU_YIN_EDIT_260105 = "/lu_yin/route/edit_260105"
    const val LU_YIN_EDIT_260107 = "/lu_yin/route/edit_260107"
    const val LU_YIN_LIST_260105 = "/lu_yin/route/list_260105"

    const val LV_YOU_ZI_XUN_LIST_260317 = "/lv_you_zi_xun/route/list_260317"

    const val MAO_BAIKE_DETAIL_0706 = "/mao_baike/route/detail_0706"
    const val MAO_BAIKE_LIST_0706 = "/mao_baike/route/list_0706"
    /**
     * MAO_GOU_ paths share mao_gou. The other MAO_ constants nearby each use their own group, such
     * as mao_baike, mao_ji_lu or mao_zhi_nan.
     */
    const val MAO_GOU_FAN_YI_260326 = "/mao_gou/route/fan_yi_260326"
    const val MAO_GOU_FAN_YI_260430 = "/mao_gou/route/fan_yi_260430"
    const val MAO_GOU_FAN_YI_JIAO_LIU_260706 = "/mao_gou/route/fan_yi_jiao_liu_260706"
    const val MAO_GOU_YU_YIN_260326 = "/mao_gou/route/yu_yin_260326"
    const val MAO_JI_LU_LIST = "/mao_ji_lu/route/list_1127"
    const val MAO_XIN_XI_WU_PIN_EDIT = "/mao_xin_xi_wu_pin/route/edit_1127"
    const val MAO_XIN_XI_WU_PIN_LIST = "/mao_xin_xi_wu_pin/route/list_1127"
    const val MAO_ZHI_NAN_WEI_SHI = "/mao_zhi_nan/route/wei_shi_1127"
    const val MAO_ZHI_NAN_YING_JI = "/mao_zhi_nan/route/ying_ji_1127"
    const val MAO_ZHUANG_TAI_LIST = "/mao_zhuang_tai/route/list_1127"

    /**
     * Twenty MOFANG_HUB_ paths share the mofang_hub group, and each leaf ends in _260825. The five
     * MOFANG_ paths after them use the separate mofang group.
     */
    const val MOFANG_HUB_CHI_LUN = "/mofang_hub/route/chi_lun_260825"
    const val MOFANG_HUB_COUNTDOWN = "/mofang_hub/route/countdown_260825"
    const val MOFANG_HUB_CUBE = "/mofang_hub/route/cube_260825"
    const val MOFANG_HUB_DING_CENG_CE_MIAN = "/mofang_hub/route/ding_ceng_ce_mian_260825"
    const val MOFANG_HUB_DING_CENG_LENG_KUAI = "/mofang_hub/route/ding_ceng_leng_kuai_260825"
    const val MOFANG_HUB_DING_JIAO_GUI_WEI = "/mofang_hub/route/ding_jiao_gui_wei_260825"
    const val MOFANG_HUB_DI_CENG_JIAO_KUAI = "/mofang_hub/route/di_ceng_jiao_kuai_260825"
    const val MOFANG_HUB_DI_CENG_SHI_ZI = "/mofang_hub/route/di_ceng_shi_zi_260825"
    const val MOFANG_HUB_DUI_LENG_LIN_LENG = "/mofang_hub/route/dui_leng_lin_leng_260825"
    const val MOFANG_HUB_FU_YUAN_DING_CENG_SHI_ZI = "/mofang_hub/route/fu_yuan_ding_ceng_shi_zi_260825"
    const val MOFANG_HUB_JING_MIAN = "/mofang_hub/route/jing_mian_260825"
    const val MOFANG_HUB_KUN_BANG = "/mofang_hub/route/kun_bang_260825"
    const val MOFANG_HUB_PRACTICE = "/mofang_hub/route/practice_260825"
    const val MOFANG_HUB_PRACTICE_RECORDS = "/mofang_hub/route/practice_records_260825"
    const val MOFANG_HUB_SAN_LENG_HUAN = "/mofang_hub/route/san_leng_huan_260825"
    const val MOFANG_HUB_STOPWATCH = "/mofang_hub/route/stopwatch_260825"
    const val MOFANG_HUB_YI_LENG_JI_CHU = "/mofang_hub/route/yi_leng_ji_chu_260825"
    const val MOFANG_HUB_YI_XING = "/mofang_hub/route/yi_xing_260825"
    const val MOFANG_HUB_ZHENG_JIE = "/mofang_hub/route/zheng_jie_260825"
    const val MOFANG_HUB_ZONG_ZI = "/mofang_hub/route/zong_zi_260825"
    const val MOFANG_MANUAL = "/mofang/route/manual_260825"
    const val MOFANG_PATTERN = "/mofang/route/pattern_260825"
    const val MOFANG_SCAN = "/mofang/route/scan_260825"
    const val MOFANG_SCRAMBLE = "/mofang/route/scramble_260825"
    const val MOFANG_STACK = "/mofang/route/stack_260825"

    /**
     * The MUSIC_ constants here use five groups. MUSIC_YAN_ZOU_GANG_QIN and MUSIC_YAN_ZOU_JI_TA
     * share music_yan_zou.
     */
    const val MUSIC_GEN_TAN = "/music_gen_tan/route/1202"
    const val MUSIC_JIE_PAI_QI = "/music_jie_pai_qi/route/1202"
    const val MUSIC_TIAO_YIN = "/music_tiao_yin/route/1202"
    const val MUSIC_TI_KU = "/music_ti_ku/route/1202"
    const val MUSIC_YAN_ZOU_GANG_QIN = "/music_yan_zou/route/gang_qin_1202"
    const val MUSIC_YAN_ZOU_JI_TA = "/music_yan_zou/route/ji_ta_1202"

    /**
     * The four PEI_DUI_ paths share the pei_dui group, with PEI_DUI_XING_ZUO and
     * PEI_DUI_XING_ZUO_260604 differing only in their leaf endings.
     */
    const val PEI_DUI_SHENG_XIAO_260604 = "/pei_dui/route/sheng_xiao_260604"
    const val PEI_DUI_XING_ZUO = "/pei_dui/route/xing_zuo_0928"
    const val PEI_DUI_XING_ZUO_260604 = "/pei_dui/route/xing_zuo_260604"
    const val PEI_DUI_XUE_XING_260604 = "/pei_dui/route/xue_xing_260604"

    const val PIN_YIN_DA_TI_DETAIL_260421 = "/pin_yin_da_ti/route/detail_260421"
    const val PUZZLE_1106 = "/puzzle/route/1106"

    /**
     * The four QING_YIN_YUE paths share qing_yin_yue and differ only in their numeric leaves.
     */
    const val QING_YIN_YUE = "/qing_yin_yue/route/1104"
    const val QING_YIN_YUE_1215 = "/qing_yin_yue/route/1215"
    const val QING_YIN_YUE_1216 = "/qing_yin_yue/route/1216"
    const val QING_YIN_YUE_260106 = "/qing_yin_yue/route/260106"

    const val SHE_BAO_JI_SUAN_EDIT_260209 = "/she_bao_ji_suan/route/260209"
    const val SHI_CI_CHUANG_GUAN_LIST_260131 = "/shi_ci_chuang_guan/route/list_260131"
    /**
     * The group here is shi_ge_fen and the leaf is detail_0131, while the SHI_GE_FEN_LEI_ paths
     * below use the shi_ge group.
     */
    const val SHI_GE_DETAIL_260131 = "/shi_ge_fen/route/detail_0131"
    const val SHI_GE_FEN_LEI_LIST_260131 = "/shi_ge/route/fen_lei_list_260131"
    const val SHI_GE_FEN_LEI_LIST_260528 = "/shi_ge/route/fen_lei_list_260528"
    const val SHI_JIE_MING_HUA_DETAIL_260310 = "/shi_jie_ming_hua/route/detail_260310"
    const val SHI_JIE_MING_HUA_LIST_260310 = "/shi_jie_ming_hua/route/list_260310"
    const val SHI_TI_HU_LI_LIST_260122 = "/shi_ti_hu_li/route/list_260122"
    const val SHI_TI_HU_LI_LIST_260205 = "/shi_ti_hu_li/route/list_260205"
    const val SHUI_GUO_CAI_260410 = "/shui_guo/route/cai_260410"
    const val SHU_FA_JIAN_SHANG_DETAIL_260518 = "/shu_fa_jian_shang/route/detail_260518"
    const val SHU_FA_JIAN_SHANG_LIST_260518 = "/shu_fa_jian_shang/route/list_260518"
    /**
     * SHU_XUE_ paths with dan_wei_huan_suan, gong_shi_shou_ce or ji_he_ji_suan leaves share
     * shu_xue. SHU_XUE_HAN_SHU_TU_XIANG_EDIT_260421 uses shu_xue_han_shu_tu_xiang.
     */
    const val SHU_XUE_DAN_WEI_HUAN_SUAN_DETAIL_260421 = "/shu_xue/route/dan_wei_huan_suan_detail_260421"
    const val SHU_XUE_DAN_WEI_HUAN_SUAN_LIST_260421 = "/shu_xue/route/dan_wei_huan_suan_list_260421"
    const val SHU_XUE_GONG_SHI_SHOU_CE_DETAIL_260421 = "/shu_xue/route/gong_shi_shou_ce_detail_260421"
    const val SHU_XUE_HAN_SHU_TU_XIANG_EDIT_260421 = "/shu_xue_han_shu_tu_xiang/route/edit_260421"
    const val SHU_XUE_JI_HE_JI_SUAN_LIST_260421 = "/shu_xue/route/ji_he_ji_suan_list_260421"

    const val SPORTS_JI_BU_STATISTICS_260514 = "/sports_ji_bu/route/statistics_260514"
    const val SPORTS_JI_BU_STEP_260514 = "/sports_ji_bu/route/step_260514"
    const val SPORTS_SHE_RU_260514 = "/sports_she_ru/route/260514"
    const val SPORTS_TIAO_SHENG_HOME_260514 = "/sports_tiao_sheng/route/home_260514"
    const val SPORTS_XIAO_HAO_260514 = "/sports_xiao_hao/route/260514"

    /**
     * SW4_JI_QIAO is in the sw4_jq group, while both SW4_LY_ paths are in sw4_ly.
     */
    const val SW4_JI_QIAO = "/sw4_jq/route/jq"
    const val SW4_LY_LIST = "/sw4_ly/route/list"
    const val SW4_LY_RECORD = "/sw4_ly/route/record"

    const val TEXT_TO_VOICE_EDIT_260519 = "/text_to_voice/route/edit_260519"

    /**
     * Ten VIDEO_EDIT_ paths share the video_edit group, told apart by their leaves.
     */
    const val VIDEO_EDIT_1223 = "/video_edit/route/1223"
    const val VIDEO_EDIT_BIAN_SHU = "/video_edit/route/bian_shu"
    const val VIDEO_EDIT_CAI_JIAN = "/video_edit/route/cai_jian"
    const val VIDEO_EDIT_DAO_FANG = "/video_edit/route/dao_fang"
    const val VIDEO_EDIT_FEN_GE = "/video_edit/route/fen_ge"
    const val VIDEO_EDIT_GIF = "/video_edit/route/gif"
    const val VIDEO_EDIT_LV_JING = "/video_edit/route/lv_jing"
    const val VIDEO_EDIT_PIN_JIE = "/video_edit/route/pin_jie"
    const val VIDEO_EDIT_TU_PIAN_TIE_ZHI = "/video_edit/route/tu_pian_tie_zhi"
    const val VIDEO_EDIT_WEN_ZI_TIE_ZHI = "/video_edit/route/wen_zi_tie_zhi"

    const val WAN_NENG_XIE_ZUO_LIST_260316 = "/wan_neng_xie_zuo/route/list_260316"
    const val XIAO_FEI_TIAO_ZHAN_260622 = "/xiao_fei_tiao_zhan/route/260622"
    const val XING_GE_CE_SHI_0706 = "/xing_ge/route/ceshi_0706"
    const val XING_SHI_QI_YUAN_SEARCH_260131 = "/xing_shi_qi_yuan/route/search_260131"

    /**
     * The six XUE_DAN_CI_ paths share the xue_dan_ci group.
     */
    const val XUE_DAN_CI_DAN_CI_BEN_260129 = "/xue_dan_ci/route/dan_ci_ben_260129"
    const val XUE_DAN_CI_JIN_BU_QU_XIAN_260325 = "/xue_dan_ci/route/jin_bu_qu_xian_260325"
    const val XUE_DAN_CI_TING_LI_260129 = "/xue_dan_ci/route/ting_li_260129"
    const val XUE_DAN_CI_XUE_XI_260129 = "/xue_dan_ci/route/xue_xi_260129"
    const val XUE_DAN_CI_XUE_XI_JI_HUA_260129 = "/xue_dan_ci/route/xue_xi_ji_hua_260129"
    const val XUE_DAN_CI_ZHI_DING_JI_HUA_260129 = "/xue_dan_ci/route/zhi_ding_ji_hua_260129"

    /**
     * The YING_YU_ constants each use their own group except the two YING_YU_JIAN_YI_DAN_CI_
     * paths, the two YING_YU_JU_ZI_ paths and the two YING_YU_XIE_ZUO_ paths, which each share
     * one.
     */
    const val YING_YU_CHA_DAN_CI_LIST_260129 = "/ying_yu_cha_dan_ci/route/list_260129"
    const val YING_YU_DIAN_DU_DETAIL_260129 = "/ying_yu_dian_du/route/detail_260129"
    const val YING_YU_ER_TONG_LIST_261020 = "/ying_yu_er_tong/route/list_261020"
    const val YING_YU_JIAN_YI_DAN_CI_CAI = "/ying_yu_jian_yi_dan_ci/route/cai_260120"
    const val YING_YU_JIAN_YI_DAN_CI_XUE_LIST = "/ying_yu_jian_yi_dan_ci/route/xue_list_260120"
    const val YING_YU_JU_ZI_CUO_TI_BEN_260814 = "/ying_yu_ju_zi/route/cuo_ti_ben_260814"
    const val YING_YU_JU_ZI_TIAN_KONG_260814 = "/ying_yu_ju_zi/route/tian_kong_260814"
    const val YING_YU_TING_LI_LIST_260129 = "/ying_yu_ting_li/route/list_260129"
    const val YING_YU_XIE_ZUO_DETAIL_260316 = "/ying_yu_xie_zuo/route/detail_260316"
    const val YING_YU_XIE_ZUO_LIST_260316 = "/ying_yu_xie_zuo/route/list_260316"
    const val YING_YU_YUE_DU_LI_JIE_LIST_260814 = "/ying_yu_yue_du_li_jie/route/list_260814"
    const val YING_YU_ZHAO_ZI_MU = "/ying_yu_zhao_zi_mu/route/260120"

    const val YIN_PIN_JIAN_JI_1215 = "/yin_pin_jian_ji/route/1215"
    const val YIN_PIN_JIAN_JI_1216 = "/yin_pin_jian_ji/route/1216"
    const val YISHU_QIANMING_260518 = "/yishu_qianming/route/main_260518"
    const val YI_XUE_SHU_YU_LIST_260508 = "/yi_xue_shu_yu/route/list_260508"
    const val YUAN_WANG_QING_DAN = "/yuan_wang_qing_dan/route/0926"
    /**
     * Both YUEYU_ paths share the yueyu group.
     */
    const val YUEYU_CHANG_JING_DETAIL_260804 = "/yueyu/route/chang_jing_detail_260804"
    const val YUEYU_CHANG_YONG_YU_DETAIL_260804 = "/yueyu/route/chang_yong_yu_detail_260804"
    const val YU_ER_BU_TIE_1223 = "/yu_er_bu_tie/route/1223"

    /**
     * ZHI_TIAO and ZHI_TIAO_ZHI_YU_TU share the zhi_tiao group. The second leaf has no underscore
     * before its 0926 ending.
     */
    const val ZHI_TIAO = "/zhi_tiao/route/0926"
    const val ZHI_TIAO_ZHI_YU_TU = "/zhi_tiao/route/zhi_yu_tu0926"
    /**
     * The name ends in 260326 but the leaf is cai_260330, in the zhi_wu group.
     */
    const val ZHI_WU_CAI_260326 = "/zhi_wu/route/cai_260330"
    const val ZHUAN_ZHU_SHI_KE_260512 = "/zhuan_zhu_shi_ke/route/260512"
    const val ZHUAN_ZHU_SHI_KE_LIST_260512 = "/zhuan_zhu_shi_ke/route/list_260512"
    const val ZHU_LIST_1120 = "/zhu/route/list_1120"
    const val ZI_BO_GONG_LUE_WEN_ZHANG_LIST_260206 = "/zi_bo_gong_lue_wen_zhang/route/list_260206"
    const val ZI_TIE_1025 = "/zi_tie/route/1025"
    const val ZI_XI_SHI_260508 = "/zi_xi_shi/route/260508"

    fun start(
        route: String,
        bool: List<Pair<String, Boolean>>? = null,
        int: List<Pair<String, Int>>? = null,
        long: List<Pair<String, Long>>? = null,
        string: List<Pair<String, String>>? = null,
        stringList: List<Pair<String, List<String>>>? = null,
        serializable: List<Pair<String, Serializable>>? = null,
    ) {
        // Passes null for float and double, so this overload can never put Float or Double extras.
        // navigation() is called with no Context. In that case ARouter falls back to the
        // application context it was initialised with, adding FLAG_ACTIVITY_NEW_TASK for activity
        // targets. Its return value, which is a Fragment instance when the path names a fragment,
        // is dropped. A path that no class registered does not throw here; ARouter's navigation
        // handles the lost route itself.
        buildPostcard(route, bool, int, long, null, null, string, stringList, serializable).navigation()
    }

    /**
     * This is the overload that also takes float and double lists. A call that names either of
     * those arguments can only bind here. The body is the same as the overload above apart from
     * forwarding both lists.
     */
    fun start(
        route: String,
        bool: List<Pair<String, Boolean>>? = null,
        int: List<Pair<String, Int>>? = null,
        long: List<Pair<String, Long>>? = null,
        float: List<Pair<String, Float>>? = null,
        double: List<Pair<String, Double>>? = null,
        string: List<Pair<String, String>>? = null,
        stringList: List<Pair<String, List<String>>>? = null,
        serializable: List<Pair<String, Serializable>>? = null,
    ) {
        // Runs ARouter's full navigation, so interceptors and the lost-route handling apply, just
        // as in the first overload.
        buildPostcard(route, bool, int, long, float, double, string, stringList, serializable).navigation()
    }

    /**
     * Builds an explicit Intent for the class registered under route without starting it, so the
     * caller can add flags or launch it later. Because navigation is never called, no interceptor
     * runs. Unlike start, an unregistered path makes LogisticsCenter.completion throw, and that
     * exception reaches the caller.
     */
    fun createIntent(
        context: Context,
        route: String,
        bool: List<Pair<String, Boolean>>? = null,
        int: List<Pair<String, Int>>? = null,
        long: List<Pair<String, Long>>? = null,
        float: List<Pair<String, Float>>? = null,
        double: List<Pair<String, Double>>? = null,
        string: List<Pair<String, String>>? = null,
        stringList: List<Pair<String, List<String>>>? = null,
        serializable: List<Pair<String, Serializable>>? = null,
    ): Intent {
        // The extras are filled here in buildPostcard's fixed type order before completion runs,
        // so the Bundle copied into the Intent already holds every pair.
        val postcard = buildPostcard(route, bool, int, long, float, double, string, stringList, serializable)
        // Resolve the destination class without navigating
        LogisticsCenter.completion(postcard)
        // postcard.destination is set by the completion call above. The Intent targets that class
        // directly, using the given context as the package source.
        val intent = Intent(context, postcard.destination)
        // The null check guards against a Postcard whose Bundle is absent. When a Bundle is
        // present, putExtras copies each of its entries into the Intent.
        val extras: Bundle? = postcard.extras
        if (extras != null) {
            intent.putExtras(extras)
        }
        return intent
    }

    /**
     * Reports whether ARouter can look up a target for path, without navigating. Any Exception
     * counts as false, whether it comes from building the Postcard, for example on a blank path,
     * or from completion finding no route.
     */
    fun hasRoute(path: String): Boolean {
        return try {
            // As a side effect, a successful completion loads the path's whole group into
            // ARouter's route table, so a later start or createIntent on the same group skips that
            // load.
            LogisticsCenter.completion(ARouter.getInstance().build(path))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Creates the Postcard for route and copies the pairs into its extras. The types are added in
     * a fixed order: Boolean, Int, Long, Float, Double, String, String list, then Serializable. A
     * null list is skipped and an empty one adds nothing. Because the extras are a single Bundle,
     * a key used twice keeps only the last value. For example, bool = [("a", true)] with string =
     * [("a", "x")] leaves "a" holding "x".
     */
    private fun buildPostcard(
        route: String,
        bool: List<Pair<String, Boolean>>? = null,
        int: List<Pair<String, Int>>? = null,
        long: List<Pair<String, Long>>? = null,
        float: List<Pair<String, Float>>? = null,
        double: List<Pair<String, Double>>? = null,
        string: List<Pair<String, String>>? = null,
        stringList: List<Pair<String, List<String>>>? = null,
        serializable: List<Pair<String, Serializable>>? = null,
    ): Postcard {
        // ARouter.build throws if ARouter was not initialised. It also throws if the path is blank
        // or yields no group from its leading slash. That exception leaves buildPostcard before
        // any extras are added.
        val postcard = ARouter.getInstance().build(route)
        if (bool != null) {
            // Pairs are applied in list order, so a repeated key within the same list keeps the
            // value of its later pair.
            for ((key, value) in bool) {
                postcard.withBoolean(key, value)
            }
        }
        if (int != null) {
            for ((key, value) in int) {
                postcard.withInt(key, value)
            }
        }
        // Long values go in with withLong. The receiver must read them as a Long, since a Bundle
        // does not convert between numeric types.
        if (long != null) {
            for ((key, value) in long) {
                postcard.withLong(key, value)
            }
        }
        if (float != null) {
            for ((key, value) in float) {
                postcard.withFloat(key, value)
            }
        }
        if (double != null) {
            for ((key, value) in double) {
                postcard.withDouble(key, value)
            }
        }
        // String extras are added after every numeric type, so a key shared with a numeric list
        // ends up holding the String.
        if (string != null) {
            for ((key, value) in string) {
                postcard.withString(key, value)
            }
        }
        if (stringList != null) {
            for ((key, value) in stringList) {
                // withStringArrayList needs an ArrayList. Wrapping value in a new ArrayList meets
                // that need whatever List type the caller passed, and later changes to the
                // caller's list do not reach the Postcard.
                postcard.withStringArrayList(key, ArrayList(value))
            }
        }
        if (serializable != null) {
            for ((key, value) in serializable) {
                // Serializable values come last, so they replace any earlier extra with the same
                // key. They go into the Bundle as object references and are only serialized when
                // the Bundle is written out, for example when an Intent carries it to an activity.
                postcard.withSerializable(key, value)
            }
        }
        // The Postcard is returned unresolved. start lets navigation resolve it, while
        // createIntent resolves it itself through LogisticsCenter.completion.
        return postcard
    }
}
