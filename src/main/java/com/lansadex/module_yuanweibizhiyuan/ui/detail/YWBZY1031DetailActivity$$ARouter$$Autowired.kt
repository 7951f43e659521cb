/*
 * Copies the "wallpaperId" string extra from the target activity's launch intent into its
 * wallpaperId field when ARouter.inject is called on that activity.
 */
package com.lansadex.module_yuanweibizhiyuan.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入类，ARouter 按类名查找。
 */
class `YWBZY1031DetailActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as YWBZY1031DetailActivity
		// Without extras or without that key, the field keeps the value it already holds.
		substitute.wallpaperId =
			if (target.intent.extras == null) substitute.wallpaperId
			else target.intent.extras!!.getString("wallpaperId", substitute.wallpaperId)
	}
}
