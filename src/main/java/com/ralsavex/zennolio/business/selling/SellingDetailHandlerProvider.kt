package com.ralsavex.zennolio.business.selling

import android.os.Handler
import android.os.Looper

/**
 * Provider for creating a Handler on the main looper.
 */
val SellingDetailHandlerProvider = provider@ { Handler(Looper.getMainLooper()) }
