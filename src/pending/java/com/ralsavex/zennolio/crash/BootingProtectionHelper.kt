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
     * Nothing shown here schedules this runnable; once it runs, the next start reads 0 and counts
     * 1.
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
    private var crashCount = KvProvider.kv.getInt("BootingProtection_CrashCount", 0)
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

}
