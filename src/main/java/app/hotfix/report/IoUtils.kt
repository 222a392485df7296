package app.hotfix.report

import java.io.Closeable

object IoUtils {
    /**
     * A null closeable is a no-op; any close failure is printed and swallowed so cleanup never
     * throws.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }
}
