/*
 * Writes a page title and optional subtitle into header views found by id; if root has no title
 * child but is itself a TextView, the title goes into root.
 */
package com.lansadex.module_yuanweibizhiyuan.util

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.lansadex.module_yuanweibizhiyuan.R

object YWBZY1031PageTitle {

    fun bind(root: View, title: String, subtitle: String? = null) {
        val tvTitle = root.findViewById<TextView?>(R.id.tv_page_title) ?: (root as? TextView)
        tvTitle?.text = title
        val tvSub = root.findViewById<TextView?>(R.id.tv_page_subtitle)
        if (tvSub != null) {
            // A blank subtitle counts as absent, hiding the view and clearing its text.
            val sub = subtitle?.takeIf { it.isNotBlank() }
            tvSub.isVisible = sub != null
            tvSub.text = sub ?: ""
        }
    }
}
