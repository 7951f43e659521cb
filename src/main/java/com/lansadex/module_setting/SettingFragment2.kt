/*
 * Shows the settings screen as a RecyclerView list built from the data property, and handles the
 * cache-clearing row. initView attaches the adapter. onResume rebuilds the rows from the
 * visibility flags and channel each time, and refreshes the shown cache size. Each bound row gets
 * a SettingItemClickListener that routes by item type. The cache row's view is kept in
 * huanCunTextView so that onResume and clear can update its right-hand text.
 */
package com.lansadex.module_setting

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.allen.library.SuperTextView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.contentaction.ContentActionConfig
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.lib_route.ModuleRoute
import com.lansadex.module_setting.databinding.FragmentSetting2Binding
import com.lansadex.module_setting.databinding.ItemSetting2Binding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设置页面
 */
@Route(path = ModuleRoute.SETTING2)
class SettingFragment2 : BaseFragment<BaseViewModel, FragmentSetting2Binding>(FragmentSetting2Binding::inflate) {

    /**
     * Null until initAdapter runs; onResume reaches it through a safe call.
     */
    private var settingAdapter: BindingRvAdapter<SettingData2, ItemSetting2Binding>? = null

    override fun initView() {

        setTopView(binding.lTitle)


        initAdapter()

    }

    private fun initAdapter() {
        settingAdapter = object : BindingRvAdapter<SettingData2, ItemSetting2Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemSetting2Binding>, item: SettingData2) {

                // The row's checkbox and switch are made non-clickable so taps reach the row
                // listener. That listener is a new SettingItemClickListener built for this item on
                // every bind.
                holder.binding.tv.setCbClickable(false).setSwitchClickable(false).setLeftString(item.leftString).setLeftBottomString(item.leftBottomString).setOnClickListener(SettingItemClickListener(item, this@SettingFragment2))

                // Only the cache row saves its view for later updates and shows the computed size.
                // onSuccess runs only when the size was obtained, so a failure leaves the right
                // text as it was.
                if (item.type == SettingItemType.QingLiHuanCun) {
                    huanCunTextView = holder.binding.tv
                    CacheDataManager.getTotalCacheSize(requireContext()).onSuccess { holder.binding.tv.setRightString(it) }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemSetting2Binding {
                // 通过 ItemSetting2Binding.inflate 创建条目布局
                return ItemSetting2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }

        binding.rv.adapter = settingAdapter
    }

    /**
     * View of the cache row once it has been bound. clear writes 0B into it, and onResume writes
     * the fresh size into it.
     */
    var huanCunTextView: SuperTextView? = null

    override fun onResume() {
        super.onResume()

        // data is a computed property, so each resume reads the visibility flags again. A changed
        // flag adds or removes rows without recreating the fragment.
        settingAdapter?.setNewData(
            data
        )


        // 计算缓存大小
        CacheDataManager.getTotalCacheSize(requireContext()).onSuccess {
            // Stays null until the cache row has been bound; the bind shows the size itself.
            huanCunTextView?.setRightString(it)
        }
    }

    /**
     * 清理缓存
     */
    fun clear() {

        // Confirmation dialog with a centred message, red OK text and grey cancel text. Nothing is
        // cleared unless the OK listener below runs.
        val dialog = MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消").setMessageTextInfo(TextInfo().apply {
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        }).setOkTextInfo(TextInfo().apply {
            setFontColor(Color.RED)
        }).setCancelTextInfo(TextInfo().apply {
            setFontColor(Color.GRAY)
        })

        // The displayed value becomes 0B after the delay rather than being recomputed from the
        // cache.
        dialog.setOkButtonClickListener { _, _ ->
            WaitDialog.show("清理中!")


            // 清除所有缓存
            CacheDataManager.clearAllCache(requireContext())

            // Waits two seconds before showing 0B and closing the wait dialog. It runs in
            // lifecycleScope, so it is cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(2000)

                huanCunTextView?.setRightString("0B")

                WaitDialog.dismiss()
            }



            return@setOkButtonClickListener false
        }

    }
}

// 创建设置数据列表
internal val data: List<SettingData2>
    get() {
        // mapNotNull walks the enum entries in declaration order, so the row order follows
        // SettingItemType. The when is an expression and must cover every constant, so adding a
        // constant needs a branch here. Gated rows become null and are dropped when their
        // ContentActionConfig check returns false.
        val dataList = SettingItemType.entries.mapNotNull { type ->
            when (type) {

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
            // The channel comparison is exact and case-sensitive. For example, with all eight
            // favourite and like checks false and a channel other than OPPO, the list holds three
            // rows: YinSiZhengCe, QingLiHuanCun and GuanYuWoMen.
            dataList.removeAll { it.type == SettingItemType.YiJianFankui }
        }

        return dataList
    }
