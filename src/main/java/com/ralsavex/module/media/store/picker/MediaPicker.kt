/*
 * Runs one media-picking session at a time per id: launchMediaPicker keys the caller's callback
 * and options by a clock-derived id, stores them in two lazily created maps and passes the id to
 * MediaStoreActivity as an intent extra. The activity side reads the id back to look up options,
 * show the limit toast and end the session through deliverResult or cancelLaunch. Both enders do
 * their work on IO, then remove the entries on the main thread, so a repeated call for the same id
 * finds no callback.
 */
package com.ralsavex.module.media.store.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.annotation.MainThread
import androidx.collection.ArrayMap
import app.log.Logger2
import app.media.model.MediaFileList
import app.media.model.PickerOptions
import app.shared.module.media.store.api.R
import app.media.model.ResultCallback
import app.image.util.MediaStoreFileUtils
import app.toast.ToastStyle
import app.toast.ToastUtils
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.picker.business.MediaStoreActivity
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 类 [com.ralsavex.module.media.store.picker.MediaPicker] 提供媒体选择能力
 *
 */
object MediaPicker {

    private const val PARAM_LAUNCH_UNIQUE_ID = "PARAM_LAUNCH_UNIQUE_ID"

    /**
     * 存放一次 选择流程 的 [ResultCallback]
     * key 是 [PARAM_LAUNCH_UNIQUE_ID]
     */
    private val mediaPickerCallbacks: Lazy<ArrayMap<Long, ResultCallback>> = lazy { ArrayMap() }

    /**
     * 存放一次 选择流程 的 [PickerOptions]
     * key 是 [PARAM_LAUNCH_UNIQUE_ID]
     */
    private val mediaPickerOptions: Lazy<ArrayMap<Long, PickerOptions>> = lazy { ArrayMap() }

    fun getLaunchUniqueId(intent: Intent): Long {
        // Returns 0 when the intent has no extras or lacks the key, so such an id simply misses
        // both maps.
        return intent.extras?.getLong(PARAM_LAUNCH_UNIQUE_ID) ?: 0L
    }

    private val callbackMap: ArrayMap<Long, ResultCallback> get() = mediaPickerCallbacks.value
    private val optionsMap: ArrayMap<Long, PickerOptions> get() = mediaPickerOptions.value

    fun getOptionsOrDefault(launchUniqueId: Long): PickerOptions {
        // An unknown or already-finished id gets a default-built PickerOptions instead of null.
        return optionsMap[launchUniqueId] ?: PickerOptions.newBuilder().build()
    }

    fun cancelLaunch(launchUniqueId: Long) {
        // Cleans the internal cache and resets the three MediaStoreFileUtils directory fields off
        // the main thread before reporting cancel.
        GlobalScope.launch(Dispatchers.IO) {
            Logger2.t("[MediaPicker] -> invokeCallbackCancel")
            InternalCacheMgr.deleteUnusedFiles(null)
            MediaStoreFileUtils.mediaStoreDir = null
            MediaStoreFileUtils.imageCacheDir = null
            MediaStoreFileUtils.videoCacheDir = null
            // Map removal happens on Main, the same thread launchMediaPicker writes them from.
            withContext(Dispatchers.Main) {
                optionsMap.remove(launchUniqueId)
                callbackMap.remove(launchUniqueId)?.onCancel()
            }
        }
    }

    fun deliverResult(
        context: Context,
        launchUniqueId: Long,
        originResultList: List<MediaFile>?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // A null list still calls onResult, with an empty MediaFileList.
            val resultList = originResultList?.map { item -> item.asFile2(item.absolutePath) } ?: emptyList()
            withContext(Dispatchers.Main) {
                optionsMap.remove(launchUniqueId)
                callbackMap.remove(launchUniqueId)?.onResult(MediaFileList(resultList))
            }
        }
    }

    @MainThread
    fun launchMediaPicker(context: Context, options: PickerOptions, callback: ResultCallback) {
        // Two launches reading the same clock value would overwrite each other's entries.
        val launchUniqueId = SystemClock.elapsedRealtimeNanos()
        // Registered before startActivity so the activity can resolve the id right away.
        callbackMap[launchUniqueId] = callback
        optionsMap[launchUniqueId] = options
        try {
            Logger2.t("[MediaPicker] -> launchMediaPicker launchUniqueId=$launchUniqueId")
            val intent = Intent(context, MediaStoreActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            putLaunchUniqueId(intent, launchUniqueId)
            context.startActivity(intent)
        } catch (ex: Throwable) {
            // A failed start removes the entries and calls onCancel, so the caller still gets an
            // answer.
            cancelLaunch(launchUniqueId)
        }
    }

    fun putLaunchUniqueId(intent: Intent, launchUniqueId: Long) {
        intent.putExtra(PARAM_LAUNCH_UNIQUE_ID, launchUniqueId)
    }

    fun showMaxSelectedTip(context: Context, launchUniqueId: Long) {
        // The limit comes from this session's image options, or the default if the session has
        // ended.
        val fmt = context.resources
            .getString(R.string.media_store_image_max_selected_tip, getOptionsOrDefault(launchUniqueId).imageOptions.maxCount)
        ToastUtils.makeAppText(fmt, ToastStyle.redStyle).show()
    }
}
