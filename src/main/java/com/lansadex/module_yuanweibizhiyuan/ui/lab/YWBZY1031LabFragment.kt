/*
 * Entry page for the image tools. initView sets the title area and a feed ad, fills the tip and
 * intro text, and points each card and quick button at a route. onResume refreshes the tip. open
 * performs every navigation and shows a toast if it fails.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.lab

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_yuanweibizhiyuan.YwbzyRoute
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031Content
import com.lansadex.module_yuanweibizhiyuan.databinding.FragmentYwbzy1031LabBinding

/** 图片工具入口页。 */
class YWBZY1031LabFragment : BaseFragment<BaseViewModel, FragmentYwbzy1031LabBinding>(
    FragmentYwbzy1031LabBinding::inflate
) {
    override fun initView() {
        setTopView(binding.lTitle)
        initInformationFlowAd(binding.adFlow)

        binding.tvLabTip.text = YWBZY1031Content.todayTip()
        binding.tvToolsIntro.text = YWBZY1031Content.toolsIntro()
        binding.cardToolImport.setOnClickListener { open(YwbzyRoute.TOOL_IMPORT) }
        binding.cardToolGrid.setOnClickListener { open(YwbzyRoute.TOOL_GRID) }
        binding.cardToolCompare.setOnClickListener { open(YwbzyRoute.TOOL_COMPARE) }
        binding.cardToolBlur.setOnClickListener { open(YwbzyRoute.TOOL_BLUR) }
        // Leads to the same route as the import card.
        binding.btnQuickImport.setOnClickListener { open(YwbzyRoute.TOOL_IMPORT) }
        binding.btnQuickFav.setOnClickListener { open(YwbzyRoute.FAVORITE) }
    }

    override fun onResume() {
        super.onResume()
        // The tip is fetched again each time the page returns. Any exception is swallowed, so a
        // failure just keeps the previous text.
        runCatching { binding.tvLabTip.text = YWBZY1031Content.todayTip() }
    }

    private fun open(path: String) {
        // Returns early when the fragment is not attached, since requireContext would throw.
        if (!isAdded) return
        val result = runCatching { ARouter.getInstance().build(path).navigation(requireContext()) }
        // Any exception from building or navigating becomes a short toast. A call that returns
        // normally counts as success.
        if (result.isFailure) ToastUtils.showShort("页面打开失败，请重试")
    }
}
