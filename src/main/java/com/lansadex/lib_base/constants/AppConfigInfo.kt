package com.lansadex.lib_base.constants

/**
 * The app's settings, filled in by the application at start and read by the modules.
 */
object AppConfigInfo {
    var APPLICATION_ID = ""
    var APP_COMPANY = ""
    var APP_DEBUG = false
    var APP_NAME = ""
    var CHANNEL = ""
    var VERSION_CODE = 0
    var ALI_LOGIN_KEY = ""
    var WECHAT_APP_ID = ""
    var WECHAT_APP_SECRET = ""
    var BASE_DEBUG_URL = ""
    var BASE_RELEASE_URL = ""

    /** The host that relative image paths of the wallpaper database are resolved against. */
    var HTTP_HOST = ""
    var showBuyAgreement = false
    var showSubscribeAgreement = false
    var SUBSCRIBE_AGREEMENT_URL = ""
    var PRIVACY_URL = ""
    var USER_PROTOCOL_URL = ""

    /** 0: wallpapers come from the database and the image host; otherwise from the assets. */
    var RESOURCE_MODE = 0
}
