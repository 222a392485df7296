/*
 * Runs the Robust patch executor and then tells an optional callback that it has finished.
 * onFinish is posted to the main looper, so it runs on the UI thread after super.run() has
 * returned.
 */
package com.ralsavex.zennolio.hotfix.patch

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.hotfix.callback.OnFinishCallback
import app.hotfix.report.HotfixLog
import com.meituan.robust.PatchExecutor
import com.meituan.robust.PatchManipulate
import com.meituan.robust.RobustCallBack

/**
 * 打补丁
 */
class PatchThread(context: Context, patchManipulate: PatchManipulate, robustCallBack: RobustCallBack,
                  private val callback: OnFinishCallback? = null) :
    PatchExecutor(context, patchManipulate, robustCallBack) {

    /**
     * Lazy, so no Handler is created when callback is null.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun run() {
        HotfixLog.info("PatchThread start")
        super.run()
        this.callback?.let {
            handler.post { it.onFinish() }
        }
        HotfixLog.info("PatchThread finish")
    }
}
