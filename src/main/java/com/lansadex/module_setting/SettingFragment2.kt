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

    private var settingAdapter: BindingRvAdapter<SettingData2, ItemSetting2Binding>? = null

    override fun initView() {

        setTopView(binding.lTitle)


        initAdapter()

    }

    private fun initAdapter() {
        settingAdapter = object : BindingRvAdapter<SettingData2, ItemSetting2Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemSetting2Binding>, item: SettingData2) {

                // Checkbox and switch are made non-clickable so every tap goes to the row
                // listener, which dispatches by item.type.
                holder.binding.tv.setCbClickable(false).setSwitchClickable(false).setLeftString(item.leftString).setLeftBottomString(item.leftBottomString).setOnClickListener(SettingItemClickListener(item, this@SettingFragment2))

                // Keeps the cache row's view so onResume and clear() can update its size text.
                if (item.type == SettingItemType.QingLiHuanCun) {
                    huanCunTextView = holder.binding.tv
                    CacheDataManager.getTotalCacheSize(requireContext()).onSuccess { holder.binding.tv.setRightString(it) }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemSetting2Binding {
                // 通过反射调用 ItemSetting2Binding.inflate 创建条目布局
                val method = ItemSetting2Binding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // The receiver is null because inflate is static; a missing method fails only at
                // runtime.
                return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemSetting2Binding
            }
        }

        binding.rv.adapter = settingAdapter
    }

    var huanCunTextView: SuperTextView? = null

    override fun onResume() {
        super.onResume()

        // data is a getter, so the list is rebuilt on each resume and picks up changed visibility
        // flags or channel.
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

        val dialog = MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消").setMessageTextInfo(TextInfo().apply {
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        }).setOkTextInfo(TextInfo().apply {
            setFontColor(Color.RED)
        }).setCancelTextInfo(TextInfo().apply {
            setFontColor(Color.GRAY)
        })

        dialog.setOkButtonClickListener { _, _ ->
            WaitDialog.show("清理中!")


            // 清除所有缓存
            CacheDataManager.clearAllCache(requireContext())

            lifecycleScope.launch {
                // Fixed two-second pause; the label is set to "0B" without measuring the cache
                // again.
                delay(2000)

                huanCunTextView?.setRightString("0B")

                WaitDialog.dismiss()
            }



            // false lets the message dialog close; the wait dialog stays until the coroutine
            // dismisses it.
            return@setOkButtonClickListener false
        }

    }
}
