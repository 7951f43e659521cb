package com.ixdavo.xchgndghe

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes MyApplication anew for every test in one process, and MyApplication starts
 * Koin, which may run once per process: stop the last test's Koin before each test's app starts.
 */
class StopKoinBeforeEachApp : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
