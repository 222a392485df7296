/*
 * Starts QRCodeScannerActivity with the scan options packed into Bundle extras, and keeps the
 * caller's callback in a map until a result comes back. The callback is stored under a time-based
 * id, and that id travels to the activity in the intent. deliverResult must then be called with
 * the same id to hand over the result and drop the entry. If building or starting the intent
 * throws, the callback gets null at once; PermissionConf rides along as a Parcelable extra.
 */
package com.ralsavex.module.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

import androidx.collection.ArrayMap

import app.log.Logger2

/**
 * QRCode扫码
 */
object QRCodeScanner {

    // 以 callbackId 为键保存待回调的扫码请求
    val callbacks : ArrayMap<Long, ScanCallback> by lazy { ArrayMap<Long, ScanCallback>() }

    /**
     * 投递结果
     */
    @JvmStatic
    fun deliverResult(callbackId: Long, result: String?) {
        // Removing before invoking means each callback fires at most once: a repeated or unknown
        // id finds nothing and does nothing. runCatching swallows any exception the callback
        // throws.
        callbacks.remove(callbackId)?.apply {
            runCatching {
                onResult(result)
            }
        }
    }

    /**
     * 扫码结果回调
     */
    interface ScanCallback {
        /**
         * 结果回调, 扫码成功时, result为扫码结果; 扫码失败为Null
         */
        fun onResult(result: String?)
    }

    /**
     * 开始扫码(简单模式)
     */
    @JvmStatic
    fun startScanner(context: Context, from: String?, callback: ScanCallback) {
        // With every option null, the bundle carries only the callback id and, if non-null, from.
        launchScanner(context, from, null, null, null, null, null, null, null, callback)
    }

    /**
     * 开始扫码
     *
     * @param from          调用场景
     * @param pageTitle     页面标题
     * @param hint          引导文案
     * @param showAlbum     是否展示相册
     * @param showInconInput   展示手动输入
     * @param confirmWords  输入框提示文案
     * @param controlCameraPermission   控制照相机权限
     * @param controlStoragePermission   控制存储权限
     */
    @JvmStatic
    fun launchScanner(context: Context, from: String?,
                      pageTitle: String?,
                      hint: String?,
                      showAlbum: Boolean?,
                      showInconInput: Boolean?,
                      confirmWords: String?,
                      controlCameraPermission: PermissionConf?,
                      controlStoragePermission: PermissionConf?,
                      callback: ScanCallback) {
        // Uses nanoseconds since boot, a clock that only moves forward, as the key under which the
        // activity later reports back.
        val callbackId = SystemClock.elapsedRealtimeNanos()
        // The callback is registered before startActivity, so a result reported by the activity
        // finds its entry; it stays in the map until deliverResult removes it.
        callbacks.put(callbackId, callback)
        runCatching {
            Logger2.log("QRCodeScanner launchScanner callbackId=$callbackId from=$from")
            val intent = Intent(context, QRCodeScannerActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it startActivity throws, and onFailure would then report null.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val arguments = Bundle()
            with(arguments) {
                putLong("SCANNER_PARAM_CALLBACK_ID", callbackId)
                if (from != null) {
                    putString("SCANNER_PARAM_FROM", from)
                }
                // Empty strings are skipped for title, hint and confirmWords, while from is put
                // even when empty. The Booleans are put whenever non-null, so an explicit false is
                // still sent.
                if (!pageTitle.isNullOrEmpty()) {
                    putString("SCANNER_PARAM_TITLE", pageTitle)
                }

                if (!hint.isNullOrEmpty()) {
                    putString("SCANNER_PARAM_DESC", hint)
                }
                if (showAlbum != null) {
                    putBoolean("SCANNER_PARAM_ALBUM_VISIBLE", showAlbum)
                }
                if (showInconInput != null) {
                    putBoolean("SCANNER_PARAM_SHOW_INPUT", showInconInput)
                }
                if (!confirmWords.isNullOrEmpty()) {
                    putString("SCANNER_PARAM_SHOW_EDIT_HINT", confirmWords)
                }
                if (controlCameraPermission != null) {
                    putParcelable("SCANNER_PARAM_PERMISSION_CONFIG_CAMERA", controlCameraPermission)
                }
                if (controlStoragePermission != null) {
                    putParcelable("SCANNER_PARAM_PERMISSION_CONFIG_STORAGE", controlStoragePermission)
                }
            }


            intent.putExtras(arguments)
            context.startActivity(intent)
        }.onFailure {
            // Any failure reports null right away, which also removes the entry so the map does
            // not keep the callback.
            deliverResult(callbackId, null)
        }
    }

    data class PermissionConf(
        val sceneId: String?,               // 权限场景ID
        val sceneName: String?,             // 权限场景名字
        val description: String?            // 权限场景描述
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order sceneId, sceneName, description must match the read order in
         * createFromParcel; null fields round-trip as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sceneId)
            parcel.writeString(sceneName)
            parcel.writeString(description)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<PermissionConf> {
            override fun createFromParcel(parcel: Parcel): PermissionConf {
                return PermissionConf(
                    sceneId = parcel.readString(),
                    sceneName = parcel.readString(),
                    description = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PermissionConf?> {
                return arrayOfNulls(size)
            }
        }
    }
}
