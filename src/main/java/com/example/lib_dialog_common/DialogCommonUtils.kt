package com.example.lib_dialog_common

import android.view.Gravity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.lansadex.lib_base.recycler.getDp as dp

/**
 * The app's common dialogs, over DialogX.
 */
object DialogCommonUtils {

    /**
     * A centred tip with a cancel and a confirm button; okColor (a colour, or null for the
     * style's) colours the confirm text. The callback gets true for confirm, false for cancel.
     */
    fun dialogTip(
        title: String,
        message: String,
        cancel: String,
        ok: String,
        okColor: Int? = null,
        callback: (Boolean) -> Unit
    ) {
        val dialog = MessageDialog.show(title, message, ok, cancel)
            .setMessageTextInfo(TextInfo().apply { gravity = Gravity.CENTER })
            .setOkButtonClickListener { _, _ ->
                callback(true)
                false
            }
            .setCancelButtonClickListener { _, _ ->
                callback(false)
                false
            }
        okColor?.let { dialog.setOkTextInfo(TextInfo().apply { fontColor = it }) }
    }

    fun getDp(value: Int): Int = value.dp()
}
