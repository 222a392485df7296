/*
 * Handles a tap on a merchant's follow control by recording the click and running
 * FollowMerchantAction under the BROWSE_PROFILES_FOLLOW permission scene. Unlike the chat handler,
 * it makes no reportClick call before the check.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;

import app.permission.PermissionChecker;

public final class MerchantFollowClickListener implements View.OnClickListener {
    public final MainMerchantInfo merchantInfo;

    public MerchantFollowClickListener(MainMerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    @Override
    public final void onClick(View view) {
        MainMerchantInfo merchantInfo = this.merchantInfo;
        NBSActionInstrumentation.onClickEventEnter(view);
        // When a patch handles the click, only the instrumentation exit runs, which keeps enter
        // and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, merchantInfo, MainMerchantInfo.changeQuickRedirect, false, 4920,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // The action built here receives the merchant view it will act on.
            PermissionChecker.INSTANCE.with(view).sceneCode(UserPermissionSceneCode.BROWSE_PROFILES_FOLLOW)
                    .check(new FollowMerchantAction(merchantInfo));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
