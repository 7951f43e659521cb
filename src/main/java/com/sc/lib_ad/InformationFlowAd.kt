/*
 * Extension functions that load the information-flow ad into the receiver container and then
 * scroll to it, or remove the page's ad when the page is destroyed.
 */
package com.sc.lib_ad

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * 在当前容器加载页面的信息流广告，随后把滚动容器（ScrollView / NestedScrollView）滚到底部，让广告露出
 */
fun FrameLayout.showInformationFlowAdAndScrollToBottom(activity: FragmentActivity, scrollView: FrameLayout) {
    // The scroll is posted, so it runs after the work already queued on the main thread, such as
    // pending layout.
    AdUtils.getInstance().loadInformationFlowAd(activity, null, this)
    // 滚动容器会把位置限制在内容范围内，所以滚到最大即底部
    scrollView.post { scrollView.scrollTo(0, Int.MAX_VALUE) }
}

/**
 * 页面销毁时移除它的信息流广告
 */
fun FragmentActivity.destroyInformationFlowAd() {
    AdUtils.getInstance().destroyInformationFlowAd(this, null)
}
