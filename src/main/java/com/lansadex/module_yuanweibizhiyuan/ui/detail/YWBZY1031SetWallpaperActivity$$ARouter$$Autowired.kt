/*
 * Copies the wallpaperId, fromDraft and preferredTarget extras from the launching intent onto a
 * YWBZY1031SetWallpaperActivity when ARouter injects it. Each field keeps its current value when
 * its extra is missing or the intent has no extras.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YWBZY1031SetWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other target type.
        val substitute = target as YWBZY1031SetWallpaperActivity
        substitute.wallpaperId = substitute.intent.extras?.getString(
            "wallpaperId",
            substitute.wallpaperId
        ) ?: substitute.wallpaperId
        // getBooleanExtra falls back to the default by itself, so no null guard is needed here.
        substitute.fromDraft = substitute.intent.getBooleanExtra(
            "fromDraft",
            substitute.fromDraft
        )
        substitute.preferredTarget = substitute.intent.extras?.getString(
            "preferredTarget",
            substitute.preferredTarget
        ) ?: substitute.preferredTarget
    }
}
