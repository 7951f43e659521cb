/*
 * Shows its drawable scaled to fit and centered, then lets the user pan with one finger,
 * pinch-zoom with two and double-tap to toggle zoom. Every gesture edits one shared matrix,
 * imgMatrix, clamps it with fixTranslation, and then assigns it to imageMatrix so it is drawn.
 * currentScale tracks the matrix scale, so limits can be checked without reading the matrix back.
 * resetFit needs both a laid-out size and a drawable, so it runs after a post and again on size
 * changes. While the image is zoomed in, the parent is told not to intercept touches.
 */
package com.lansadex.module_yuanweibizhiyuan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class YWBZY1031ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * DRAG is set when the first finger goes down and ZOOM when a second finger goes down.
         * Lifting any finger or a cancel sets NONE, which stops panning until a new ACTION_DOWN.
         */
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

    private var mode = NONE
    private val imgMatrix = Matrix()
    /**
     * Snapshot of imgMatrix taken at the start of a gesture. Each drag move rebuilds the matrix
     * from it, so the offset is measured from the down point and does not build up from event to
     * event.
     */
    private val savedMatrix = Matrix()
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    private val last = PointF()
    /**
     * resetFit replaces minScale with the fit scale, so it depends on the drawable. maxScale is a
     * matrix scale of 4.0, or 2.5 times the fit scale where that is more, so a double tap stays
     * within it.
     */
    private var minScale = 1.0f
    private var maxScale = 4.0f
    /**
     * Kept equal to the scale part of imgMatrix. Every path that scales the matrix also updates
     * this value.
     */
    private var currentScale = 1.0f

    private val touchSlop: Int

    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetector(context, GestureListener())
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        adjustViewBounds = true
        // Assigning imageMatrix only takes effect with the MATRIX scale type.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Posted because the view may still have zero size here, and resetFit does nothing until
        // width and height are positive.
        post { resetFit() }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        post { resetFit() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (drawable != null) resetFit()
    }

    /**
     * Fits the whole drawable inside the view and centers it. Example: a 1080x1920 view with a
     * 2000x1000 drawable gives sx=0.54 and sy=1.92, so scale=0.54. The image becomes 1080x540, so
     * dx=0 and dy=(1920-540)/2=690.
     */
    fun resetFit() {
        val d = drawable ?: return
        val vw = width.takeIf { it > 0 } ?: return
        val vh = height.takeIf { it > 0 } ?: return
        val dw = d.intrinsicWidth.takeIf { it > 0 } ?: return
        val dh = d.intrinsicHeight.takeIf { it > 0 } ?: return
        imgMatrix.reset()
        val sx = vw.toFloat() / dw
        val sy = vh.toFloat() / dh
        val scale = Math.min(sx, sy)
        minScale = scale
        maxScale = maxOf(4.0f, scale * 2.5f)
        currentScale = scale
        imgMatrix.postScale(scale, scale)
        val dx = (vw - dw * scale) * 0.5f
        val dy = (vh - dh * scale) * 0.5f
        imgMatrix.postTranslate(dx, dy)
        imageMatrix = imgMatrix
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(imgMatrix)
                last.set(event.x, event.y)
                mode = DRAG
                // The 0.01 margin absorbs float error, so a fitted image still lets the parent
                // scroll.
                parent?.requestDisallowInterceptTouchEvent(currentScale > minScale + 0.01f)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                savedMatrix.set(imgMatrix)
                mode = ZOOM
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // No panning while a pinch is in progress, so translation and scaling don't fight
                // over the matrix.
                if (mode == DRAG && !scaleDetector.isInProgress) {
                    val dx = event.x - last.x
                    val dy = event.y - last.y
                    // When zoomed in, panning starts at once. At fit scale the finger must first
                    // move past touchSlop, so small jitters don't shift the image.
                    val move = (currentScale > minScale + 0.01f)
                    if (move || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        imgMatrix.set(savedMatrix)
                        imgMatrix.postTranslate(dx, dy)
                        fixTranslation()
                        imageMatrix = imgMatrix
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                mode = NONE
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * Shifts imgMatrix so that an axis smaller than the view is centered and an axis larger than
     * the view leaves no gap at either edge. Example: a 1080-wide view, a 2000-wide image and
     * transX=50 give deltaX=-50, moving the image flush left.
     */
    private fun fixTranslation() {
        val d = drawable ?: return
        val values = FloatArray(9)
        imgMatrix.getValues(values)
        var transX = values[Matrix.MTRANS_X]
        var transY = values[Matrix.MTRANS_Y]
        val scaleX = values[Matrix.MSCALE_X]
        val scaleY = values[Matrix.MSCALE_Y]
        val imgW = d.intrinsicWidth * scaleX
        val imgH = d.intrinsicHeight * scaleY
        val vw = width.toFloat()
        val vh = height.toFloat()
        var deltaX = 0f
        var deltaY = 0f
        if (imgW <= vw) {
            deltaX = (vw - imgW) / 2f - transX
        } else {
            if (transX > 0) deltaX = -transX
            // This check runs after the left-edge check. If both could apply, this right-edge
            // correction wins.
            if (transX + imgW < vw) deltaX = vw - imgW - transX
        }
        if (imgH <= vh) {
            deltaY = (vh - imgH) / 2f - transY
        } else {
            if (transY > 0) deltaY = -transY
            if (transY + imgH < vh) deltaY = vh - imgH - transY
        }
        imgMatrix.postTranslate(deltaX, deltaY)
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scale = detector.scaleFactor
            val newScale = currentScale * scale
            // Clamps the factor so the result lands exactly on a limit. Example: currentScale=1,
            // maxScale=4 and scaleFactor=5 give scale=4/1=4.
            if (newScale < minScale) {
                scale = minScale / currentScale
            } else if (newScale > maxScale) {
                scale = maxScale / currentScale
            }
            // Scaling about the focus point keeps the content under the fingers in place.
            imgMatrix.postScale(scale, scale, detector.focusX, detector.focusY)
            currentScale *= scale
            fixTranslation()
            imageMatrix = imgMatrix
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggles between 2.5x the fit scale and the fit scale. The 0.05 margin treats a scale
            // already near 2.5x as zoomed, so the next double tap zooms back out.
            val target = if (currentScale < minScale * 2.5f - 0.05f) minScale * 2.5f else minScale
            val scale = target / currentScale
            imgMatrix.postScale(scale, scale, e.x, e.y)
            currentScale = target
            fixTranslation()
            imageMatrix = imgMatrix
            return true
        }
    }
}
