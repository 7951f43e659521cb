package com.lansadex.lib_base.utils

import com.orhanobut.logger.Logger

/**
 * The app's log, through Logger (set up by the application).
 */
object LoggerUtils {
    fun d(message: Any?) = Logger.d(message)

    fun e(throwable: Throwable, message: String) = Logger.e(throwable, message)
}
