/*
 * Each call creates a new Handler that posts work to the main thread.
 */
package com.ralsavex.zennolio.business.im

import android.os.Handler
import android.os.Looper

val mainLooperHandlerFactory = { Handler(Looper.getMainLooper()) }
