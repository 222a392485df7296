/*
 * Runs each started Intent through onHandleIntent on a private HandlerThread, one at a time and
 * off the main thread. onCreate builds that thread and its ServiceHandler. onStartCommand forwards
 * to onStart, which queues the Intent as a Message. onDestroy quits the looper, and any Intents
 * still queued are dropped.
 */
package com.ralsavex.module.lego.logic.core

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

abstract class BaseService(@JvmField val mName: String) : Service() {

    @JvmField
    @Volatile
    var serviceLooper: Looper? = null

    @JvmField
    @Volatile
    var mServiceHandler: ServiceHandler? = null

    @NBSInstrumented
    inner class ServiceHandler(looper: Looper?) : Handler(looper!!) { // Service start onHandleIntent

        override fun handleMessage(msg: Message) {
            this@BaseService.onHandleIntent(msg.obj as Intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val serviceName = "Service[${mName}]"
        val thread = HandlerThread(serviceName) //服务默认的线程
        thread.start()
        serviceLooper = thread.looper
        mServiceHandler = ServiceHandler(serviceLooper)
    }

    override fun onDestroy() {
        serviceLooper!!.quit()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent, startId: Int) {
        // onCreate must have run first, otherwise the non-null assertion throws.
        val msg = mServiceHandler!!.obtainMessage()
        msg.arg1 = startId
        msg.obj = intent
        mServiceHandler!!.sendMessage(msg)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        onStart(intent, startId)
        // After the process is killed, the system does not recreate the service unless intents are
        // still pending.
        return START_NOT_STICKY
    }

    abstract fun onHandleIntent(intent: Intent)
}
