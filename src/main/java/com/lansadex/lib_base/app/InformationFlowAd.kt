package com.lansadex.lib_base.app

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * TEMPORARY, until lib_ad (com.sc.lib_ad.AdUtils) is in the build: loads nothing. It is then
 * replaced by AdUtils.getInstance() in BaseActivity and BaseFragment.
 */
internal object InformationFlowAd {
    fun loadInformationFlowAd(activity: FragmentActivity, father: Fragment?, container: FrameLayout) = Unit
    fun destroyInformationFlowAd(activity: FragmentActivity, father: Fragment?) = Unit
}
