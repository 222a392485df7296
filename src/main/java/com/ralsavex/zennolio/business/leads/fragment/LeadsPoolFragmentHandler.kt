/*
 * Each invoke builds a new Handler on the main looper, so anything posted through it runs on the
 * UI thread.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Handler
import android.os.Looper

/**
 * 创建主线程[Handler]，供 LeadsPoolFragment 使用
 */
object LeadsPoolFragmentHandler : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
