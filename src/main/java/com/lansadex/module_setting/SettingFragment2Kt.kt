@file:JvmName("SettingFragment2Kt")

package com.lansadex.module_setting

import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.contentaction.ContentActionConfig

// 3. 创建设置数据列表
internal val data: List<SettingData2>
    get() {
        // Rebuilt on every read. Rows follow the declaration order of SettingItemType, and
        // mapNotNull drops types whose branch yields null; the when must cover every type.
        val dataList = SettingItemType.entries.mapNotNull { type ->
            when (type) {

                // Each favorite or like row appears only while its ContentActionConfig flag is
                // true; the flags are read at this moment, not cached.
                SettingItemType.ShouCangWenZhang -> if (ContentActionConfig.isArticleFavoriteEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "收藏的文章",
                        leftBottomString = "Favorite articles"
                    )
                } else {
                    null
                }

                SettingItemType.DianZanWenZhang -> if (ContentActionConfig.isArticleLikeEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "点赞的文章",
                        leftBottomString = "Liked articles"
                    )
                } else {
                    null
                }

                SettingItemType.ShouCangBiZhi -> if (ContentActionConfig.isWallpaperFavoriteEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "收藏的壁纸",
                        leftBottomString = "Favorite wallpapers"
                    )
                } else {
                    null
                }

                SettingItemType.DianZanBiZhi -> if (ContentActionConfig.isWallpaperLikeEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "点赞的壁纸",
                        leftBottomString = "Liked wallpapers"
                    )
                } else {
                    null
                }

                SettingItemType.ShouCangBiaoQingBao -> if (ContentActionConfig.isStickerFavoriteEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "收藏的表情包",
                        leftBottomString = "Favorite stickers"
                    )
                } else {
                    null
                }

                SettingItemType.DianZanBiaoQingBao -> if (ContentActionConfig.isStickerLikeEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "点赞的表情包",
                        leftBottomString = "Liked stickers"
                    )
                } else {
                    null
                }

                SettingItemType.ShouCangTouXiang -> if (ContentActionConfig.isAvatarFavoriteEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "收藏的头像",
                        leftBottomString = "Favorite avatars"
                    )
                } else {
                    null
                }

                SettingItemType.DianZanTouXiang -> if (ContentActionConfig.isAvatarLikeEntryVisible()) {
                    SettingData2(
                        type = type,
                        icon = 0,
                        leftString = "点赞的头像",
                        leftBottomString = "Liked avatars"
                    )
                } else {
                    null
                }

                // Privacy, feedback, cache and about rows are always built here; feedback may
                // still be removed below.
                SettingItemType.YinSiZhengCe -> SettingData2(
                    type = type, icon = 0,
                    leftString = "隐私条款",
                    leftBottomString = "Privacy policy"
                )

                SettingItemType.YiJianFankui -> SettingData2(
                    type = type, icon = 0,
                    leftString = "意见反馈",
                    leftBottomString = "Feedback"
                )

                // Keep this row: it is the only way huanCunTextView gets set, so without it the
                // size display and the "0B" reset do nothing.
                SettingItemType.QingLiHuanCun -> SettingData2(
                    type = type, icon = 0, leftString = "清理缓存",
                    leftBottomString = "Clear up cache",
                )

                SettingItemType.GuanYuWoMen -> SettingData2(
                    type = type, icon = 0, leftString = "关于我们",
                    leftBottomString = "About us",
                )
            }
        }.toMutableList()

        // 仅 OPPO 渠道保留意见反馈入口
        if (AppConfigInfo.CHANNEL != "OPPO") {
            // The channel is compared exactly, so any other spelling drops the row; removeAll
            // needs the mutable copy made above.
            dataList.removeAll { it.type == SettingItemType.YiJianFankui }
        }

        // With every flag off this holds 3 rows outside OPPO and 4 on it; with all flags on, 11
        // and 12.
        return dataList
    }
