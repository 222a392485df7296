/*
 * Writes and reads selected images, selected videos and a submit flag as Intent extras, each under
 * its own fixed key. The put methods copy lists into ArrayLists. The get methods return null, or
 * false for the flag, when the intent or its extras are missing.
 */
package media.picker.image

import android.content.Intent
import com.ralsavex.module.media.store.base.MediaFile

class IntentMediaHelper {
    companion object {
        private const val bundleKeyImageList = "selectedImages"

        private const val bundleKeySubmitFlag = "submitFlag"

        private const val bundleKeyVideoList = "selectedVideos"

        fun putSelectedImages(intent: Intent, images: List<MediaFile>?) {
            // A null list writes nothing, so any earlier extra under this key stays in place.
            if (images != null) {
                val list = ArrayList<MediaFile>()
                list.addAll(images)
                intent.putParcelableArrayListExtra(bundleKeyImageList, list)
            }
        }

        fun getSelectedImages(intent: Intent?): MutableList<MediaFile>? {
            intent?.extras?.let {
                // Returns whatever the extras hold under the key, which is null when nothing was
                // stored.
                return it.getParcelableArrayList(bundleKeyImageList)
            }
            return null
        }

        /**
         * The selected videos, written like [putSelectedImages] under their own key.
         */
        fun putSelectedVideos(intent: Intent, videos: List<MediaFile>?) {
            if (videos != null) {
                intent.putParcelableArrayListExtra(bundleKeyVideoList, ArrayList(videos))
            }
        }

        fun getSelectedVideos(intent: Intent?): MutableList<MediaFile>? {
            return intent?.extras?.getParcelableArrayList(bundleKeyVideoList)
        }

        /**
         * 只是表示是不是需要点击提交按钮，不是代表已经提交了
         */
        fun putSubmitFlag(intent: Intent, submitFlag: Boolean) {
            intent.putExtra(bundleKeySubmitFlag, submitFlag)
        }

        /**
         * 只是表示是不是需要点击提交按钮，不是代表已经提交了
         */
        fun getSubmitFlag(intent: Intent?): Boolean {
            // A missing intent, missing extras or an absent key all give false.
            return intent?.extras?.getBoolean(bundleKeySubmitFlag) ?: false
        }
    }
}
