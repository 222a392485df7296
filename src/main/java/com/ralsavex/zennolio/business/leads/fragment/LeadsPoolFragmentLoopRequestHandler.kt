/*
 * Each invoke returns a new main-looper Handler rather than a shared one, so work posted through
 * it runs on the UI thread.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Handler
import android.os.Looper

/**
 * 创建主线程[Handler]，供 LeadsPoolFragment 的轮询请求使用
 */
object LeadsPoolFragmentLoopRequestHandler : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
