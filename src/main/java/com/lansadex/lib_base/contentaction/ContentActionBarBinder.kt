/*
 * Builds the right-side action icons of a TitleBar2 from the item carried in an Intent.
 * ContentActionItemFactory reads the item, ContentActionConfig decides from the item's tag which
 * of like, favorite and export to show, and ContentActionStore holds the liked and favorited
 * state. Each icon's click handler changes that state and then swaps its own icon in place by id.
 * Export first asks for confirmation and shows a wait dialog. It then gets a bitmap from one of
 * three providers and hands it to ContentExportBridge, whose callback closes the wait dialog and
 * reports the result.
 */
package com.lansadex.lib_base.contentaction

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.R
import com.lansadex.lib_base.widget.TitleBar2
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

object ContentActionBarBinder {

    /**
     * These ids go to TitleBar2 twice: once when the icon is created and again in
     * updateRightActionIcon. Changing a value here changes both uses, and the ids must stay
     * distinct so each update reaches the right icon.
     */
    private const val TAG_EXPORT = "content_action_export"
    private const val TAG_LIKE = "content_action_like"
    private const val TAG_FAVORITE = "content_action_favorite"

    fun bind(
        context: Context,
        titleBar: TitleBar2,
        intent: Intent?,
        exportBitmapProvider: (() -> Bitmap?)? = null,
        exportViewProvider: (() -> View?)? = null,
        exportBitmapAsyncProvider: (((Bitmap?) -> Unit) -> Unit)? = null
    ) {
        val item = ContentActionItemFactory.readItem(intent)
        val tag = item?.tag
        // Like and favorite need a parsed item because their handlers use item.id. Export checks
        // only the tag, but a null item gives a null tag, and shouldShowExport(null) is false, so
        // all three stay hidden.
        val showLike = ContentActionConfig.shouldShowLike(tag) && item != null
        val showFavorite = ContentActionConfig.shouldShowFavorite(tag) && item != null
        val showExport = ContentActionConfig.shouldShowExport(tag)

        // With nothing enabled, the bar is emptied and hidden. This keeps icons from an earlier
        // bind on the same bar from lingering.
        if (!showLike && !showFavorite && !showExport) {
            titleBar.clearRightActionIcons()
            titleBar.setRightShowOrHide(false)
            return
        }

        val icons = mutableListOf<TitleBar2.RightActionIcon>()
        if (showLike && item != null) {
            icons += TitleBar2.RightActionIcon(
                id = TAG_LIKE,
                icon = if (ContentActionStore.isLiked(item.id)) {
                    R.mipmap.default_icon_0723_yi_dian_zan
                } else {
                    R.mipmap.default_icon_0723_wei_dian_zan
                }
            ) {
                // toggleLike returns the new state. The icon and the toast follow that returned
                // value instead of reading the store again.
                val liked = ContentActionStore.toggleLike(item)
                titleBar.updateRightActionIcon(
                    id = TAG_LIKE,
                    icon = if (liked) R.mipmap.default_icon_0723_yi_dian_zan else R.mipmap.default_icon_0723_wei_dian_zan
                )
                ToastUtils.showShort(if (liked) "已点赞" else "已取消点赞")
            }
        }
        if (showFavorite && item != null) {
            icons += TitleBar2.RightActionIcon(
                id = TAG_FAVORITE,
                icon = if (ContentActionStore.isFavorited(item.id)) {
                    R.mipmap.default_icon_0723_yi_shou_cang
                } else {
                    R.mipmap.default_icon_0723_wei_shou_cang
                }
            ) {
                val favorited = ContentActionStore.toggleFavorite(item)
                titleBar.updateRightActionIcon(
                    id = TAG_FAVORITE,
                    icon = if (favorited) R.mipmap.default_icon_0723_yi_shou_cang else R.mipmap.default_icon_0723_wei_shou_cang
                )
                ToastUtils.showShort(if (favorited) "已收藏" else "已取消收藏")
            }
        }
        if (showExport) {
            icons += TitleBar2.RightActionIcon(
                id = TAG_EXPORT,
                icon = R.mipmap.default_icon_0723_dao_chu
            ) {
                // The check runs on tap, not at bind time. The export icon still shows when the
                // module is absent and only reports it with a toast when clicked.
                if (!ContentExportBridge.isPdfModuleAvailable()) {
                    ToastUtils.showShort("导出功能需要module_pdf支持")
                    return@RightActionIcon
                }

                // The name is generated once, so the path shown in the dialog and the file that
                // gets written use the same name.
                val fileName = ContentExportBridge.createDefaultExportFileName()
                val location = ContentExportBridge.getExportPathHint(fileName)
                val textInfo = TextInfo().apply {
                    gravity = Gravity.CENTER
                }
                MessageDialog.show(
                    "提示",
                    "页面内容将导出至目录：$location",
                    "确定",
                    "取消"
                ).setTitleTextInfo(textInfo)
                    .setMessageTextInfo(textInfo)
                    .setOkButtonClickListener { _, _ ->
                        WaitDialog.show("导出中...")
                        // The async provider takes precedence. Otherwise the direct bitmap
                        // provider is used, and the view is captured only if that provider is
                        // absent or returns null. A null bitmap is still passed to
                        // exportAndFinish.
                        if (exportBitmapAsyncProvider != null) {
                            exportBitmapAsyncProvider { bitmap ->
                                exportAndFinish(context, fileName, bitmap)
                            }
                        } else {
                            val bitmap = exportBitmapProvider?.invoke()
                                ?: ContentExportBridge.captureView(exportViewProvider?.invoke())
                            exportAndFinish(context, fileName, bitmap)
                        }
                        // In DialogX, returning false lets the message dialog close after OK.
                        // Returning true would keep it open behind the wait dialog.
                        false
                    }
            }
        }
        // Replaces the bar's icons with this list, ordered like, favorite, export.
        titleBar.setRightActionIcons(icons)
    }

    /**
     * Both bitmap paths end here. The wait dialog opened in the OK handler is dismissed only in
     * this callback, so any new path must also call this method.
     */
    private fun exportAndFinish(context: Context, fileName: String, bitmap: Bitmap?) {
        ContentExportBridge.exportBitmap(
            context = context,
            bitmap = bitmap,
            fileName = fileName
        ) { success, message ->
            WaitDialog.dismiss()
            ToastUtils.showShort(if (success) "导出成功" else message)
        }
    }
}
