/*
 * Builds the whole screen in code rather than from a layout resource: one vertical, horizontally
 * centred LinearLayout holding four stacked TextViews. The version line joins versionName from
 * PackageManager with VERSION_CODE from AppConfigInfo, so the two numbers come from different
 * sources.
 */
package com.lansadex.module_setting

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.constants.AppConfigInfo

/**
 * 关于我们：应用名称、版本与公司，取自 AppConfigInfo
 */
@Route(path = "/setting/route/ABOUT_US_PAGE")
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up this app's own package with flags 0. versionName may be null, and the string
        // template would then print "null".
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Padding values are raw pixels, not dp, so the spacing looks different on screens of
            // different density.
            setPadding(48, 96, 48, 48)
        }
        // Each string becomes its own 16sp TextView, added from top to bottom in list order.
        listOf(
            "关于我们",
            AppConfigInfo.APP_NAME,
            "版本 $versionName (${AppConfigInfo.VERSION_CODE})",
            AppConfigInfo.APP_COMPANY
        ).forEach { root.addView(TextView(this).apply { text = it; textSize = 16f; setPadding(0, 12, 0, 12) }) }
        setContentView(root)
    }
}
