/*
 * Configures this Android app's process-wide settings when the application starts. The base
 * class's initNormalSdk hook runs the setup steps in a fixed order. App and privacy fields are
 * written into shared static holders first. DialogX styling, a Logger adapter and an empty Koin
 * container are set up after them. Several values are hard-coded here and must be kept in sync by
 * hand: the channel, the app name and the debug flag.
 */
package com.ixdavo.xchgndghe

import android.view.Gravity
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.PrivacyConstantsUtils
import com.google.gson.JsonObject
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MyApplication:BaseApplication() {

    /**
     * Forces light mode whatever the system night setting is.
     */
    override fun getDayNightMode(): Int = AppCompatDelegate.MODE_NIGHT_NO

    /**
     * Must match AppConfigInfo.CHANNEL, which initAppInfo sets to the same literal.
     */
    override fun getChannel(): String {
        return "HW"
    }

    override fun getHttpHost(): String {
        return ""
    }

    /**
     * The super call runs before the app-specific steps, and config fields are filled in before
     * the libraries that follow are initialised.
     */
    override fun initNormalSdk() {
        super.initNormalSdk()
        initAppInfo()
        initPrivacy()
        initDialogX()
        initLogger()
        initKoin()
    }

    private fun initKoin() {
        // Koin allows only one start per process, and the single module passed here registers no
        // definitions.
        startKoin {
            androidLogger()
            modules(module { })
            androidContext(this@MyApplication)
        }
    }

    private fun initDialogX() {
        DialogX.init(this)
        val textInfo = TextInfo()
        // Because titleTextInfo is a global DialogX setting, every dialog title is centred.
        textInfo.gravity = Gravity.CENTER
        DialogX.titleTextInfo = textInfo
    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder().tag(AppUtils.getAppName()).build()
        // The adapter is registered, but isLoggable returns false for every priority, so nothing
        // is printed; changing that return value re-enables output.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // Logging is turned off entirely
                return false
            }
        })
    }

    override fun initThirdSdk() {
        super.initThirdSdk()
    }

    private fun initAppInfo() {
        AppConfigInfo.APPLICATION_ID = "com.ixdavo.xchgndghe"
        AppConfigInfo.APP_COMPANY = "王明"
        // Kept consistent with appIsDebug, which also returns false.
        AppConfigInfo.APP_DEBUG = false
        AppConfigInfo.APP_NAME = "纤纤壁纸选"
        AppConfigInfo.CHANNEL = "HW"
        AppConfigInfo.VERSION_CODE = 2
        AppConfigInfo.ALI_LOGIN_KEY = ""
        AppConfigInfo.WECHAT_APP_ID = ""
        AppConfigInfo.WECHAT_APP_SECRET = ""
        AppConfigInfo.BASE_DEBUG_URL = "https:///api/v1_test/"
        AppConfigInfo.BASE_RELEASE_URL = "https:///api/v1/"
        AppConfigInfo.HTTP_HOST = ""
        AppConfigInfo.showBuyAgreement = false
        AppConfigInfo.showSubscribeAgreement = false
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = ""
        AppConfigInfo.PRIVACY_URL = "https://config.example/an-app/app-config/com-ixdavo-xchgndghe/HWprivacyPolicy.html"
        AppConfigInfo.USER_PROTOCOL_URL = "https://config.example/an-app/app-config/com-ixdavo-xchgndghe/HWuserPolicy.html"
        AppConfigInfo.RESOURCE_MODE = 0
    }

    private fun initPrivacy() {
        PrivacyConstantsUtils.appName = "纤纤壁纸选"
        PrivacyConstantsUtils.companyName = "王明"
        PrivacyConstantsUtils.vipContent = ""
        PrivacyConstantsUtils.vipDesc = ""
        // Overwrites the stored value with the serialized empty JSON object on every launch.
        MMKVUtils.save("WEB_PRIVACY_DATA", GsonUtils.toJson(JsonObject()))
    }

    override fun appIsDebug(): Boolean {
        return false
    }
}
