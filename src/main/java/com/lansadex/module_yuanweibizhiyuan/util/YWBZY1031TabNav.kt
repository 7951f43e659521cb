/*
 * Switches the host activity's pager to a tab index from a Fragment, resolving view ids by name at
 * runtime. ViewPager and ViewPager2 are called directly, and any other view is driven by
 * reflection on setCurrentItem. The tab bar is updated only after a successful switch, and
 * failures there are swallowed without changing the result.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * 通过资源名在宿主 Activity 中查找 ViewPager 并切换 Tab，同时同步 Tab 栏。
 * 流程：getActivity -> getIdentifier("viewPager" / "jpBar") -> findViewById -> setCurrentItem
 */
object YWBZY1031TabNav {

    const val HOME = 0
    const val CATEGORY = 1
    const val CHALLENGE = 2
    const val WORKS = 3
    const val MINE = 4

    /**
     * @return true 表示已成功切换
     */
    fun switchTo(fragment: Fragment, index: Int): Boolean {
        val act = fragment.activity ?: return false
        // getIdentifier returns 0 when no id with that name exists in the activity's package.
        val pagerId = act.resources.getIdentifier("viewPager", "id", act.packageName)
        if (pagerId == 0) return false
        val viewPager = act.findViewById<View?>(pagerId) ?: return false

        // Clamped to the HOME..MINE range.
        val safeIndex = index.coerceIn(HOME, MINE)
        var ok = false
        when (viewPager) {
            is ViewPager2 -> {
                // Passing false jumps to the page without a smooth-scroll animation.
                viewPager.setCurrentItem(safeIndex, false)
                ok = true
            }
            is ViewPager -> {
                viewPager.setCurrentItem(safeIndex, false)
                ok = true
            }
            else -> {
                ok = invokeSetCurrentItem(viewPager, safeIndex)
            }
        }

        if (ok) {
            syncTabBar(act, safeIndex)
        }
        return ok
    }

    private fun invokeSetCurrentItem(view: View, index: Int): Boolean = try {
        // The two-argument overload is preferred and receives false as its second argument; if
        // that parameter is not boolean, invoke throws and the method returns false.
        val m = view.javaClass.methods.firstOrNull {
            it.name == "setCurrentItem" && it.parameterTypes.size == 2 &&
                it.parameterTypes[0] == Int::class.javaPrimitiveType
        } ?: view.javaClass.methods.firstOrNull {
            it.name == "setCurrentItem" && it.parameterTypes.size == 1 &&
                it.parameterTypes[0] == Int::class.javaPrimitiveType
        }
        if (m == null) false else {
            if (m.parameterTypes.size == 2) m.invoke(view, index, false) else m.invoke(view, index)
            true
        }
    } catch (_: Throwable) {
        false
    }

    private fun syncTabBar(act: Activity, index: Int) {
        val barId = act.resources.getIdentifier("jpBar", "id", act.packageName)
        if (barId == 0) return
        val tabBar = act.findViewById<View?>(barId) ?: return
        try {
            // Matches setSelectTab with one parameter of any type; if invoking it throws, the
            // setCurrentItem fallback is not tried.
            val m = tabBar.javaClass.methods.firstOrNull {
                it.name == "setSelectTab" && it.parameterTypes.size == 1
            }
            if (m != null) {
                m.invoke(tabBar, index)
            } else {
                tabBar.javaClass.methods.firstOrNull {
                    it.name == "setCurrentItem" && it.parameterTypes.size == 1 &&
                        it.parameterTypes[0] == Int::class.javaPrimitiveType
                }?.invoke(tabBar, index)
            }
        } catch (_: Throwable) {
            // 忽略，避免影响主流程
        }
    }
}
