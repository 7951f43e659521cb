/*
 * Lets subclasses install this app's live wallpaper: setupLiveWallpaper clears it if it is already
 * running, then launches the intent built by WallpaperUtils through a result launcher. The
 * launcher's callback reports success only when the live wallpaper service is running afterwards.
 */
package com.lansadex.module.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.utils.LoggerUtils
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 动态壁纸基础设置页面
 */
abstract class BaseWallpaperActivity<VM : BaseViewModel, VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB,
    viewModelClass: Class<VM>? = null,
) : BaseActivity<VM, VB>(inflater, viewModelClass) {

    // 动态壁纸设置启动器
    private lateinit var setWallpaperLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // registerForActivityResult must run before the activity starts, so it happens here, ahead
        // of super.onCreate.
        setWallpaperLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                LoggerUtils.d(it.resultCode)
                // On the VIVO channel the result is only logged, and no tip is shown.
                if (AppConfigInfo.CHANNEL == "VIVO") return@registerForActivityResult
                // RESULT_OK alone does not count as success; the service check below decides.
                if (it.resultCode == Activity.RESULT_OK) {
                    // 检测动态壁纸服务是否运行
                    if (WallpaperUtils.isLiveRunning(this, packageName)) {
                        TipDialog.show("设置壁纸成功!", WaitDialog.TYPE.SUCCESS)
                    } else TipDialog.show("设置壁纸失败!", WaitDialog.TYPE.ERROR)
                } else TipDialog.show("设置壁纸失败!", WaitDialog.TYPE.ERROR)
            }
        super.onCreate(savedInstanceState)
    }

    /**
     * 配置 - 自定义动态壁纸
     */
    protected fun setupLiveWallpaper() {
        if (WallpaperUtils.isLiveRunning(this, packageName)) {
            val wallpaperManager = WallpaperManager.getInstance(this)
            wallpaperManager.clear()
        }
        // The lateinit launcher is set only in onCreate, so calling this any earlier throws.
        setWallpaperLauncher.launch(WallpaperUtils.setupLiveWallpaper(this))
    }
}
