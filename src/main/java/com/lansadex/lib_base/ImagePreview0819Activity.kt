/*
 * Shows one bitmap full screen, with a strip of thumbnails below it and an overlay that fades out
 * on its own. start copies the bitmaps and the chosen index into the companion object before
 * launching, and the thumbnail adapter and setPreviewImage both read that shared state. A single
 * Handler runnable hides the overlay three seconds after the last touch. animate runs the 250 ms
 * fade and restarts or cancels that timer.
 */
package com.lansadex.lib_base

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.databinding.Activity0819ImagePreviewBinding
import com.lansadex.lib_base.databinding.ItemImagePreviewBinding
import com.lansadex.lib_base.recycler.goActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreview0819Activity :
    BaseActivity<BaseViewModel, Activity0819ImagePreviewBinding>(Activity0819ImagePreviewBinding::inflate) {

    companion object {

        private var curIdx: Int = 0

        /**
         * Null bitmaps are kept, so a missing image shows the error label instead of being
         * skipped.
         */
        private var data: List<Pair<Bitmap?, Int>> = listOf()

        fun start(context: Context?, data: List<Bitmap?>, curIdx: Int) {
            this.data = data.map { Pair(it, 0) }
            this.curIdx = curIdx
            context?.goActivity(ImagePreview0819Activity::class.java)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The one delayed task that fades the overlay out; autoHideEvent and animate schedule and
     * cancel it.
     */
    private val hideOverlayTask = Runnable {
        animate(true)
    }

    override fun initView() {
        changeBarState { copy(fullScreen = true) }
        setTopView(binding.titleBar2)
        initRvAdapter()
        initEvent()
        autoHideEvent()
        setPreviewImage()
    }

    private fun initEvent() {
        binding.vEvent.setOnClickListener {
            animate(true)
        }
        // Returns false so the touch is not consumed and still reaches the views below, including
        // the click listener.
        binding.vEvent.setOnTouchListener { _, event ->
            if (event.pointerCount > 1) {
                binding.lEvent.visibility = View.GONE
                binding.vEvent.clearFocus()
                binding.vEvent.isClickable = false
                binding.vEvent.isFocusable = false
                binding.iv.requestFocus()
                // This runs iv's click listener, which is animate(false), so the overlay is shown
                // again and its hide timer restarts.
                binding.iv.callOnClick()
            }
            false
        }
        binding.iv.setOnClickListener {
            animate(false)
        }
        binding.rv.setOnTouchListener { _, _ ->
            autoHideEvent()
            false
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(hideOverlayTask)
        super.onDestroy()
    }

    private fun autoHideEvent() {
        handler.removeCallbacks(hideOverlayTask)
        // Removing first keeps at most one pending hide, so each touch restarts the full 3000 ms.
        handler.postDelayed(hideOverlayTask, 3000)
    }

    private fun animate(hide: Boolean) {
        if (hide) {
            // Cancels any pending hide so the fade cannot run a second time.
            handler.removeCallbacks(hideOverlayTask)
            ObjectAnimator.ofFloat(binding.lEvent, "alpha", 1f, 0f).let {
                it.duration = 250
                it.start()
            }
            // hide the bar once the fade-out has finished
            lifecycleScope.launch(Dispatchers.IO) {
                // The wait matches the 250 ms fade; visibility is then set on Main because views
                // are changed only on the main thread.
                delay(250)
                withContext(Dispatchers.Main) {
                    binding.lEvent.visibility = View.GONE
                }
            }
        } else {
            // Showing the overlay restarts the countdown to its next hide.
            autoHideEvent()
            binding.lEvent.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(binding.lEvent, "alpha", 0f, 1f).let {
                it.duration = 250
                it.start()
            }
        }
    }

    private fun initRvAdapter() {
        AdapterUtils.createBindingAdapter<Pair<Bitmap?, Int>, ItemImagePreviewBinding> { binding, item, _ ->
            binding.iv.setImageBitmap(item.first)
        }.let { adapter ->
            adapter.setOnClickListener2 { _, position ->
                curIdx = position
                // A thumbnail tap moves curIdx to that row, draws it large and keeps the overlay
                // up for another 3000 ms.
                setPreviewImage()
                autoHideEvent()
            }
            binding.rv.adapter = adapter
            adapter.setNewData(data)
        }
    }

    private fun setPreviewImage() {
        // An index past the end is pulled back once: with three images, curIdx 3 becomes 2; with
        // no images, 0 becomes -1 and the screen finishes.
        if (curIdx >= data.size) curIdx--
        if (curIdx >= 0) {
            val pair = data[curIdx]
            binding.iv.setScalableBitmap(pair.first)
            binding.tvError.visibility = if (pair.first == null) View.VISIBLE else View.GONE
        } else finish()
    }
}
