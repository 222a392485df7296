/*
 * Shows the login privacy-consent dialog, registered under the data type "hunterPrivacyDialog".
 * initViews finds the four text views and sets this class as the click listener for each. bindData
 * can replace the agree label with text from the dialog arguments. In onClick, the two link views
 * open routes built from LoginConfig's URL fields. Refusing reports an event and closes the
 * dialog. Accepting reports an event, closes the dialog and passes a PopupInfo created with 1003
 * to the callback.
 */
package hunter.login.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import i.trace.core.EventReporter;
import app.res3.LoginLayoutIds;
import app.res3.ViewIds;
import app.service.adapter.AppContext;
import app.router2.RouteDispatcher;
import app.dialog3.DialogPresenter;
import app.dialog.model2.PopupInfo;
import hunter.login.config.LoginConfig;

@NBSInstrumented
@DialogDataType(name = "hunterPrivacyDialog")
public class PrivacyDialog extends DialogPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 用户须知
    public TextView userInfoView;
    // 隐私政策
    public TextView privacyPolicyView;
    // 同意并登录
    public TextView agreeView;
    // 不同意
    public TextView unagreeView;

    @Override
    public void onClick(View v) {
        // Enter and exit calls must stay paired, which is why the early return below also calls
        // onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18521, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // The URL fields are read when the tap happens, so a change to LoginConfig takes effect on
        // the next tap.
        if (v.getId() == ViewIds.tv_user_info) {
            RouteDispatcher.buildBusFromString(LoginConfig.userInfoUrl).navigate(AppContext.getInstance().getEventService());
        }
        if (v.getId() == ViewIds.tv_privacy_policy) {
            RouteDispatcher.buildBusFromString(LoginConfig.privacyPolicyUrl).navigate(AppContext.getInstance().getEventService());
        }
        if(v.getId() == ViewIds.tv_unagree) {
            EventReporter.report(AppContext.getInstance().getLoginService(), "pageLoginProtocolAlert", "protocolRefuse");

            // Refusing closes the dialog without calling the callback, so the caller receives no
            // result.
            closeDialog();
        }

        if (v.getId() == ViewIds.tv_agree) {
            EventReporter.report(AppContext.getInstance().getLoginService(), "pageLoginProtocolAlert", "protocolAcceptAndLogin");

            // Without a callback, accepting only reports the event and the dialog stays open.
            if (callback != null) {
                closeDialog();
                // The dialog is already closed by the time the result reaches the callback.
                callback.onResult(PopupInfo.create(1003));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public int getLayoutId() {
        return LoginLayoutIds.hunter_login_privacy_dialog_layout_content;
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without arguments, the agree label keeps the text from the layout.
        if (dialogArgs == null) {
            return;
        }
        String topText = dialogArgs.getExtraString("keyTopText");

        // Only non-empty text replaces the label; an empty string leaves the layout text in place.
        if (!topText.isEmpty()) {
            agreeView.setText(topText);
        }
    }

    @Override
    public void initViews(DialogPresenter dialog, @NonNull View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 18519, new Class[]{DialogPresenter.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // bindData writes to agreeView, so these lookups must run before it.
        userInfoView = v.findViewById(ViewIds.tv_user_info);
        privacyPolicyView = v.findViewById(ViewIds.tv_privacy_policy);
        agreeView = v.findViewById(ViewIds.tv_agree);
        unagreeView = v.findViewById(ViewIds.tv_unagree);

        userInfoView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
        unagreeView.setOnClickListener(this);
    }

}
