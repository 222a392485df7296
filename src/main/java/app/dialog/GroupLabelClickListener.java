/*
 * Click handler for a follow-group label chip. It flips the chip's related flag and asks the
 * owning FollowDialog to restyle the chip. Two separate redirect checks come first: 16340-style
 * ids route the whole click, and id 16312 routes only the toggle step.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.common.vo.QueryUserGroupLabelsVo;

public final class GroupLabelClickListener implements View.OnClickListener {
    public final FollowDialog owner;
    @Override
    public final void onClick(View view) {
        FollowDialog thiz = this.owner;
        NBSActionInstrumentation.onClickEventEnter(view);
        if (PatchProxy.proxy(new Object[]{view}, thiz, FollowDialog.changeQuickRedirect, false, 16321, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // This assumes the clicked view is a TextView whose tag holds a GroupLabel, as set when
        // GroupLabelsCallback builds the chips. Any other view throws ClassCastException.
        TextView textView = (TextView) view;
        // When the inner redirect reports the call as handled, the flag and the style are both
        // left unchanged, but the exit call still runs.
        if (!PatchProxy.proxy(new Object[]{textView}, thiz, FollowDialog.changeQuickRedirect, false, 16312, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            // Toggle the label's selection and refresh its look
            QueryUserGroupLabelsVo.GroupLabel label = (QueryUserGroupLabelsVo.GroupLabel) textView.getTag();
            label.isRelated = !label.isRelated;
            // Restyling right after the flip keeps the chip's look matched to isRelated. For
            // example, false becomes true and the chip is redrawn as selected.
            thiz.updateLabelStyle(textView);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    public GroupLabelClickListener(FollowDialog owner){
        this.owner = owner;
    }
}
