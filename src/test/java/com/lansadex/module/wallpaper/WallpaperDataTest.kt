/*
 * Checks WallpaperModel's queries and favourites against the shipped rows, and
 * WallpaperUtils.getImageUrl against a local ImageHost serving stubs/imagehost/files. Every model
 * call answers through a callback, so await() passes one that records the answer and asserts it
 * arrives on the main thread, then idles the main looper until the answer comes.
 */
package com.lansadex.module.wallpaper

import android.os.Looper
import com.lansadex.lib_base.constants.AppConfigInfo
import imagehost.ImageHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WallpaperDataTest {
    /** Runs the main looper until the model's callback has answered (on the main thread). */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // NONE, a private marker object, tells no answer yet apart from a callback that answers
        // null.
        var result: Any? = NONE
        call {
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            result = it
        }
        // Up to 500 rounds of 10 ms, about five seconds, before failing with no answer.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result !== NONE) @Suppress("UNCHECKED_CAST") return result as T
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun shippedRowsAnswerTheQueries() {
        val model = WallpaperModel()
        // getAllWallpaper lists ids 9 down to 1, highest first.
        assertEquals((9 downTo 1).toList(), await { model.getAllWallpaper(it) }.map { it.id })
        assertEquals(listOf("雪山日落", "湖畔晨雾"), await { model.getDataByClassify("风景", it) }.map { it.title })
        // CustomSqlType's queries read mobilejingbizhi: 猫 by title or tags, 其他动物 leaves out cats, dogs and birds
        assertEquals(listOf(3), await { model.getCustomSQLType("猫", 30, it) }.map { it.id })
        assertEquals(listOf(6), await { model.getCustomSQLType("其他动物", null, it) }.map { it.id })
        // getDataMao reads the live rows, newest time_index first
        assertEquals(listOf(3, 2, 1), await { model.getDataMao(it) }.map { it.id })
        // getDataMeiYue reads the live rows of the given month
        assertEquals(listOf(2), await { model.getDataMeiYue(4, it) }.map { it.id })
    }

    @Test
    fun collectRoundTrip() {
        val model = WallpaperModel()
        assertTrue(await { model.collect(false, 7, it) })
        assertTrue(await { model.isCollect(false, 7, it) })
        // Image and live favourites are kept apart: id 7 saved as an image is not a live
        // favourite.
        assertEquals(false, await { model.isCollect(true, 7, it) })
        assertEquals(listOf("樱花少女"), await { model.getAllCollect(it) }.map { it.title })
        // a live favourite is read from the live rows
        assertTrue(await { model.collect(true, 2, it) })
        assertEquals(listOf("live/2.png"), await { model.getLiveAllCollect(it) }.map { it.videoUrl })
        assertTrue(await { model.unCollect(false, 7, it) })
        assertEquals(false, await { model.isCollect(false, 7, it) })
    }

    @Test
    fun imageUrlIsServedByTheStubHost() {
        val root = File("stubs/imagehost/files")
        // Port 0 lets the system pick a free port, read back from server.address.
        val server = ImageHost.start("127.0.0.1", 0, root)
        try {
            // Pointing HTTP_HOST at the local server makes the built URL fetch from it; the bytes
            // must match the file on disk.
            AppConfigInfo.HTTP_HOST = "http://127.0.0.1:${server.address.port}/"
            val row = await { WallpaperModel().getAllWallpaper(it) }.last()
            val url = await<String> { WallpaperUtils.getImageUrl(row.videoUrl!!, it) }
            assertArrayEquals(File(root, row.videoUrl!!).readBytes(), URL(url).readBytes())
        } finally {
            server.stop(0)
        }
    }

    private companion object {
        val NONE = Any()
    }
}
