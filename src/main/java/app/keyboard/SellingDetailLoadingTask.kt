/*
 * Runnable that, when run, shows the fragment's loading dialog under the tag "UploadingFragment"
 * through its parent fragment manager, but only if the fragment is in front at that moment.
 */
package app.keyboard

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.ReshootUploadCallback
import com.ralsavex.zennolio.business.selling.SellingDetailFragment

class SellingDetailLoadingTask(val fragment: SellingDetailFragment) :Runnable{
    override fun run() {
        // Robust hotfix hook: the body is skipped when a patch handles the call
        if (!PatchProxy.proxy(arrayOf<Any>(fragment),
                        null,
                        ReshootUploadCallback.changeQuickRedirect,
                        true, 10924,
                        arrayOf<Class<*>>(SellingDetailFragment::class.java),
                        Void.TYPE).isSupported) {
            // Checked when the task runs, not when it is posted.
            if (fragment.isFront()) {
                fragment.loadingFrag.show(fragment.parentFragmentManager, "UploadingFragment")
            }
        }
    }
}
