package com.ixdavo.xchgndghe

import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes MyApplication anew for every test in one process, while Koin and ARouter keep
 * process-wide state that a device sets up once: before each test's app starts, Koin is stopped
 * and ARouter is let initialise again, so that it navigates from this test's app.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}
