/*
 * Build gathers the picker's options in fields through chained setters, each returning the same
 * builder, and build() turns them into one PictureSelector gallery request. The result callback
 * maps each LocalMedia to a MediaFile and, by the single-mode flag as it stands when the result
 * arrives, passes either the first file to resultListener or the whole list to resultsListener.
 * GlideEngine does the image loading the selector asks for.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Opens PictureSelector's gallery, asking for the media permissions through lib_permission first
 * (createPictureSelectorPermissionsInterceptListener), and hands the chosen files back as
 * MediaUtils.MediaFile. A cancelled pick calls no listener.
 */
object PicSelector {

    /**
     * Holds the context until build, which passes it to PictureSelector.create and to
     * generateLocalMedia.
     */
    class Build(private val context: Context) {
        /**
         * By default the picker is for images, in multiple mode, with 1 to 9 files.
         */
        private var selectType = PictureSelectorUtils.SelectType.Image
        private var singleMode = false
        private var minNum = 1
        private var maxNum = 9
        /**
         * Empty means nothing preselected, since build then skips setSelectedData.
         */
        private var selectedData: List<String> = emptyList()
        /**
         * Only the listener matching the mode is called; one set for the other mode is ignored,
         * and if the matching one is unset the result is dropped.
         */
        private var resultListener: ((MediaUtils.MediaFile) -> Unit)? = null
        private var resultsListener: ((List<MediaUtils.MediaFile>) -> Unit)? = null

        /**
         * selectType also goes to the permission listener factory in build, not only to the mime
         * filter.
         */
        fun selectType(type: PictureSelectorUtils.SelectType) = apply { selectType = type }

        fun isSingleMode(single: Boolean) = apply { singleMode = single }

        /**
         * minNum and maxNum are applied only in multiple mode, and nothing here checks that minNum
         * is at most maxNum.
         */
        fun minNum(num: Int) = apply { minNum = num }

        fun maxNum(num: Int) = apply { maxNum = num }

        /** Paths shown as already chosen. */
        fun setSelectedData(paths: List<String>) = apply { selectedData = paths }

        /** Single mode: the one chosen file. */
        fun setResultListener(listener: (MediaUtils.MediaFile) -> Unit) = apply { resultListener = listener }

        /** Multi mode: the chosen files, in order. */
        fun setResultsListener(listener: (List<MediaUtils.MediaFile>) -> Unit) = apply { resultsListener = listener }

        /**
         * Each call reads the fields as they are now and starts a new gallery request, so build
         * can be called again after changing options.
         */
        fun build() {
            // With no else branch this when compiles only because SelectType has exactly these
            // three entries; adding one means adding a branch here.
            val mimeType = when (selectType) {
                PictureSelectorUtils.SelectType.Image -> SelectMimeType.ofImage()
                PictureSelectorUtils.SelectType.Video -> SelectMimeType.ofVideo()
                PictureSelectorUtils.SelectType.All -> SelectMimeType.ofAll()
            }
            // The single-mode flag sets both the selection mode and isDirectReturnSingle, so the
            // two always agree.
            val model = PictureSelector.create(context)
                .openGallery(mimeType)
                .setImageEngine(GlideEngine)
                .setPermissionsInterceptListener(createPictureSelectorPermissionsInterceptListener(selectType))
                .setSelectionMode(if (singleMode) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDirectReturnSingle(singleMode)
            // In single mode min and max are left unset, so minNum and maxNum have no effect
            // there.
            if (!singleMode) model.setMinSelectNum(minNum).setMaxSelectNum(maxNum)
            if (selectedData.isNotEmpty()) {
                // Each preselected path becomes a LocalMedia through generateLocalMedia before it
                // is handed over.
                model.setSelectedData(selectedData.map { LocalMedia.generateLocalMedia(context, it) })
            }
            model.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A null path or realPath becomes "", so MediaFile fields are never null.
                    val files = result.map { MediaUtils.MediaFile(it.path ?: "", it.realPath ?: "") }
                    // singleMode is read here, when the result arrives; only the first file is
                    // passed on, and an empty result calls nothing.
                    if (singleMode) files.firstOrNull()?.let { resultListener?.invoke(it) }
                    else resultsListener?.invoke(files)
                }

                // Cancelling does nothing, so neither listener hears about it.
                override fun onCancel() = Unit
            })
        }
    }

    /** Loads the selector's thumbnails and previews with Glide. */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * override caps the loaded image at maxWidth by maxHeight pixels.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        /**
         * centerCrop fills the view, cropping whatever does not fit its aspect ratio.
         */
        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Pauses the Glide requests tied to this context until resumeRequests is called.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
