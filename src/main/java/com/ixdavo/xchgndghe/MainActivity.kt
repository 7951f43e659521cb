/*
 * Builds the app's main screen as a five-page pager with a tab bar over it. Pages come from
 * constructor references, so getItem makes a new fragment only when the fragment manager holds
 * none for that position, and setContainer links the tab bar to the pager.
 */
package com.ixdavo.xchgndghe

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jpeng.jptabbar.JPTabBar
import com.lansadex.module_yuanweibizhiyuan.ui.category.YWBZY1031CategoryFragment
import com.lansadex.module_yuanweibizhiyuan.ui.challenge.YWBZY1031ChallengeFragment
import com.lansadex.module_yuanweibizhiyuan.ui.home.YWBZY1031HomeFragment
import com.lansadex.module_yuanweibizhiyuan.ui.lab.YWBZY1031LabFragment
import com.lansadex.module_yuanweibizhiyuan.ui.mine.YWBZY1031MineFragment

/**
 * 启动页宿主：viewPager 放五个 Tab（首页、分类、挑战、作品、我的），jpBar 与之联动。
 * YWBZY1031TabNav 按这两个 id 查找并切换。
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val pages = listOf<() -> Fragment>(
            ::YWBZY1031HomeFragment, ::YWBZY1031CategoryFragment, ::YWBZY1031ChallengeFragment,
            ::YWBZY1031LabFragment, ::YWBZY1031MineFragment,
        )
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // A limit of 4 keeps every other page alive, so switching tabs never rebuilds a page's
        // view; with the flag below, only the visible page is resumed.
        pager.offscreenPageLimit = pages.size - 1
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]()
        }
        findViewById<JPTabBar>(R.id.jpBar).apply {
            setContainer(pager)
            // Titles must stay in the order of pages, since a tab's index is the pager position it
            // selects.
            setTitles("首页", "分类", "挑战", "作品", "我的").generate()
        }
    }
}
