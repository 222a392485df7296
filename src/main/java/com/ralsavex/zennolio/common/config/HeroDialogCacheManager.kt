/*
 * Keeps a priority queue of pending dialogs (app update, glory, promotion) and shows the
 * highest-ranked one in the current activity. Items enter through addBeanDialog, which wraps each
 * DataItem with an id and priority under a shared mutex. The network and launch entry points queue
 * their items, then call show after a 300 ms delay. show takes an unshown item and displays it by
 * type, drops queued promotions once an update or glory dialog is chosen, then removes the shown
 * item. If nothing is queued, it refreshes the page instead.
 */
package com.ralsavex.zennolio.common.config

import androidx.fragment.app.FragmentActivity
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.zennolio.common.vo.HeroDialogDataVo
import com.ralsavex.zennolio.glory.GloryVo
import com.ralsavex.zennolio.promotional.vo.PromotionalDialogVo
import com.ralsavex.zennolio.update.vo.AppUpdateConfigVo
import app.base.util.ServiceRegistry
import app.callback.DataItem
import androidx.lifecycle.lifecycleScope
import app.callback2.ZZCallHolder
import app.dialog.api.DialogHandle
import app.glory.api.GloryApi
import app.glory.callback.GloryCallback
import app.promotional.api.PromotionalApi
import com.ralsavex.module.network.retrofitzz.ZZCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.glory.dialog.GloryDialog
import app.promotional.PromotionalDialogHelper
import app.refresh.RefreshNotifier
import app.update.download.UpdateManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.PriorityBlockingQueue
import kotlin.comparisons.compareValues

object HeroDialogCacheManager {


    /**
     * 在这维护一个弹窗队列，按优先级排序：
    更新 > 荣耀弹窗 > 推广
    荣耀弹窗可以展示多个，越新的荣耀弹窗优先级越高。

    如果当前没有弹窗则刷新当前界面。
     */

    var currentDialog: DialogHandle? = null

    /**
     * The comparator compares o2 to o1, so a larger priority sorts toward the head: an update at
     * 5000 comes before glory at 1001 and up, which comes before a promotion at 0. The capacity of
     * 5 only sizes the first backing array.
     */
    private val dialogQueue =
        PriorityBlockingQueue<HeroDialogDataVo<DataItem>>(5) { o1, o2 -> compareValues(o2.priority, o1.priority) }

    /**
     * Guards the queue and both counters across coroutines; it is not reentrant, so no locked
     * block here calls another locked method.
     */
    private val mutex = Mutex()

    /**
     * 荣耀弹窗的id使用自增长的序号
     */
    private var gloryCount = 0

    /**
     * 荣耀弹窗的优先级，每次自增
     */
    private var priorityCounter = 1000

    /**
     * Null or unsupported items are dropped quietly, because createDialogData returns null for
     * them.
     */
    suspend fun addBeanDialog(dialog: DataItem?) {
        mutex.withLock {
            val vo = createDialogData(dialog)
            vo?.let { addQueue(it) }
        }
    }

    /**
     * Ids drive deduplication in addQueue: an update keyed by versionNumber replaces an earlier
     * entry for the same version, while each glory gets a fresh id so several can queue. For
     * example, the second glory gets id glory_dialog_2 and priority 1002, ranking above the first.
     */
    private fun createDialogData(dialog: DataItem?): HeroDialogDataVo<DataItem>? =
        when (dialog) {
            is AppUpdateConfigVo -> HeroDialogDataVo(
                id = dialog.versionNumber ?: "update_dialog",
                priority = 5000,
                dialogData = dialog,
                type = HeroDialogDataVo.HeroDialogType.UPDATE
            )

            is PromotionalDialogVo -> HeroDialogDataVo(
                id = dialog.id ?: "promotion_dialog",
                priority = 0,
                dialogData = dialog,
                type = HeroDialogDataVo.HeroDialogType.PROMOTION
            )


            is GloryVo -> HeroDialogDataVo(
                id = "glory_dialog_${++gloryCount}",
                priority = ++priorityCounter,
                dialogData = dialog,
                type = HeroDialogDataVo.HeroDialogType.GLORY
            )

            else -> null
        }

    /**
     * 检查新荣耀: a new glory is queued and the queue shown by [HeroDialogCacheManagerGloryCallback].
     */
    fun getGloryDialog(activity: FragmentActivity) {
        ZZCallHolder.create(GloryApi::class.java)
            .fetchNewHonorLabel()
            .enqueue(GloryCallback(activity, HeroDialogCacheManagerGloryCallback(activity)))
    }

