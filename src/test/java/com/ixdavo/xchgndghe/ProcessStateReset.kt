package com.ixdavo.xchgndghe

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031ImportLibrary
import com.lansadex.module_yuanweibizhiyuan.data.YWBZY1031SpStore
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes MyApplication anew for every test in one process, while Koin, ARouter,
 * utilcodex and the YWBZY store and import library keep process-wide state that a device sets up
 * once: before each test's app starts, Koin is stopped, and the others let go of the last app, so
 * that they work with this one.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
        YWBZY1031SpStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (YWBZY1031SpStore::class.java.getDeclaredField("removedCache").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        (YWBZY1031ImportLibrary::class.java.getDeclaredField("ready").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }
}
