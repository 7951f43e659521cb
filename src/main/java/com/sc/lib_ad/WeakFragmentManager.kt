/*
 * Two sets whose backing WeakHashMap keys do not keep a fragment or activity alive. Entries vanish
 * after garbage collection without any remove call. add, remove and isActive only change or query
 * membership. Nothing here is synchronized.
 */
package com.sc.lib_ad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Collections
import java.util.WeakHashMap

/**
 * 记录已展示信息流广告的 Fragment（弱引用，Fragment 回收后自动移除）
 */
class WeakFragmentManager {
    private val fragments: MutableSet<Fragment> = Collections.newSetFromMap(WeakHashMap())

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun removeFragment(fragment: Fragment) {
        fragments.remove(fragment)
    }

    fun isActive(fragment: Fragment): Boolean = fragments.contains(fragment)
}

/**
 * 记录已展示信息流广告的 FragmentActivity（弱引用）
 */
class WeakFragmentActivityManager {
    private val activities: MutableSet<FragmentActivity> = Collections.newSetFromMap(WeakHashMap())

    fun addFragmentActivity(activity: FragmentActivity) {
        activities.add(activity)
    }

    /**
     * The parameter is nullable, and removing null does nothing.
     */
    fun removeFragmentActivity(activity: FragmentActivity?) {
        activities.remove(activity)
    }

    fun isActive(activity: FragmentActivity): Boolean = activities.contains(activity)
}
