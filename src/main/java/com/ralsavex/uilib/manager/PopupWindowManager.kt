/*
 * Queues popup messages and shows at most one per screen position, recording each displayed
 * message in a map shared through the companion object. A message is shown by recording it for its
 * position and then running its callback. pollMessage is called when a position's popup ends: it
 * frees that position, shows the queue head if its position is free, then scans the rest of the
 * queue. Messages bound to an activity wait until that activity resumes.
 */
package com.ralsavex.uilib.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.popup.PopupMessage
import app.base.context.AppGlobals.GlobalsHolder
import app.base.util.ServiceRegistry
import app.base.util.ContextResources
import app.log.Logger2
import java.lang.ref.WeakReference

/**
 * Describe:  弹窗队列管理
 *
 */
class PopupWindowManager private constructor() {
    /**
     * Created on first access; pollMessage and showFirstMessageIfNeed only ever examine its head
     * through peek.
     */
    val queue : PopupMessageQueue by lazy { PopupMessageQueue() }
    private val logFormat  = "PopupWindowManager ->%s"
    /**
     * 是否可用
     */
    private var enabled = true

    /**
     * Presetting keys 10 to 15 matters because showNextDiffPositionMessage only matches a queued
     * message to positions already present as keys, so a message at another position is skipped by
     * that scan until its key is added here or by a later put or clear.
     */
    init {
        // 位置 10 到 15 初始均无弹窗
        messagesByPosition[10] = null
        messagesByPosition[11] = null
        messagesByPosition[12] = null
        messagesByPosition[13] = null
        messagesByPosition[14] = null
        messagesByPosition[15] = null
    }

    init {
        // Registered once, when the singleton is built; only the resume callback does work, giving
        // a message bound to that activity its chance to show.
        GlobalsHolder.instance.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                showFirstMessageIfNeed(activity)
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

        })
    }

    companion object{
        /**
         *存放每个位置的弹窗数据
         */
        private val messagesByPosition = HashMap<Int, PopupMessage?>()

        /**
         * 单例模式
         */
        val instance : PopupWindowManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PopupWindowManager() }
    }

    fun isPositionShowing(position: Int) : Boolean{
        // Position 0 never counts as showing; isPositionShowing(12) is true only while a message
        // is recorded at 12.
        return position != 0 && (messagesByPosition[position] != null)
    }

    /**
     * 扫描其它位置，如果有position不相同的弹窗，则显示
     */
    fun showNextDiffPositionMessage(){
        // 位置14或类型1的弹窗正在显示时不再弹出其它弹窗
        messagesByPosition.values.firstOrNull(){
            // If any displayed message is at position 14 or has type 1, the scan shows nothing
            // more from the queue.
            it != null && (it.position == 14 || it.popupType == 1) }
            ?.run {
                return
            }

        val iterator: MutableIterator<PopupMessage> = queue.iterator()
        var popupMessage: PopupMessage?
        while (iterator.hasNext()) {
            popupMessage = iterator.next()
            // The label lets return@breaking leave the map scan and continue with the next queued
            // message. For a queue [A at 11, B at 11] with 11 free, A is removed and shown, which
            // records 11, so B then finds 11 taken and stays queued.
            run breaking@{
                messagesByPosition.forEach{
                    if ((popupMessage!!.position == it.key) && (it.value == null)) {
                        if (popupMessage!!.popupType == 1 ||
                            popupMessage!!.position == 14 ||
                            popupMessage!!.isTargetShow
                        ) {
                            // A position 14 or type 1 message is left in the queue for pollMessage
                            // to show, and an activity-bound message for showFirstMessageIfNeed;
                            // the scan moves on to the next queued message.
                            return@breaking
                        }
                        // Removing through the iterator keeps the queue iteration valid while the
                        // message is taken out.
                        iterator.remove()
                        Logger2.v(logFormat,"nextDiffPositionMessage:"+popupMessage+".position ")
                        showPopupWindow(popupMessage!!)
                        return@breaking
                    }
                }
            }
        }
    }

    fun pollMessage(position: Int){
        // Freeing the position first lets a queued message at that same position take it.
        removeCurrentMessageForPosition(position)

        Logger2.v(logFormat, "pollMessage size: " + queue.size)

        val popupMessage = queue.peek()
        popupMessage?.run {
            Logger2.v(logFormat, "pollMessage show desc: null----priority:0"+
                    " position:"+popupMessage?.position+
                    " isShowPopupMessageForPosition:"+isPositionShowing(popupMessage!!.position))
            // An occupied position at the head stops the whole call, so no other queued message is
            // shown either.
            if (isPositionShowing(popupMessage.position)) {
                Logger2.v(logFormat, "pollMessage: isShowPopupMessageForPosition $popupMessage")
                return
            }
            // The head stays queued for showFirstMessageIfNeed, while messages at other free
            // positions may still show.
            if (popupMessage.isTargetShow) {
                showNextDiffPositionMessage()
                return
            }
            queue.remove(popupMessage)
            showPopupWindow(popupMessage)
            showNextDiffPositionMessage() //查找下一个弹窗
        }
    }

    /**
     * 将当前位置置空
     * @param position
     */
    private fun removeCurrentMessageForPosition(position: Int) {
        // Assigning null also adds the key if it was absent, making that position a candidate in
        // later scans.
        messagesByPosition[position]= null
        Logger2.v(logFormat,"removeCurrentMessageForPosition: $position")
    }

    fun showPopupWindow(message: PopupMessage) {
        // Activity-bound messages are never displayed here; only showFirstMessageIfNeed runs their
        // callback.
        if (message.isTargetShow) {
            return
        }
        if (message.parent == null) {
            message.parent = WeakReference((ServiceRegistry.current as ContextResources).currentActivity)
        }
        putCurrentPopupMessage(message)
        message.callback.run()

        Logger2.v(logFormat,"showPopupWindow:"+message)
    }

    fun showFirstMessageIfNeed(parent: Activity?) {
        if (parent == null) {
            return
        }
        // Only the head is checked, so an activity-bound message behind others waits until it
        // reaches the head.
        val message = queue.peek()?.takeIf { it.isTargetShow && it.parent != null && !isPositionShowing(it.position)}
        message?.run {
            // If the weakly held activity was collected, get() returns null and never matches the
            // resumed one.
            if (message!!.parent!!.get() == parent) {
                Logger2.v(logFormat,"showTargetPopupMessage: $message")
                queue.remove(message);
                putCurrentPopupMessage(message)
                message.callback.run()
            }
        }
    }

    /**
     * 记录该位置当前显示的弹窗
     * @param popupMessage
     */
    private fun putCurrentPopupMessage(popupMessage: PopupMessage) {
        // Callers record the message before running its callback, so the position already counts
        // as showing while the callback runs.
        messagesByPosition[popupMessage.position] = popupMessage
        Logger2.v(
            logFormat ,"putCurrentPopupMessage: " + popupMessage.position.toString() + " popupMessage: " + popupMessage.toString()
        )
    }
}
