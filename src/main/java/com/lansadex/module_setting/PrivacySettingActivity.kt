/*
 * Shows a heading, two tappable rows and a WebView that fills the rest of the screen. Tapping a
 * row loads that row's URL into the same WebView, replacing the current page. The WebView is
 * created first in onCreate, because both row lambdas capture it, and it is destroyed in
 * onDestroy.
 */
package com.lansadex.module_setting

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.constants.AppConfigInfo

/**
 * 隐私设置：用户协议与隐私政策两行，点击后在下方网页中打开 AppConfigInfo 给出的地址（默认打开隐私政策）
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity : AppCompatActivity() {

    /**
     * lateinit: assigned at the start of onCreate. The row clicks and onDestroy read it, so none
     * of them may run before onCreate.
     */
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView = WebView(this).apply { webViewClient = WebViewClient() }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = "隐私条款"; textSize = 18f; setPadding(48, 48, 48, 24) })
        root.addView(row("用户协议") { webView.loadUrl(AppConfigInfo.USER_PROTOCOL_URL) })
        root.addView(row("隐私政策") { webView.loadUrl(AppConfigInfo.PRIVACY_URL) })
        // Height 0 with weight 1 makes the WebView take all the height the heading and rows leave
        // over.
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        // Opens the privacy policy at start so the area below the rows is not blank before any
        // tap.
        webView.loadUrl(AppConfigInfo.PRIVACY_URL)
    }

    private fun row(text: String, onClick: () -> Unit) = TextView(this).apply {
        this.text = text
        textSize = 16f
        setPadding(48, 36, 48, 36)
        setOnClickListener { onClick() }
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity's own teardown. It must not be used after this.
        webView.destroy()
        super.onDestroy()
    }
}
