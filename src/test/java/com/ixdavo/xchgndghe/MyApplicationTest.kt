/*
 * Checks under Robolectric that starting the app's application class filled AppConfigInfo's name
 * and channel, wrote an empty JSON object under WEB_PRIVACY_DATA in MMKV, and registered ARouter's
 * autowired service route, while an unknown path stays unregistered.
 */
package com.ixdavo.xchgndghe

import org.robolectric.RuntimeEnvironment
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_route.ModuleRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun startFillsTheConfigAndRegistersArouterRoutes() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertEquals("纤纤壁纸选", AppConfigInfo.APP_NAME)
        assertEquals("HW", AppConfigInfo.CHANNEL)
        // The read default is "", so getting "{}" back shows the start really wrote the value.
        assertEquals("{}", MMKVUtils.get("WEB_PRIVACY_DATA", ""))
        assertTrue(ModuleRoute.hasRoute("/arouter/service/autowired"))
        assertFalse(ModuleRoute.hasRoute("/nowhere/route/none"))
    }
}
