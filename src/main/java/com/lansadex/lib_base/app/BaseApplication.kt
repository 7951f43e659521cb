package com.lansadex.lib_base.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.constants.AppConfigInfo
import com.tencent.mmkv.MMKV

/**
 * Starts MMKV and ARouter, then runs the app's own setup: initNormalSdk, then initThirdSdk.
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(getDayNightMode())
        AppConfigInfo.CHANNEL = getChannel()
        AppConfigInfo.HTTP_HOST = getHttpHost()
        MMKV.initialize(this)
        initARouter()
        initNormalSdk()
        initThirdSdk()
    }

    private fun initARouter() {
        if (appIsDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // Registers the route tables that arouter-compiler wrote (module "app") and ARouter's own
        // ("arouterapi"), the way ARouter's Gradle plugin would; its scan of dex files still runs
        // on a device, and finds nothing on the JVM.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("app", "arouterapi")) {
            for (kind in listOf("Root", "Providers", "Interceptors")) {
                val name = "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module"
                // a module without routes, providers or interceptors has no such class
                if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
            }
        }
        ARouter.init(this)
    }

    open fun getDayNightMode(): Int = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

    open fun getChannel(): String = ""

    open fun getHttpHost(): String = ""

    open fun initNormalSdk() {}

    open fun initThirdSdk() {}

    open fun appIsDebug(): Boolean = false
}
