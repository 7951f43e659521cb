package com.ixdavo.xchgndghe

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes MyApplication anew for every test in one process, while Koin, ARouter and
 * utilcodex keep process-wide state that a device sets up once: before each test's app starts,
 * Koin is stopped, and ARouter and utilcodex let go of the last app, so that they work with this one.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
    }
}
