/*
 * Turns a parameter map into an account-registration call for the virtual login view. It copies
 * the map into JSON, adds the account's uid, marks the current activity busy and enqueues
 * LoginApi.registerAccount, with the reply going to LoginRequestCallback. The current activity is
 * cast to BaseActivity without a check, so here it must be a non-null BaseActivity.
 */
package app.login.callback2;

import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;
import com.ralsavex.hunter.login.vo.AccountVo;

import app.service.adapter.AppContext;
import app.callback2.ZZCallHolder;
import app.login.api2.LoginApi;
import app.config.callback.ConfigCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VirtualLoginAccountCallback implements ConfigCallback {

    public final VirtualLoginCallback presenter;
    public final AccountVo account;

    public VirtualLoginAccountCallback(final VirtualLoginCallback presenter, final AccountVo account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public final void accept(final Map map) {
        // Three patch points are checked in turn (presenter, static view-level, instance
        // view-level); any of them can take over the whole step.
        if (PatchProxy.proxy(new Object[]{account, map}, presenter, VirtualLoginCallback.changeQuickRedirect, false, 19139, new Class[]{AccountVo.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        LoginMainVirtualView view = presenter.virtualView;
        if (PatchProxy.proxy(new Object[]{view, account, map}, null, LoginMainVirtualView.changeQuickRedirect, true, 19131, new Class[]{LoginMainVirtualView.class, AccountVo.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{account, map}, view, LoginMainVirtualView.changeQuickRedirect, false, 19125, new Class[]{AccountVo.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map is copied first, so the uid put next overwrites any uid key already in it. A
        // failed put is only printed, and the request still goes out.
        JSONObject object = new JSONObject(map);
        try {
            object.put("uid", account.uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseActivity) AppContext.getInstance().getEventService()).setOnBusy(true);
        ZZCallHolder.Holder.INSTANCE.create(LoginApi.class).registerAccount(object.toString()).enqueue(new LoginRequestCallback(view, account));
    }

}
