/*
 * Callback contract for forwarding Activity results to an implementer.
 */
package webcontainer.ability

import android.content.Intent

interface ActivityResultListener {
    /**
     * Activity 结果回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
