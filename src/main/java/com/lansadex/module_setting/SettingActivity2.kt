package com.lansadex.module_setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_route.ModuleRoute

/**
 * 设置页面的宿主：只放一个容器，里面是 ModuleRoute.SETTING2 路由得到的设置 Fragment
 */
class SettingActivity2 : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity2::class.java).apply {
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = ARouter.getInstance().build(ModuleRoute.SETTING2).navigation() as Fragment
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }
}
