/*
 * Fetches a remote update config, decides whether it offers a build newer than the fixed local
 * version, and takes the user through an update dialog and an APK download. checkUpdate throttles
 * requests and enqueues the config call. On success it either hands the config to
 * HeroDialogCacheManager or calls showUpdateDialog, whose update button leads to startDownload and
 * ApkUpdater. The flags checking, downloading and skipped, plus lastCheckTime, live on this
 * singleton and are shared across these calls. Ending a check through
 * setCheckingAndRecordTime(false) restarts the 3-second throttle.
 */
package app.update.download

import android.os.Process
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.callback.ValueCallback2
import app.callback2.ZZCallHolder
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.update.api.AppUpdateApi
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.config.HeroDialogCacheManager
import com.ralsavex.zennolio.update.vo.AppUpdateConfigVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * 更新管理器
 */
object UpdateManager {

    /**
     * Set by startDownload before ApkUpdater starts. While it is true, a further startDownload
     * only shows a toast. It is cleared through setDownloading.
     */
    @JvmField
    var downloading = false

    /**
     * True from the moment a config request is enqueued until a result path resets it. While true,
     * non-busy checks return at once.
     */
    @JvmField
    var checking = false

    /**
     * Set when the user picks the later button on the optional dialog. After that, optional
     * dialogs open only for busy calls.
     */
    @JvmField
    var skipped = false

    /**
     * Time of the last switch of checking to false, used for the 3000 ms throttle in checkUpdate.
     */
    @JvmField
    var lastCheckTime = 0L

    @JvmStatic
    fun checkUpdate(activity: BaseActivity, busy: Boolean, showUpdateDialog: Boolean) {
        // Only non-busy calls are throttled. Example: a check ended at 10000 ms and a new one
        // arrives at 12500 ms; 2500 < 3000, so it returns.
        if (!busy) {
            if (checking) return
            val nowTimeMillis = System.currentTimeMillis()
            if (nowTimeMillis - lastCheckTime < 3000) return
        }
        if ((ServiceRegistry.appInfo as ContextResources).isActivityDead(activity)) return

        if (busy) {
            activity.setOnBusyWithString(true, activity.getString(R.string.apk_update_checking))
        }
        // Marking the check before the request means a second silent call made during the request
        // stops at the checking guard.
        setCheckingAndRecordTime(true)
        ZZCallHolder.redirectConfig.create(AppUpdateApi::class.java)
            .fetchAppUpdateConfig().enqueue(object : ZZCallback<AppUpdateConfigVo>(activity) {
                override fun onSuccess(vo: AppUpdateConfigVo?) {
                    if (busy) {
                        activity.setOnBusy(false)
                    }
                    // When showUpdateDialog is true, the config is queued with the cache manager
                    // and checking stays true here. Otherwise the dialog opens directly. The
                    // non-null assertion holds because isNewerVersion returns false for null.
                    if (isNewerVersion(vo)) {

                        if (showUpdateDialog) {
                            HeroDialogCacheManager.addUpdateDialog(activity, vo!!)
                        } else {
                            showUpdateDialog(activity, busy, vo, null)
                        }
                    } else {
                        if (busy) {
                            CommonUtils.showToastAlt(activity.getString(R.string.apk_update_result_latest))
                        }
                        setChecking(false)
                    }
                }

                // Both failure callbacks only clear the busy overlay and reset checking, so the
                // user sees no message.
                override fun onError(e: Throwable) {
                    if (busy) {
                        activity.setOnBusy(false)
                    }
                    setChecking(false)
                }

                override fun onFail(code: Int, msg: String?) {
                    if (busy) {
                        activity.setOnBusy(false)
                    }
                    setChecking(false)
                }
            })
    }

    /**
     * True when the config has a download url and a version above 4.20.0.
     */
    @JvmStatic
    fun isNewerVersion(vo: AppUpdateConfigVo?): Boolean {
        // A missing config or an empty url counts as not newer, whatever the version says.
        if (vo == null || TextUtils.isEmpty(vo.url)) {
            return false
        }
        // Example: remote "4.21" first differs at index 1, giving 20 - 21 = -1, so it is newer.
        // Remote "4.20" matches both of its parts, giving 3 - 2 = 1, so it is not newer.
        return compareVersion("4.20.0", vo.versionNumber) < 0
    }

    /**
     * Compares dotted versions part by part; negative when [local] is lower than [remote].
     * A missing or blank [remote] gives 1.
     */
    private fun compareVersion(local: String, remote: String?): Int {
        if (remote == null) return 1
        val trimmed = remote.trim()
        if (trimmed.isEmpty()) return 1
        // Dropping trailing empty parts makes a trailing dot harmless: "4.20." splits to [4, 20].
        val localParts = local.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val remoteParts = trimmed.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        var index = 0
        // Parts are compared as strings, so "020" and "20" differ here but then compare
        // numerically as equal, giving 0.
        while (index < localParts.size && index < remoteParts.size && localParts[index] == remoteParts[index]) {
            index++
        }
        if (index < localParts.size && index < remoteParts.size) {
            // parts that are not numbers count as the largest value
            var remoteNumber = Int.MAX_VALUE
            var localNumber = Int.MAX_VALUE
            try {
                localNumber = Integer.valueOf(localParts[index])
            } catch (e: Exception) {
            }
            try {
                remoteNumber = Integer.valueOf(remoteParts[index])
            } catch (e: Exception) {
            }
            // With the numeric local version, a non-numeric remote part at the first difference
            // gives a negative result, so it counts as newer.
            return localNumber - remoteNumber
        }
        return localParts.size - remoteParts.size
    }

