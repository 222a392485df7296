/*
 * Hands a ShareActivityListener to a fresh activity instance through a static map, because a
 * listener object can't travel inside an Intent. launch stores the listener under a new integer id
 * and puts only that id into the Intent. onCreate takes the listener back out of the map and
 * passes it this activity, then forwards start, resume, activity results and destroy. An instance
 * that finds no listener finishes at once.
 */
package com.ralsavex.module.share.proxy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.share.activity.ShareActivityListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 透明中间页：拉起第三方分享，并把自己的生命周期和返回结果转给 listener
 */
class LifecycleProxyActivity : Activity() {

    private var listener: ShareActivityListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // remove hands each listener to a single instance; a missing extra reads as -1, while ids
        // from launch start at 1.
        listener = listeners.remove(intent.getIntExtra(KEY_ID, -1))
        val l = listener
        if (l == null) {
            // No listener, e.g. when the activity is recreated with an id already taken, so the
            // page closes without calling anything.
            finish()
            return
        }
        l.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        listener?.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        listener?.onResume(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent() current; the listener is not told about the new intent.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listener?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.onDestroy()
        // Drops the reference after the last callback, so no later call reaches the listener.
        listener = null
    }

    companion object {
        private const val KEY_ID = "lifecycle_proxy_id"
        private val nextId = AtomicInteger()
        private val listeners = ConcurrentHashMap<Int, ShareActivityListener>()

        @JvmStatic
        fun launch(activity: Activity, listener: ShareActivityListener) {
            // incrementAndGet gives each launch its own id even across threads; the first is 1.
            val id = nextId.incrementAndGet()
            // Stored before startActivity, so the map already holds it when the new instance's
            // onCreate runs.
            listeners[id] = listener
            activity.startActivity(Intent(activity, LifecycleProxyActivity::class.java).putExtra(KEY_ID, id))
        }

        @JvmStatic
        fun start(activity: Activity, listener: ShareActivityListener) = launch(activity, listener)
    }
}
