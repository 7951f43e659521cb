package com.jpeng.jptabbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Stand-in for JPTabBar (com.jpeng:jptabbar), which no registry here serves: a row of text tabs
 * tied to a ViewPager. Only the members the app's host calls: setTitles, generate, setContainer,
 * setSelectTab.
 */
class JPTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var titles: Array<out String> = emptyArray()
    private var pager: ViewPager? = null

    fun setTitles(vararg titles: String): JPTabBar = apply { this.titles = titles }

    /** Builds one tab per title; pressing a tab moves the pager. */
    fun generate() {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { pager?.currentItem = index; setSelectTab(index) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        setSelectTab(pager?.currentItem ?: 0)
    }

    /** The tab follows the pager when it moves. */
    fun setContainer(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setSelectTab(position)
        })
    }

    fun setSelectTab(index: Int) {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == index
            tab.setTextColor(if (i == index) Color.parseColor("#5A4578") else Color.parseColor("#8B7FA8"))
            tab.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