    @JvmStatic
    fun showUpdateDialog(activity: BaseActivity, busy: Boolean, vo: AppUpdateConfigVo?, callback: ValueCallback2<Boolean>?) {
        // A dead activity or a null config ends the check and records the time, so the throttle
        // restarts.
        if ((ServiceRegistry.appInfo as ContextResources).isActivityDead(activity) || vo == null) {
            setCheckingAndRecordTime(false)
            return
        }

        // The forced dialog cannot be cancelled. Any result other than the update code kills the
        // app, so the user must update or leave.
        if (vo.isForceUpdate) {
            DialogLauncher.create()
                .setType("HunterTitleContentLeftAndRightTwoBtnType")
                .setDialogData(DialogArgs<Any>().apply {
                    title = activity.getString(R.string.apk_update_title)
                    content = vo.description
                    buttons = arrayOf(activity.getString(R.string.apk_update_action_exit), activity.getString(R.string.apk_update_action_update))
                    cancelable = false
                })
                .setDialogLayoutConfig(DialogLayoutConfig().apply {
                    this.cancelable = false
                    this.dimAmountSet = false
                })
                .setDialogCallback(object : DialogCallback<Any>() {
                    override fun onResult(popupInfo: PopupInfo) {
                        // 1002: the update button
                        if (popupInfo.code == 1002) {
                            // For a forced update isBack is false. It reaches
                            // ActivityUpdateCallback together with forceUpdate.
                            startDownload(activity, vo, false, callback)
                        } else {
                            exitApplication(activity)
                        }
                    }
                })
                .show(activity.supportFragmentManager)
        } else {
            // Once the user has chosen later, silent checks end without showing the optional
            // dialog.
            if (skipped && !busy) {
                setCheckingAndRecordTime(false)
                return
            }
            DialogLauncher.create()
                .setType("HunterTitleContentLeftAndRightTwoBtnType")
                .setDialogData(DialogArgs<Any>().apply {
                    title = activity.getString(R.string.apk_update_title)
                    content = vo.description
                    buttons = arrayOf(activity.getString(R.string.apk_update_action_later), activity.getString(R.string.apk_update_action_update))
                })
                .setDialogLayoutConfig(DialogLayoutConfig().apply {
                    this.cancelable = false
                    this.dimAmountSet = false
                })
                .setDialogCallback(object : DialogCallback<Any>() {
                    override fun onResult(popupInfo: PopupInfo) {
                        // 1002: the update button
                        if (popupInfo.code == 1002) {
                            startDownload(activity, vo, true, callback)
                        } else {
                            // Choosing later resets checking and records the time, which starts
                            // the throttle window.
                            setChecking(false)
                            skipped = true
                        }
                    }
                })
                .show(activity.supportFragmentManager)
        }
    }

    @JvmStatic
    fun exitApplication(activity: BaseActivity?) {
        if (activity != null) {
            try {
                // finishAffinity closes this activity and the ones below it in its task. A failure
                // is only printed, and the process is killed regardless.
                ActivityCompat.finishAffinity(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Process.killProcess(Process.myPid())
    }

    @JvmStatic
    fun startDownload(activity: BaseActivity, vo: AppUpdateConfigVo, isBack: Boolean, callback: ValueCallback2<Boolean>?) {
        val forceUpdate = vo.isForceUpdate
        // Only one download runs at a time; a repeat request just shows the in-progress toast.
        if (downloading) {
            CommonUtils.showToastAlt(activity.getString(R.string.apk_update_download_back_loading))
        } else {
            downloading = true

            if (!forceUpdate) {
                CommonUtils.showToastAlt(activity.getString(R.string.apk_update_download_back_start))
            } else {
                // A forced download shows a blocking busy overlay starting at progress 0. An
                // optional one shows a toast and runs in the background.
                activity.setOnBusyWithString(true, activity.getString(R.string.apk_update_download_front_loading, 0), false)
            }

            // The file name embeds versionNumber, so the name changes with each remote version.
            val path = "Zennolio_${vo.versionNumber}.apk"

            ApkUpdater(activity, vo, path, ActivityUpdateCallback(forceUpdate, activity, isBack)).start()
        }
    }

    @JvmStatic
    fun setChecking(checking: Boolean) {
        setCheckingAndRecordTime(checking)
    }

    @JvmStatic
    fun setCheckingAndRecordTime(checking: Boolean) {
        this.checking = checking
        // Only the end of a check records the time, so the throttle counts from when a check
        // finished, not from when it began.
        if (!checking) {
            lastCheckTime = System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }

}

// The dialog launcher keeps its settings in fields (the type in tag); these set them in a chain.
private fun DialogLauncher.setType(type: String) = apply { tag = type }
private fun DialogLauncher.setDialogData(data: DialogArgs<*>) = apply { dialogData = data }
private fun DialogLauncher.setDialogLayoutConfig(layoutConfig: DialogLayoutConfig) = apply { config = layoutConfig }
private fun DialogLauncher.setDialogCallback(dialogCallback: DialogCallback<*>) = apply { callback = dialogCallback }
