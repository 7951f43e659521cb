package com.lansadex.module_setting

// 定义设置项类型枚举
enum class SettingItemType {


    /**
     * 收藏的文章
     */
    ShouCangWenZhang,

    /**
     * 点赞的文章
     */
    DianZanWenZhang,

    /**
     * 收藏的壁纸
     */
    ShouCangBiZhi,

    /**
     * 点赞的壁纸
     */
    DianZanBiZhi,

    /**
     * 收藏的表情包
     */
    ShouCangBiaoQingBao,

    /**
     * 点赞的表情包
     */
    DianZanBiaoQingBao,

    /**
     * 收藏的头像
     */
    ShouCangTouXiang,

    /**
     * 点赞的头像
     */
    DianZanTouXiang,


    /**
     * 隐私协议
     */
    YinSiZhengCe,

    /**
     *  意见反馈
     */
    YiJianFankui,


    /**
     * 清理缓存
     */
    QingLiHuanCun,

    /**
     *  关于我们
     */
    GuanYuWoMen
}
