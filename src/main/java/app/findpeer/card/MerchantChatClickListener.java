/*
 * Handles a tap on a merchant's chat control. It records the click, reports it to the merchant
 * view, and opens chat through MerchantContactAction only after the PUBLIC_CHAT permission check.
 * The click instrumentation enter and exit calls bracket both branches, so each enter gets its
 * exit whether or not a patch takes over.
 */
package app.findpeer.card;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo;
import com.ralsavex.zennolio.business.findpeer.widget.MainMerchantInfo;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;

import app.permission.PermissionChecker;

public final class MerchantChatClickListener implements View.OnClickListener {
    public final MainMerchantInfo merchantInfo;
    public final MainCardInfoVo cardInfo;

    public MerchantChatClickListener(MainMerchantInfo merchantInfo, MainCardInfoVo cardInfo) {
        this.merchantInfo = merchantInfo;
        this.cardInfo = cardInfo;
    }

    @Override
    public final void onClick(View view) {
        MainMerchantInfo merchantInfo = this.merchantInfo;
        MainCardInfoVo cardInfo = this.cardInfo;
        NBSActionInstrumentation.onClickEventEnter(view);
        // A supported patch result replaces the whole handler, so neither tracking nor the
        // permission check runs.
        if (PatchProxy.proxy(new Object[]{cardInfo, view}, merchantInfo, MainMerchantInfo.changeQuickRedirect, false,
                4921, new Class[]{MainCardInfoVo.class, View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            AutoTrackClick.INSTANCE.autoTrackOnClick(view);
            // Reports the click with flag false, code 6 and a fixed label string.
            merchantInfo.reportClick(false, 6, "\u804a\u4e00\u804a");
            PermissionChecker.INSTANCE.with(view).sceneCode(UserPermissionSceneCode.PUBLIC_CHAT)
                    .check(new MerchantContactAction(merchantInfo, cardInfo));
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
