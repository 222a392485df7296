/*
 * Handles a tap on one unauthenticated label shown by MineAuthDialog. It flips that label's entry
 * in the dialog's selectedStates, then adds or removes the label's id in selectedLabelIds to
 * match, and restyles the tapped text view as selected or normal. The position must index both
 * selectedStates and labelList.
 */
package app.mine.auth

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.AuthenticatedLabelsVo
import com.ralsavex.uilib.common.ZZTextView
import app.base.util.ServiceRegistry

// Toggles the selection of one unauthenticated label and updates its look.
class AuthLabelClickListener(val dialog: MineAuthDialog, val position: Int, val labelList: List<AuthenticatedLabelsVo?>, val labelView: ZZTextView) : View.OnClickListener {

    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // If PatchProxy reports the call as supported, a redirected implementation handled it and
        // the body is skipped. The exit hook still runs so that each onClickEventEnter stays
        // paired with an exit.
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, position, labelList, labelView, view), null, MineAuthDialog.changeQuickRedirect, true, 7361, arrayOf<Class<*>>(MineAuthDialog::class.java, Int::class.java, List::class.java, ZZTextView::class.java, View::class.java), Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        // The state is flipped first, and the branch below reads the new value.
        dialog.selectedStates[position] = !dialog.selectedStates[position]
        if (dialog.selectedStates[position]) {
            // The contains check keeps each id at most once in selectedLabelIds, and a null label
            // adds nothing.
            if (!dialog.selectedLabelIds.contains(labelList[position]?.labelId)) labelList[position]?.let { dialog.selectedLabelIds.add(it.labelId) }
            labelView.setBackgroundResource(R.drawable.bg_mine_auth)
            labelView.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.white))
        } else {
            // The id is removed only when present, so the other selections stay untouched.
            if (dialog.selectedLabelIds.contains(labelList[position]?.labelId)) dialog.selectedLabelIds.remove(labelList[position]?.labelId)
            labelView.setBackgroundResource(R.drawable.bg_mine_auth_normal)
            labelView.setTextColor(ServiceRegistry.appInfo.getColor2(R.color.RGB_111111))
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
