/*
 * Listener for the three outcomes of a privacy policy prompt.
 */
package privacy.dialog

interface PrivacyCallback {

    fun onRefused()

    fun onDismissed()

    /**
     * 用户同意隐私政策
     */
    fun onGranted()

}
