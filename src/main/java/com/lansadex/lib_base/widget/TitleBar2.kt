package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.lansadex.lib_base.R
import com.lansadex.lib_base.recycler.getDp

/**
 * A screen's title bar: a back button (goes back in the hosting activity), a centred title (from
 * setTitle or the layout's app:title) and, at the end, a row of action icons.
 */
class TitleBar2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** One action icon: id names it for updateRightActionIcon, icon is a drawable resource. */
    data class RightActionIcon(val id: String, val icon: Int, val onClick: () -> Unit)

    val back = ImageView(context).apply {
        setImageResource(R.mipmap.lib_base_title_back)
        contentDescription = "返回"
        val pad = 12.getDp()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { goBack() }
    }

    val title = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        maxLines = 1
    }

    private val right = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val rightIcons = mutableMapOf<String, ImageView>()

    init {
        minimumHeight = 48.getDp()
        addView(back, LayoutParams(48.getDp(), 48.getDp(), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, 48.getDp(), Gravity.END or Gravity.CENTER_VERTICAL))
        attrs?.let { readTitle(it) }?.let { setTitle(it) }
    }

    private fun readTitle(attrs: AttributeSet): String? {
        val res = attrs.getAttributeResourceValue(APP_NS, "title", 0)
        return if (res != 0) context.getString(res) else attrs.getAttributeValue(APP_NS, "title")
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    /**
     * Replaces the action icons with these, in order, and shows the action row.
     */
    fun setRightActionIcons(icons: List<RightActionIcon>) {
        clearRightActionIcons()
        for (icon in icons) {
            val view = ImageView(context).apply {
                setImageResource(icon.icon)
                val pad = 12.getDp()
                setPadding(pad, pad, pad, pad)
                setOnClickListener { icon.onClick() }
            }
            rightIcons[icon.id] = view
            right.addView(view, LinearLayout.LayoutParams(48.getDp(), 48.getDp()))
        }
        setRightShowOrHide(true)
    }

    /** Changes the drawable of the icon with this id; an unknown id changes nothing. */
    fun updateRightActionIcon(id: String, icon: Int) {
        rightIcons[id]?.setImageResource(icon)
    }

    fun clearRightActionIcons() {
        rightIcons.clear()
        right.removeAllViews()
    }

    fun setRightShowOrHide(show: Boolean) {
        right.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun goBack() {
        var ctx: Context? = context
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        when (ctx) {
            is ComponentActivity -> ctx.onBackPressedDispatcher.onBackPressed()
            is Activity -> ctx.finish()
        }
    }

    private companion object {
        const val APP_NS = "http://schemas.android.com/apk/res-auto"
    }
}
