/*
 * Renders an HTML string to a bitmap by attaching a hidden WebView to the activity's content view
 * and loading the page. Two triggers lead to startCapture: onPageFinished plus a short settle
 * delay, and a fixed timeout. Only the first trigger to run goes on. expandMeasureAndDraw resizes
 * the WebView to its content height and defers the draw, and drawSafe paints it onto a
 * width-capped bitmap. finish removes and destroys the WebView, then calls onResult once, with
 * null on bad input or failure.
 */
package com.lansadex.lib_base.contentaction

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean

object WebViewFullCaptureHelper {

    /**
     * Fallback delay: capture starts after this even if onPageFinished never arrives.
     */
    private const val TIMEOUT_MS = 8000L
    /** 页面加载完成后等待图片解码与 WebView 布局 */
    private const val IMAGE_SETTLE_MS = 450L
    /**
     * Pixel budget that maxHeightForWidth divides by width to cap the capture height.
     */
    private const val MAX_BITMAP_PIXELS = 80_000_000L
    private const val CAPTURE_MAX_WIDTH = 720

    fun captureHtml(
        hostActivity: Activity,
        widthPx: Int,
        html: String,
        baseUrl: String = "file:///android_asset/",
        configure: ((WebView) -> Unit)? = null,
        onResult: (Bitmap?) -> Unit,
    ) {
        // Invalid input reports null synchronously, before any view is created.
        if (widthPx <= 0 || html.isBlank() || hostActivity.isFinishing) {
            onResult(null)
            return
        }
        try {
            // Makes draw() render the whole document rather than only the visible viewport. Errors
            // are ignored so capture can still proceed.
            WebView.enableSlowWholeDocumentDraw()
        } catch (e: Throwable) {
        }

        val content = hostActivity.findViewById<ViewGroup>(android.R.id.content)
            ?: run {
                onResult(null)
                return
            }

        // 移出屏幕可见区域，仅用于离屏渲染
        val wrapper = FrameLayout(hostActivity).apply {
            layoutParams = FrameLayout.LayoutParams(widthPx, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Shifted three widths to the right so it is off screen but still attached, and so
            // still laid out and drawn.
            translationX = widthPx * 3f
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        val webView = WebView(hostActivity).apply {
            layoutParams = FrameLayout.LayoutParams(widthPx, FrameLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(Color.WHITE)
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            applyCaptureSettings(settings)
        }
        // Runs after the capture settings, so the caller can override them. Any webViewClient it
        // sets is replaced below.
        configure?.invoke(webView)

        // completed makes teardown and onResult happen once. captureStarted lets only the first of
        // the two triggers measure and draw.
        val completed = AtomicBoolean(false)
        val captureStarted = AtomicBoolean(false)

        fun finish(bitmap: Bitmap?) {
            if (!completed.compareAndSet(false, true)) return
            try {
                webView.stopLoading()
                // onPageFinished ignores about:blank, so this reload cannot schedule another
                // capture.
                webView.loadUrl("about:blank")
                wrapper.removeAllViews()
                content.removeView(wrapper)
                webView.destroy()
            } catch (e: Throwable) {
            }
            onResult(bitmap)
        }

        fun startCapture() {
            if (!captureStarted.compareAndSet(false, true)) return
            // A late trigger after the activity started finishing yields null instead of drawing.
            if (completed.get() || hostActivity.isFinishing) {
                finish(null)
                return
            }
            expandMeasureAndDraw(webView, widthPx) { bitmap -> finish(bitmap) }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (url.isNullOrBlank() || url == "about:blank") return
                webView.postDelayed({ startCapture() }, IMAGE_SETTLE_MS)
            }
        }

        wrapper.addView(webView)
        content.addView(wrapper)
        // A 1px-tall exact layout gives the WebView a real size while the page loads. The height
        // is expanded later.
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY),
        )
        webView.layout(0, 0, widthPx, 1)
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        webView.postDelayed({ startCapture() }, TIMEOUT_MS)
    }

    private fun applyCaptureSettings(settings: WebSettings) {
        settings.javaScriptEnabled = false
        settings.domStorageEnabled = false
        settings.loadsImagesAutomatically = true
        settings.blockNetworkImage = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.textZoom = 100
        settings.defaultTextEncodingName = "utf-8"
        settings.allowFileAccessFromFileURLs = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = true
        settings.allowContentAccess = true
    }

    private fun expandMeasureAndDraw(
        webView: WebView,
        widthPx: Int,
        onDone: (Bitmap?) -> Unit,
    ) {
        // contentHeight is in CSS pixels, so it is multiplied by the zoom scale, floored at 1. For
        // example, 2000 at scale 1.5 gives 3000 px.
        val scale = webView.scale.coerceAtLeast(1f)
        var heightPx = (webView.contentHeight * scale).toInt()
        // If the content height is not known yet, an unbounded measure supplies the WebView's own
        // height instead.
        if (heightPx <= 1) {
            webView.measure(
                View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            heightPx = webView.measuredHeight
        }
        heightPx = heightPx.coerceAtLeast(1).coerceAtMost(maxHeightForWidth(widthPx))

        val params = webView.layoutParams
        params.width = widthPx
        params.height = heightPx
        webView.layoutParams = params

        // The nested posts let the new layout params and the exact layout settle over later
        // message-loop turns before drawing.
        webView.post {
            webView.measure(
                View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY),
            )
            webView.layout(0, 0, widthPx, heightPx)
            webView.scrollTo(0, 0)
            webView.post {
                webView.post {
                    onDone(drawSafe(webView, widthPx, heightPx))
                }
            }
        }
    }

    private fun drawSafe(webView: WebView, widthPx: Int, heightPx: Int): Bitmap? {
        if (widthPx <= 0 || heightPx <= 0) return null
        return try {
            // For example, widthPx 1080 gives scale 0.667, outW 720, and a 3000 px height becomes
            // outH 2000. Narrower widths keep scale 1. RGB_565 has no alpha, so the canvas is
            // filled white first.
            val scale = CAPTURE_MAX_WIDTH.coerceAtMost(widthPx).toFloat() / widthPx
            val outW = CAPTURE_MAX_WIDTH.coerceAtMost(widthPx)
            val outH = (heightPx * scale).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            canvas.scale(scale, scale)
            webView.draw(canvas)
            bitmap
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * For example, width 1080 gives 74,074, clipped to 25,000, and width 8000 gives 10,000.
     */
    private fun maxHeightForWidth(widthPx: Int): Int =
        if (widthPx <= 0) 16_000
        else ((MAX_BITMAP_PIXELS / widthPx).toInt().coerceIn(4000, 25_000))
}
