package com.lansadex.lib_base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows one bitmap fitted and centred; two fingers pinch it between 1x and 4x. A new bitmap
 * starts again at 1x.
 */
class ScalableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * A null bitmap clears the view.
     */
    fun setScalableBitmap(bitmap: Bitmap?) {
        scaleX = 1f
        scaleY = 1f
        setImageBitmap(bitmap)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Single taps still reach the click listener.
        return if (event.pointerCount > 1) true else super.onTouchEvent(event)
    }
}
