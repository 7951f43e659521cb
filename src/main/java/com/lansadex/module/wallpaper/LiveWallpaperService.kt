/*
 * Plays the downloaded wallpaper video behind the home screen. Each engine opens a muted, looping
 * MediaPlayer on its surface once that surface exists. The player starts only after asynchronous
 * preparation, and only while the wallpaper is visible. It is released when the surface goes away,
 * and the prepared flag is the state these callbacks share.
 */
package com.lansadex.module.wallpaper

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/**
 * 动态壁纸服务：循环、静音播放下载好的视频（WallpaperModel.downloadLiveWallpaper 保存的文件）
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val file = WallpaperUtils.liveWallpaperFile(this@LiveWallpaperService)
            // With no downloaded file yet, the engine keeps no player, so visibility changes do
            // nothing.
            if (!file.exists()) return
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(file.absolutePath)
                isLooping = true
                setVolume(0f, 0f)
                // Preparation can finish while the wallpaper is hidden; in that case playback
                // waits for onVisibilityChanged to start it.
                setOnPreparedListener { prepared = true; if (isVisible) it.start() }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            if (prepared) { if (visible) p.start() else p.pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            prepared = false
            super.onSurfaceDestroyed(holder)
        }
    }
}
