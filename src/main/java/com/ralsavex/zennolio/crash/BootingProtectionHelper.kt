package com.ralsavex.zennolio.crash

import android.os.Handler
import android.os.Looper
import app.log.Logger2
import infra.storage.core.kv.provider.KvProvider

/**
 * Counts starts not yet marked normal; the count is stored before anything else runs, so a crash
 * during startup still leaves it raised.
 */
object BootingProtectionHelper {
    private val handler: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Scheduled by startCountdown; once it runs, the next start reads 0 and counts 1.
     */
    private val normalLaunchRunnable: Lazy<Runnable> = lazy {
        Runnable {
            crashCount = 0
            KvProvider.kv.putInt2(
                "BootingProtection_CrashCount",
                crashCount
            )
            Logger2.log(
                20,
                "BootingProtection normalLaunchRunnable $crashCount"
            )
        }
    }

    // Incremented and stored on every start; reset to 0 by normalLaunchRunnable.
    var crashCount: Int = KvProvider.kv.getInt("BootingProtection_CrashCount", 0)
        .plus(1).apply {
            KvProvider.kv.putInt2(
                "BootingProtection_CrashCount",
                this
            )
            Logger2.log(
                20,
                "BootingProtection init $this"
            )
        }
        private set

    /**
     * 启动崩溃保护：连续 3 次启动未正常结束
     */
    fun isCrashLimit(): Boolean = crashCount >= 3

    /**
     * A start that survives this long counts as normal and clears the count.
     */
    fun startCountdown() {
        handler.value.postDelayed(normalLaunchRunnable.value, 10_000L)
    }

}
