/*
 * Renders a View into a bitmap and passes it to a PDF exporter in an optional module, found by
 * class name at runtime. exportBitmap checks the config, then exporter presence, then the bitmap,
 * and stops at the first failure. Results go to onResult when it is given and to a toast
 * otherwise. The other helpers give a public Documents folder named after the app, a timestamped
 * default file name and storage-relative path hints for display.
 */
package com.lansadex.lib_base.contentaction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.utils.d260326.FileManager
import java.io.File

object ContentExportBridge {

    private const val EXPORTER_CLASS = "com.example.module_pdf.export.ContentPdfExporter"
    private const val TOAST_NEED_PDF = "导出功能需要module_pdf支持"

    /**
     * Only the class name is checked. If the method signature differs, the reflective call in
     * exportBitmap fails and reports through onFailure.
     */
    fun isPdfModuleAvailable(): Boolean {
        return try {
            Class.forName(EXPORTER_CLASS)
            true
        } catch (_: ClassNotFoundException) {
            false
        }
    }

    fun exportBitmap(
        context: Context,
        bitmap: Bitmap?,
        fileName: String? = null,
        onResult: ((Boolean, String?) -> Unit)? = null
    ) {
        if (!ContentActionConfig.isExportConfigured()) {
            notifyResult(onResult, false, "导出功能未开启")
            return
        }
        if (!isPdfModuleAvailable()) {
            notifyResult(onResult, false, TOAST_NEED_PDF)
            return
        }
        if (bitmap == null) {
            notifyResult(onResult, false, "没有可导出的内容")
            return
        }

        // The PDF module is optional, so its exporter is called via reflection
        runCatching {
            val clazz = Class.forName(EXPORTER_CLASS)
            val method = clazz.getMethod(
                "exportBitmapToExternalSimple",
                Context::class.java,
                Bitmap::class.java,
                String::class.java
            )
            // The null receiver means a static method. fileName may be passed through as null, and
            // a non-String result becomes null and is reported as a failure.
            val path = method.invoke(null, context, bitmap, fileName) as? String
            if (!path.isNullOrBlank()) {
                // invoke returns Unit, so the toast runs only when onResult is null.
                onResult?.invoke(true, path) ?: ToastUtils.showShort("已保存至:$path")
            } else {
                notifyResult(onResult, false, "导出失败")
            }
        }.onFailure { throwable ->
            // Reflection wraps the exporter's own error, which carries the message.
            notifyResult(onResult, false, (throwable.cause ?: throwable).message ?: "导出失败")
        }
    }

    private fun notifyResult(onResult: ((Boolean, String?) -> Unit)?, success: Boolean, message: String) {
        if (onResult != null) {
            onResult.invoke(success, message)
        } else {
            ToastUtils.showShort(message)
        }
    }

    fun captureView(view: View?): Bitmap? {
        if (view == null) return null
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so null is returned early.
        val width = view.width.takeIf { it > 0 } ?: return null
        val height = view.height.takeIf { it > 0 } ?: return null
        // runCatching catches any Throwable, so a failed allocation or a draw error gives null.
        return runCatching {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            bitmap
        }.getOrNull()
    }

    fun getExportDocumentDir(): File {
        return FileManager.getExternalPublicDir(
            Environment.DIRECTORY_DOCUMENTS,
            AppUtils.getAppName()
        )
    }

    fun createDefaultExportFileName(): String {
        return "${System.currentTimeMillis()}.pdf"
    }

    fun getExportDocumentDirHint(): String {
        val absolutePath = getExportDocumentDir().absolutePath
        val storageRoot = Environment.getExternalStorageDirectory().absolutePath
        // For example, /storage/emulated/0/Documents/App under the root /storage/emulated/0 gives
        // Documents/App.
        return if (absolutePath.startsWith(storageRoot)) {
            absolutePath.removePrefix(storageRoot).trimStart('/')
        } else {
            "${Environment.DIRECTORY_DOCUMENTS}/${AppUtils.getAppName()}"
        }
    }

    fun getExportPathHint(fileName: String): String {
        // The check ignores case, so report.PDF stays as is and report becomes report.pdf.
        val finalFileName = if (fileName.endsWith(".pdf", ignoreCase = true)) fileName else "$fileName.pdf"
        return "${getExportDocumentDirHint()}/$finalFileName"
    }
}
