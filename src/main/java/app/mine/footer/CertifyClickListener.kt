/*
 * Handles taps on the certify entry. It records the click for tracking, then has PermissionChecker
 * check the tapped view under the guest reliable-certify scene. An InfoGrantListener bound to the
 * info view receives the outcome.
 */
package app.mine.footer

import android.view.View
import app.permission.PermissionChecker
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.meituan.robust.PatchProxy
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.business.mine.view.InfoGrantListener
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

/**
 * Sends a tap on the certify entry through the permission check for the guest reliable-certify
 * scene; InfoGrantListener receives the result for this info view.
 */
class CertifyClickListener(val infoView: MinePersonalInfoView) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each path after this enter call also calls onClickEventExit, including the early return
        // below, so the pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v)
        // When PatchProxy reports the call as supported, the redirect has handled it and the
        // normal body is skipped.
        if (PatchProxy.proxy(arrayOf(infoView, v),  null,  MinePersonalInfoView.changeQuickRedirect,  true,  8135,  arrayOf(MinePersonalInfoView::class.java, View::class.java),  Void.TYPE).isSupported) {
             NBSActionInstrumentation.onClickEventExit()
             return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // A new check is built on every tap, with the scene code set before check() runs.
        PermissionChecker.check(v)
                .withSceneCode(UserPermissionSceneCode.GUEST_CERTIFY_RELIABLE)
                .check(InfoGrantListener(infoView))
        NBSActionInstrumentation.onClickEventExit()
    }
}