    /**
     * 新版本更新弹窗: the update config is queued (it outranks glory and promotion), then the queue is
     * shown.
     */
    fun addUpdateDialog(activity: FragmentActivity, vo: AppUpdateConfigVo) {
        // Queueing runs in its own coroutine; the second launch waits 300 ms so the item is
        // normally in the queue before show reads it.
        activity.lifecycleScope.launch(block = HeroDialogCacheManagerUpdateDialog(vo))
        activity.lifecycleScope.launch {
            delay(300)
            show()
        }
    }

    /**
     * 请求推广弹窗: each promotional dialog is queued, then the queue is shown.
     */
    fun showPromotionDialog(activity: FragmentActivity) {
        ZZCallHolder.create(PromotionalApi::class.java)
            .getDialogs()
            .enqueue(PromotionDialogsCallback(activity))
    }

    private class PromotionDialogsCallback(private val activity: FragmentActivity) :
        ZZCallback<List<PromotionalDialogVo>>(activity) {

        override fun onSuccess(data: List<PromotionalDialogVo>?) {
            // A null or empty list neither queues nor shows anything, so no refresh happens
            // either.
            if (data.isNullOrEmpty()) {
                return
            }
            for (dialog in data) {
                activity.lifecycleScope.launch(block = HeroDialogCacheManagerPromotionalDialog(dialog))
            }
            activity.lifecycleScope.launch {
                delay(300)
                show()
            }
        }

        /**
         * Failures and errors are ignored, leaving the queue unchanged.
         */
        override fun onFail(code: Int, message: String?) {
        }

        override fun onError(throwable: Throwable) {
        }
    }

    suspend fun show() {
        val activity = ServiceRegistry.appInfo.currentActivity
        // With no live current activity nothing is shown or removed, so queued items wait for a
        // later show call.
        if (activity == null || ServiceRegistry.appInfo.isActivityDead(activity)) return
        if (activity is FragmentActivity) {
            val top = getTopPriorityDialog()
            if (top != null) {
                when (val dialogData = top.dialogData) {

                    is PromotionalDialogVo -> {
                        PromotionalDialogHelper.showPromotionalDialog(activity, dialogData) {}
                    }

                    is AppUpdateConfigVo -> {
                        // On an activity that is not a BaseActivity no update dialog appears, yet
                        // markAsShown below still removes the item from the queue.
                        if (activity is BaseActivity) {
                            UpdateManager.showUpdateDialog(activity, false, dialogData, null)
                            // Once an update is shown, every queued promotion is discarded rather
                            // than shown later.
                            removeDialog(HeroDialogDataVo.HeroDialogType.PROMOTION)
                        }
                    }

                    is GloryVo -> {
                        // Closes the handle held in currentDialog first; the token joins id and
                        // priority, for example glory_dialog_2-1002.
                        currentDialog?.close()
                        GloryDialog.showGloryDialog(
                            activity,
                            dialogData,
                            token = "${top.id}-${top.priority}"
                        ) {}
                        removeDialog(HeroDialogDataVo.HeroDialogType.PROMOTION)
                    }
                }
                top.id?.let { markAsShown(it) }
            } else {
                // An empty queue, or one holding only shown items, means no dialog is pending, so
                // the page is refreshed.
                RefreshNotifier.refresh()
            }
        }

    }

    private fun addQueue(dialog: HeroDialogDataVo<DataItem>) {
        if (!dialogQueue.isEmpty()) {
            // Removes any queued item with the same id, so re-adding the same update version or
            // promotion keeps one entry with the newest data.
            dialogQueue.removeIf { _dialog ->
                //弹出同id的弹窗
                _dialog.id == dialog.id
            }
        }

        dialogQueue.add(dialog)
    }


    private suspend fun getTopPriorityDialog(): HeroDialogDataVo<DataItem>? =
        mutex.withLock {
            // The isShown filter skips items already marked but not yet removed.
            dialogQueue.firstOrNull { it.isShown == false }
        }

    private suspend fun markAsShown(id: String) {
        mutex.withLock {
            // Marks and removes the item with the matching id under the lock; an unknown id is
            // ignored.
            if (dialogQueue.isEmpty()) return
            dialogQueue.firstOrNull { it.id == id }?.let {
                it.isShown = true
                dialogQueue.remove(it)
            }
        }
    }

    /**
     * Takes the mutex itself, so show calls it without holding the lock.
     */
    suspend fun removeDialog(type: HeroDialogDataVo.HeroDialogType) {
        mutex.withLock {
            if (dialogQueue.isEmpty()) return
            dialogQueue.removeIf { it.type == type }
        }
    }
}
