/*
 * Creates a new Handler on the main looper at each call, so anything posted through it runs on the
 * main thread.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.os.Handler
import android.os.Looper

object WantToBuyHandler : () -> Handler{
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
