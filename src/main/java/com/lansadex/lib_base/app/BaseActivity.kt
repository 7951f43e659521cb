package com.lansadex.lib_base.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.utils.StatusBarUtils
import com.sc.lib_ad.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of every screen: inflates the binding, builds the view model (of viewModelClass, or a plain
 * BaseViewModel), draws the content under transparent system bars and then calls initView.
 * Screens pad their top view with setTopView so it sits below the status bar.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val viewModelClass: Class<VM>? = null,
) : AppCompatActivity() {

    /**
     * fullScreen hides the status bar; isLight / isLightNav give light (white) icons on the status
     * and navigation bars, for dark content behind them.
     */
    data class BarState(
        val fullScreen: Boolean = false,
        val isLight: Boolean = false,
        val isLightNav: Boolean = false,
    )

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        ViewModelProvider(this)[viewModelClass ?: BaseViewModel::class.java as Class<VM>]
    }

    private var barState = BarState()
    private var informationFlowContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        applyBarState()
        initView()
    }

    abstract fun initView()

    /**
     * Pads the view by the status bar's height, so the title bar sits below it.
     */
    fun setTopView(view: View) {
        view.setPadding(
            view.paddingLeft, view.paddingTop + StatusBarUtils.getStatusBarHeight(this),
            view.paddingRight, view.paddingBottom
        )
    }

    fun changeBarState(change: BarState.() -> BarState) {
        barState = barState.change()
        applyBarState()
    }

    fun setFullScreen(fullScreen: Boolean) = changeBarState { copy(fullScreen = fullScreen) }

    private fun applyBarState() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (barState.fullScreen) {
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
        controller.isAppearanceLightStatusBars = !barState.isLight
        controller.isAppearanceLightNavigationBars = !barState.isLightNav
    }

    /**
     * Loads the information-flow ad into the container (this screen shows one at a time).
     */
    fun initInformationFlowAd(container: FrameLayout) {
        informationFlowContainer = container
        AdUtils.getInstance().loadInformationFlowAd(this, null, container)
    }

    /**
     * A periodic refresh from a screen's timer: the information-flow ad, if any, is loaded anew.
     */
    open fun timerTick() {
        val container = informationFlowContainer ?: return
        AdUtils.getInstance().destroyInformationFlowAd(this, null)
        container.removeAllViews()
        AdUtils.getInstance().loadInformationFlowAd(this, null, container)
    }

    /**
     * Safe from any thread: the toast is shown on the main thread.
     */
    fun showToast(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Decodes NOTHING: the key is not used, the bytes are taken as a plain image (as with an
     * empty key), and the bitmap is handed to the callback on the main
     * thread. Bytes that are no image give no callback.
     */
    suspend fun decryptImageFromBytesCoroutine(
        key: String,
        bytes: ByteArray,
        callback: (Bitmap) -> Unit
    ) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        withContext(Dispatchers.Main) { callback(bitmap) }
    }

    override fun onDestroy() {
        if (informationFlowContainer != null) AdUtils.getInstance().destroyInformationFlowAd(this, null)
        super.onDestroy()
    }
}
