package app.media.bundle

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ralsavex.zennolio.common.media.vo.MediaVo

/**
 * The extras that carry the media list and the selected index to the preview page.
 */
object MediaBundleHelper {
    private const val KEY_PREVIEW_MEDIA_LIST = "preview_media_list"
    private const val KEY_PREVIEW_SELECTED_INDEX = "preview_selected_index"
    private const val KEY_PREVIEW_MEDIA = "preview_media"

    @JvmStatic
    fun putPreviewMedia(intent: Intent, mediaList: ArrayList<MediaVo>, selectedIndex: Int): Intent {
        intent.putParcelableArrayListExtra(KEY_PREVIEW_MEDIA_LIST, mediaList)
        intent.putExtra(KEY_PREVIEW_SELECTED_INDEX, selectedIndex)
        return intent
    }

    /** The list put by [putPreviewMedia]; an intent without one gives an empty list. */
    @JvmStatic
    fun getPreviewMediaList(intent: Intent?): ArrayList<MediaVo> {
        intent ?: return arrayListOf()
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(KEY_PREVIEW_MEDIA_LIST, MediaVo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<MediaVo>(KEY_PREVIEW_MEDIA_LIST)
        }
        return list ?: arrayListOf()
    }

    /** The index put by [putPreviewMedia]; 0 when the intent carries none. */
    @JvmStatic
    fun getPreviewSelectedIndex(intent: Intent?): Int {
        return intent?.getIntExtra(KEY_PREVIEW_SELECTED_INDEX, 0) ?: 0
    }

    /** The arguments of a one-media preview page (image or video). */
    @JvmStatic
    fun createMediaBundle(media: MediaVo): Bundle {
        return Bundle().apply { putParcelable(KEY_PREVIEW_MEDIA, media) }
    }

    /** The media put by [createMediaBundle]; null when the arguments carry none. */
    @JvmStatic
    fun getMedia(arguments: Bundle?): MediaVo? {
        arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(KEY_PREVIEW_MEDIA, MediaVo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable(KEY_PREVIEW_MEDIA)
        }
    }
}
