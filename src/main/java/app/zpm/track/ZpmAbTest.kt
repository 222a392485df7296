/*
 * A deprecated companion-only class whose getLabel returns null on every call.
 */
package app.zpm.track

@Deprecated("zpm不推荐使用。请使用 ZPMManager.ABTest")
class ZpmAbTest {
    companion object {
        private val activeAbTests = HashMap<String, Any>()

        fun getLabel(): String? {
            return null
        }
    }
}
