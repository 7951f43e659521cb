package com.lansadex.lib_base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.contentaction.ContentActionBarBinder
import com.lansadex.lib_base.contentaction.ContentActionItem
import com.lansadex.lib_base.contentaction.ContentActionItemFactory
import com.lansadex.lib_base.contentaction.WebViewFullCaptureHelper
import com.lansadex.lib_base.databinding.Activity260317AssetsHtmlWebViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Timer
import java.util.TimerTask

/**
 * 资源 HTML 查看页，支持直接加载资源页面或包装资源 HTML 内容。
 */
class AssetsHTMLWebViewActivity :
    BaseActivity<BaseViewModel, Activity260317AssetsHtmlWebViewBinding>(Activity260317AssetsHtmlWebViewBinding::inflate) {

    /** 从 assets 读取的原始 HTML 内容。 */
    private var html: String = ""

    /** 当前真正加载到 WebView 的 HTML，分享长图时沿用该内容。 */
    private var displayHtml: String = ""

    /** 页面级字号配置，供 WebView 注入样式和分享前重新包装使用。 */
    private var fontSizeSP: Int = 16

    /** 包装模式下替换 image_folder 的图片目录。 */
    private var imageFolder: String = ""

    /** 图片展示宽度模式。 */
    private var imageWidthMode: Int = IMAGE_WIDTH_MODE_FULL

    /** 图片圆角像素值，分享页包装时复用同一视觉参数。 */
    private var imageRadius: Int = 12

    /** 当前加载模式，资源 HTML 与字符串 HTML 分享前的重算路径不同。 */
    private var loadMode: Int = LOAD_MODE_ASSET_FILE

    /** 当前资源 HTML 文件路径，长图生成时直接复用同一份页面内容。 */
    private var htmlAssetPath: String = ""

    /**
     * 初始化标题栏、信息流广告、定时任务和 WebView。
     */
    override fun initView() {
        setTopView(binding.titleBar2)
        initInformationFlowAd(binding.adFlow)
        // The first tick fires at once (delay 0), and because task is now set, the onResume that
        // follows creation does not schedule a second task.
        timerStart()

        // 解析 Intent 参数
        initIntent()
        // finish() inside initIntent only marks the activity as closing and does not stop this
        // method, so this check skips WebView setup and loading when the asset path was blank.
        if (isFinishing) return
        // 初始化 WebView
        initWebView()

        // 加载 HTML 内容
        if (loadMode == LOAD_MODE_ASSET_FILE) {
            loadAssetHtmlFile()
        } else {
            loadHtmlContent()
        }
        // Bound after loading has started, so in wrapped mode the capture callback finds the
        // displayHtml already built by loadHtmlContent.
        bindContentActions()
    }

    /**
     * 统一绑定标题栏内容操作。长图内容按当前加载模式决定读取资源页面还是包装后的 HTML。
     */
    private fun bindContentActions() {
        // The lambda runs when the action is triggered and must call done with the capture result;
        // it passes HTML text and a base URL to WebViewFullCaptureHelper instead of the on-screen
        // view.
        ContentActionBarBinder.bind(
            this,
            binding.titleBar2,
            intent
        ) { done ->
            val screenWidth = binding.webView.width.takeIf { it > 0 }
                ?: resources.displayMetrics.widthPixels
            // Asset mode re-reads the raw file, and readAssetText yields an empty string if the
            // file cannot be opened; wrapped mode rebuilds the same wrapping only if displayHtml
            // is still blank.
            val contentHtml = if (loadMode == LOAD_MODE_ASSET_FILE) {
                readAssetText(htmlAssetPath)
            } else {
                displayHtml.ifBlank {
                    wrapHtmlContent(sanitizeHtml(html), fontSizeSP, imageWidthMode, imageRadius)
                }
            }
            // The base URL lets relative links resolve as they do in the live page: the page's own
            // directory in asset mode, the asset root in wrapped mode, matching loadHtmlContent.
            val baseUrl = if (loadMode == LOAD_MODE_ASSET_FILE) {
                assetBaseUrl(htmlAssetPath)
            } else {
                ASSET_PREFIX
            }
            // screenWidth is the WebView's laid-out width, falling back to the display width while
            // the view has not been measured yet and still reports 0.
            WebViewFullCaptureHelper.captureHtml(
                this@AssetsHTMLWebViewActivity,
                screenWidth,
                contentHtml,
                baseUrl
                ) { done(it) }
        }
    }

    /**
     * 释放当前对象持有的资源。
     */
    override fun onDestroy() {
        // The page is replaced with about:blank and loading is stopped before destroy() releases
        // the view.
        binding.webView.apply {
            loadUrl("about:blank")
            stopLoading()
            setWebChromeClient(null)
            destroy()
        }
        super.onDestroy()
        // Timer.cancel ends the timer for good; any later schedule call on it throws
        // IllegalStateException, so this has to be the last timer use.
        timerDestroy()
    }

    /**
     * 从 Intent 中解析标题、加载模式和 HTML 内容。
     */
    private fun initIntent() {
        // 从 Intent 中获取标题和 HTML 内容
        intent.getStringExtra(EXTRA_TITLE)?.let { binding.titleBar2.setTitle(it) }

        // Without the extra the activity assumes asset-file mode.
        loadMode = intent.getIntExtra(EXTRA_LOAD_MODE, LOAD_MODE_ASSET_FILE)
        if (loadMode == LOAD_MODE_ASSET_FILE) {
            // htmlAsset is preferred and html_path is the fallback; startAssetHtml writes both
            // keys with the same value.
            htmlAssetPath =
                intent.getStringExtra(EXTRA_HTML_ASSET) ?: intent.getStringExtra(EXTRA_HTML_PATH) ?: ""
            if (htmlAssetPath.isBlank()) {
                finish()
            }
            // Returning here leaves imageFolder, fontSizeSP, imageWidthMode and imageRadius at
            // their field defaults in asset mode.
            return
        }

        // The default "image_folder" makes the src rewrite in sanitizeHtml replace the prefix with
        // itself, leaving paths unchanged.
        imageFolder = intent.getStringExtra(EXTRA_FOLDER) ?: "image_folder"
        val htmlPath = intent.getStringExtra(EXTRA_HTML) ?: ""
        fontSizeSP = intent.getIntExtra(EXTRA_FONT_SIZE_SP, 16)
        imageWidthMode = intent.getIntExtra(EXTRA_IMAGE_WIDTH_MODE, IMAGE_WIDTH_MODE_FULL)
        imageRadius = intent.getIntExtra(EXTRA_IMAGE_RADIUS, 12)

        // 从 assets 中读取 HTML 内容
        html = BufferedReader(InputStreamReader(assets.open(htmlPath))).use { it.readText() }
    }

    /**
     * 配置 WebView 的资源访问、缩放、缓存和脚本策略。
     */
    private fun initWebView() {
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setWebChromeClient(WebChromeClient())
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            if (loadMode == LOAD_MODE_ASSET_FILE) {
                webViewClient = object : WebViewClient() {
                    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                        // The elvis return makes shouldInterceptRequest return null when the
                        // request or its URL is null, so WebView loads it normally.
                        return interceptAsset(request?.url?.toString() ?: return null)
                    }
                }
                // textZoom 100 keeps the system font scale from resizing the page; scripts and DOM
                // storage stay off in both modes.
                settings.apply {
                    javaScriptEnabled = false
                    domStorageEnabled = false
                    allowFileAccess = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    loadsImagesAutomatically = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    builtInZoomControls = false
                    displayZoomControls = false
                    textZoom = 100
                    defaultTextEncodingName = "utf-8"
                }
                return
            }
            webViewClient = WebViewClient()
            settings.apply {
                javaScriptEnabled = false
                domStorageEnabled = false
                databaseEnabled = false
                loadsImagesAutomatically = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                displayZoomControls = false
                textZoom = 100
                defaultTextEncodingName = "utf-8"
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = false
            }
        }
    }

    /**
     * 字符串 HTML 模式下注入基础 CSS，既统一文本尺寸，也让图片能够始终收敛在屏幕宽度内。
     */
    private fun loadHtmlContent() {
        displayHtml = wrapHtmlContent(sanitizeHtml(html), fontSizeSP, imageWidthMode, imageRadius)
        binding.webView.loadDataWithBaseURL(
            ASSET_PREFIX,
            displayHtml,
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * 资源文件模式直接加载 assets 中的 HTML 文件。
     */
    private fun loadAssetHtmlFile() {
        binding.webView.loadUrl(
            "${ASSET_PREFIX}${encodeAssetPath(htmlAssetPath)}"
        )
    }

    /**
     * 读取资源文本，读取失败时返回空字符串。
     */
    private fun readAssetText(path: String): String =
        try {
            // Kotlin's bufferedReader reads as UTF-8, and use closes the stream even when readText
            // throws.
            assets.open(path).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        }

    /**
     * 以页面自身目录作为资源基准，这样 HTML 中的相对图片路径不需要额外改写。
     */
    private fun assetBaseUrl(path: String): String {
        val directory = path.substringBeforeLast('/', "")
        return if (directory.isEmpty()) {
            ASSET_PREFIX
        } else {
            "$ASSET_PREFIX${encodeAssetPath(directory)}/"
        }
    }

    /**
     * 拦截资源请求，从 assets 返回对应文件，文件不存在时交由 WebView 默认处理。
     */
    private fun interceptAsset(url: String): WebResourceResponse? {
        // URLs outside the asset prefix return null and load as WebView would by default.
        if (!url.startsWith(ASSET_PREFIX)) return null
        // Uri.decode reverses encodeAssetPath, for example "guide/my%20page.html" back to
        // "guide/my page.html".
        val assetPath = Uri.decode(url.removePrefix(ASSET_PREFIX))
        return try {
            val stream = assets.open(assetPath)
            // The opened stream is not closed here; it is handed to the response for WebView to
            // read, with "UTF-8" given as encoding for every type.
            WebResourceResponse(mimeTypeOf(assetPath), "UTF-8", stream)
        } catch (e: IOException) {
            // A missing asset throws IOException, and null lets WebView handle the URL itself.
            null
        }
    }

    /**
     * Matching ignores case, so "IMG.JPEG" maps to image/jpeg; any unlisted extension such as .svg
     * or .js gets application/octet-stream.
     */
    private fun mimeTypeOf(path: String): String = when {
        path.lowercase().endsWith(".html") || path.lowercase().endsWith(".htm") -> "text/html"
        path.lowercase().endsWith(".css") -> "text/css"
        path.lowercase().endsWith(".png") -> "image/png"
        path.lowercase().endsWith(".jpg") || path.lowercase().endsWith(".jpeg") -> "image/jpeg"
        path.lowercase().endsWith(".webp") -> "image/webp"
        path.lowercase().endsWith(".gif") -> "image/gif"
        else -> "application/octet-stream"
    }

    /**
     * Each segment is encoded separately because Uri.encode would otherwise turn "/" into %2F; "a
     * b/c.html" becomes "a%20b/c.html".
     */
    private fun encodeAssetPath(path: String): String =
        path.split('/').joinToString("/") { Uri.encode(it) }

    /**
     * 剥离内联字号、字体和 font 标签，交给统一注入层控制，并替换图片目录。
     */
    private fun sanitizeHtml(html: String): String {
        // Example: style="font-size: 14px; color:red" becomes style=" color:red", since the value
        // stops at a semicolon or quote; font tags are removed while their text stays. Only the
        // exact double-quoted src="image_folder/ is rewritten, so with imageFolder "pics"
        // src="image_folder/x.png" becomes src="pics/x.png".
        return html
            .replace(Regex("(?i)font-size\\s*:[^;\"']*;?"), "")
            .replace(Regex("(?i)font-family\\s*:[^;\"']*;?"), "")
            .replace(Regex("(?i)<font[^>]*>"), "")
            .replace(Regex("(?i)</font>"), "")
            .replace("src=\"image_folder/", "src=\"$imageFolder/")
    }

    /**
     * 通过单一 CSS 收敛所有图片和正文尺寸。
     */
    private fun wrapHtmlContent(
        content: String,
        fontSizeSp: Int,
        imageWidthMode: Int,
        imageRadius: Int
    ): String {
        // FULL stretches every image to the container width; any other value,
        // IMAGE_WIDTH_MODE_HTML included, only caps width at 100%, so small images keep their
        // natural size.
        val imageWidthRule = if (imageWidthMode == IMAGE_WIDTH_MODE_FULL) {
            "width: 100% !important;\nheight: auto !important;"
        } else {
            "max-width: 100% !important;\nheight: auto !important;"
        }
        // Headings step up by 2px from the body size: fontSizeSp 16 gives h6 18px up to h1 28px;
        // the !important rules override any inline styles sanitizeHtml left behind.
        return """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="utf-8" />
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
                <style>
                    * {
                        box-sizing: border-box;
                        max-width: 100%;
                        font-family: sans-serif !important;
                    }
                    html, body {
                        margin: 0;
                        padding: 0;
                        background: #ffffff;
                    }
                    body {
                        padding: 16px;
                        word-break: break-word;
                        font-size: ${fontSizeSp}px;
                        line-height: 1.75;
                        color: #333333;
                    }
                    p, span, div, li, td, th, blockquote, code, pre, a {
                        font-size: ${fontSizeSp}px !important;
                        line-height: 1.75 !important;
                        color: #333333;
                    }
                    h1 {
                        font-size: ${fontSizeSp + 12}px !important;
                    }
                    h2 {
                        font-size: ${fontSizeSp + 10}px !important;
                    }
                    h3 {
                        font-size: ${fontSizeSp + 8}px !important;
                    }
                    h4 {
                        font-size: ${fontSizeSp + 6}px !important;
                    }
                    h5 {
                        font-size: ${fontSizeSp + 4}px !important;
                    }
                    h6 {
                        font-size: ${fontSizeSp + 2}px !important;
                    }
                    h1, h2, h3, h4, h5, h6 {
                        line-height: 1.4 !important;
                        color: #333333;
                    }
                    img {
                        display: block;
                        $imageWidthRule
                        margin: 12px 0;
                        border-radius: ${imageRadius}px;
                    }
                </style>
            </head>
            <body>
                $content
            </body>
            </html>
        """.trimIndent()
    }

    /**
     * 每 10 秒在主线程执行一次定时刷新。
     */
    private val timer = Timer()
    /**
     * Holds the currently scheduled task; null means none is scheduled, which onResume checks.
     */
    private var task: TimerTask? = null
    /**
     * TimerTask.run executes on the Timer's own background thread, so the tick is relaunched on
     * the main dispatcher through lifecycleScope, whose coroutines are cancelled when the
     * lifecycle is destroyed.
     */
    private fun timerStart() {
        val timerTask = object : TimerTask() {
            override fun run() {
                lifecycleScope.launch(Dispatchers.Main) {
                    timerTick()
                }
            }
        }
        task = timerTask
        // Delay 0 and period 10000 ms: a tick at once, then every 10 seconds.
        timer.schedule(timerTask, 0, 10000)
    }

    /**
     * 暂停定时任务。
     */
    private fun timerPause() {
        // A cancelled TimerTask instance cannot be passed to schedule again, so onResume schedules
        // a new one.
        task?.cancel()
        // Clearing task is what tells onResume to schedule a fresh one.
        task = null
    }

    private fun timerDestroy() {
        task?.cancel()
        timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Ticks stop while the activity is not in the foreground.
        timerPause()
    }

    override fun onResume() {
        super.onResume()
        // After a pause task is null, so a new task starts and fires immediately because of its
        // zero delay.
        if (task == null) timerStart()
    }

    /**
     * Intent keys and mode values stay private, so callers go through the start functions; only
     * the image width modes are public.
     */
    companion object {
        /** Intent 中的图片目录参数。 */
        private const val EXTRA_FOLDER = "folder"

        /** Intent 中的标题参数。 */
        private const val EXTRA_TITLE = "title"

        /** Intent 中的 HTML 参数，传入值为资源文件名。 */
        private const val EXTRA_HTML = "html"

        /** Intent 中的字号参数，影响注入样式的正文字号。 */
        private const val EXTRA_FONT_SIZE_SP = "font_size_sp"

        /** Intent 中的图片宽度模式参数，决定图片按全宽还是按最大宽度收敛。 */
        private const val EXTRA_IMAGE_WIDTH_MODE = "image_width_mode"

        /** Intent 中的图片圆角参数，用于控制网页图片圆角样式。 */
        private const val EXTRA_IMAGE_RADIUS = "image_radius"

        /** Intent 中的加载模式参数，区分资源 HTML 文件与字符串包装两种模式。 */
        private const val EXTRA_LOAD_MODE = "load_mode"

        /** Intent 中的资源 HTML 路径参数，作为 htmlAsset 的备用键。 */
        private const val EXTRA_HTML_PATH = "html_path"

        /** Intent 中的资源内 HTML 路径，长图生成会沿用同一份资源页面。 */
        private const val EXTRA_HTML_ASSET = "htmlAsset"

        /** 字符串 HTML 包装模式，读取资源文件内容后注入统一样式。 */
        private const val LOAD_MODE_WRAPPED = 0

        /** 资源 HTML 文件模式，直接加载 assets 中的页面。 */
        private const val LOAD_MODE_ASSET_FILE = 1

        /** 安卓资源绝对路径前缀，file 模式下所有内置资源链接都基于它解析。 */
        private const val ASSET_PREFIX = "file:///android_asset/"

        /** 图片应保持 HTML 原始展示尺寸。 */
        const val IMAGE_WIDTH_MODE_HTML = 0

        /** 图片默认占满可用宽度。 */
        const val IMAGE_WIDTH_MODE_FULL = 1

        /**
         * This three-argument start opens asset-file mode, unlike the overloads below that take
         * imageFolder and open wrapped mode.
         */
        fun start(context: Context?, title: String, htmlPath: String, actionItem: ContentActionItem? = null) {
            startAssetHtml(context, title, htmlPath, actionItem)
        }

        /**
         * 以资源 HTML 文件模式启动页面。
         */
        @JvmOverloads
        fun startAssetHtml(
            context: Context?,
            title: String,
            htmlAssetPath: String,
            actionItem: ContentActionItem? = null
        ) {
            // A null context makes the call do nothing.
            if (context == null) return
            val intent = Intent(context, AssetsHTMLWebViewActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_HTML_ASSET, htmlAssetPath)
                // Both keys carry the same path; initIntent reads htmlAsset first.
                putExtra(EXTRA_HTML_PATH, htmlAssetPath)
                putExtra(EXTRA_LOAD_MODE, LOAD_MODE_ASSET_FILE)
            }
            // The action item travels in the same Intent that ContentActionBarBinder.bind later
            // receives inside the activity.
            ContentActionItemFactory.writeItem(intent, actionItem)
            context.startActivity(intent)
        }

        /**
         * 以字符串包装模式启动页面，不附带内容操作项。
         */
        fun start(
            context: Context?,
            title: String = "",
            imageFolder: String,
            htmlPath: String,
            fontSizeSp: Int = 16,
            imageWidthMode: Int = IMAGE_WIDTH_MODE_FULL,
            imageRadius: Int = 12
        ) {
            // The explicit null makes the call resolve to the eight-parameter overload instead of
            // recursing into this one.
            start(context, title, imageFolder, htmlPath, fontSizeSp, imageWidthMode, imageRadius, null)
        }

        /**
         * 以字符串包装模式启动页面。
         */
        fun start(
            context: Context?,
            title: String = "",
            imageFolder: String,
            htmlPath: String,
            fontSizeSp: Int = 16,
            imageWidthMode: Int = IMAGE_WIDTH_MODE_FULL,
            imageRadius: Int = 12,
            actionItem: ContentActionItem? = null
        ) {
            // A null context makes the call do nothing.
            if (context == null) return
            val intent = Intent(context, AssetsHTMLWebViewActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_FOLDER, imageFolder)
                putExtra(EXTRA_HTML, htmlPath)
                putExtra(EXTRA_FONT_SIZE_SP, fontSizeSp)
                putExtra(EXTRA_IMAGE_WIDTH_MODE, imageWidthMode)
                putExtra(EXTRA_IMAGE_RADIUS, imageRadius)
                // The wrapped mode value makes initIntent read the folder, font size, width mode
                // and radius extras set above.
                putExtra(EXTRA_LOAD_MODE, LOAD_MODE_WRAPPED)
            }
            ContentActionItemFactory.writeItem(intent, actionItem)
            context.startActivity(intent)
        }
    }
}
