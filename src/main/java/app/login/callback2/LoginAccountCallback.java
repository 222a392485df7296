/*
 * Turns a parameter map into an account-registration call. It copies the map into JSON, adds the
 * account's uid, marks the current activity busy, and enqueues LoginApi.registerAccount. The reply
 * goes to LoginSuccessCallback with the same view and account. Three patch points are checked in
 * turn: presenter-level, static view-level and instance view-level. Any one of them can take over
 * the whole step.
 */
package app.login.callback2;

import android.app.Activity;

import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.hunter.login.view.LoginMainView;
import com.ralsavex.hunter.login.vo.AccountVo;

import app.service.adapter.AppContext;
import app.callback2.ZZCallHolder;
import app.login.api2.LoginApi;
import app.config.callback.ConfigCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginAccountCallback implements ConfigCallback {

    public final LoginCallback presenter;
    public final AccountVo account;

    public LoginAccountCallback(final LoginCallback presenter, final AccountVo account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public final void accept(final Map map) {
        if (PatchProxy.proxy(new Object[]{account, map}, presenter, LoginCallback.changeQuickRedirect, false, 19113, new Class[]{AccountVo.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        LoginMainView view = presenter.loginView;
        if (PatchProxy.proxy(new Object[]{view, account, map}, null, LoginMainView.changeQuickRedirect, true, 19093, new Class[]{LoginMainView.class, AccountVo.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{account, map}, view, LoginMainView.changeQuickRedirect, false, 19083, new Class[]{AccountVo.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map's entries are copied first, so the uid put next overwrites any uid key the map
        // already held.
        JSONObject object = new JSONObject(map);
        try {
            object.put("uid", account.uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Activity activity = AppContext.getInstance().getEventService();
        // instanceof also filters out a null activity, so no busy flag is set then.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setOnBusy(true);
        }
        // The busy flag is set before the request is queued.
        ZZCallHolder.Holder.INSTANCE.create(LoginApi.class).registerAccount(object.toString()).enqueue(new LoginSuccessCallback(view, account));
    }

}
