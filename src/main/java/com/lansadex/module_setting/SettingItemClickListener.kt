/*
 * Click handler for one settings row. It dispatches on the row's item type to open a favourite or
 * like list, route to another page, or ask the fragment to clear the cache.
 */
package com.lansadex.module_setting

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.contentaction.ContentActionConfig
import com.lansadex.lib_base.contentaction.ContentActionListActivity

// 定义点击事件处理类（传入item和fragment）
class SettingItemClickListener(
    private val item: SettingData2,           // 必须传入当前item
    private val fragment: SettingFragment2    // 传入Fragment引用
) : View.OnClickListener {

    /**
     * Every SettingItemType constant has a branch. The list pages need the fragment's context, and
     * requireContext throws if the fragment is not attached.
     */
    override fun onClick(v: View?) {

        // 根据item.type处理点击
        when (item.type) {

            SettingItemType.ShouCangWenZhang -> ContentActionListActivity.startFavorite(fragment.requireContext(), ContentActionConfig.getArticleFavoriteTags(), "收藏的文章")
            SettingItemType.DianZanWenZhang -> ContentActionListActivity.startLike(fragment.requireContext(), ContentActionConfig.getArticleLikeTags(), "点赞的文章")

            // The wallpaper, sticker and avatar list pages are opened with a trailing number (4, 3
            // and 2), while the article entries omit it.
            SettingItemType.ShouCangBiZhi -> ContentActionListActivity.startFavorite(fragment.requireContext(), ContentActionConfig.getWallpaperFavoriteTags(), "收藏的壁纸", 4)

            SettingItemType.DianZanBiZhi -> ContentActionListActivity.startLike(fragment.requireContext(), ContentActionConfig.getWallpaperLikeTags(), "点赞的壁纸", 4)

            SettingItemType.ShouCangBiaoQingBao -> ContentActionListActivity.startFavorite(fragment.requireContext(), ContentActionConfig.getStickerFavoriteTags(), "收藏的表情包", 3)

            SettingItemType.DianZanBiaoQingBao -> ContentActionListActivity.startLike(fragment.requireContext(), ContentActionConfig.getStickerLikeTags(), "点赞的表情包", 3)

            SettingItemType.ShouCangTouXiang -> ContentActionListActivity.startFavorite(fragment.requireContext(), ContentActionConfig.getAvatarFavoriteTags(), "收藏的头像", 2)

            SettingItemType.DianZanTouXiang -> ContentActionListActivity.startLike(fragment.requireContext(), ContentActionConfig.getAvatarLikeTags(), "点赞的头像", 2)

            // ARouter paths are plain strings, so each must exactly match the @Route path declared
            // on its target page, or navigation finds no destination.
            SettingItemType.YinSiZhengCe -> {
                ARouter.getInstance()
                    .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                    .navigation()
            }

            SettingItemType.YiJianFankui -> {
                ARouter.getInstance()
                    .build("/setting/route/FEEDBACK_PAGE")
                    .navigation()
            }

            SettingItemType.QingLiHuanCun -> {
                // Only shows the confirmation dialog; the cache is cleared when the user confirms
                // in SettingFragment2.clear.
                fragment.clear()
            }

            SettingItemType.GuanYuWoMen -> {

                ARouter.getInstance()
                    .build("/setting/route/ABOUT_US_PAGE")
                    .navigation()
            }
        }
    }
}
