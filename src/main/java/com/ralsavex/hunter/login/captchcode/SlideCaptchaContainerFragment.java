/*
 * Makes sure a slide captcha address exists before the parent fragment is created. It looks for a
 * "url" that passes the StringUtils emptiness check, first in the fragment arguments and then in
 * the host activity's intent, and if neither has one it writes a "url" extra into the intent.
 * After super.onCreate it sets the host's result to RESULT_CODE_CANCEL, so the caller sees a
 * cancel unless that result is replaced later.
 */
package com.ralsavex.hunter.login.captchcode;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.lib.base.core.util.ServiceConfig;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

@RouteParam(checkSuper = true)
public class SlideCaptchaContainerFragment extends ColorEggContainerFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String SLIDE_SUCCESS = "1";

    /**
     * Result codes for the host activity; only RESULT_CODE_CANCEL is set here, as the default
     * outcome.
     */
    public static final int RESULT_CODE_SUCCESS = 1;
    public static final int RESULT_CODE_ERROR = 2;
    public static final int RESULT_CODE_CANCEL = 3;

    // 是否已有合法的滑动验证码地址
    private boolean isUrlValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18460, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Short-circuits: the host intent is read only when the fragment arguments do not supply a
        // url.
        return isUrlValidInFragment() || isUrlValidInActivity();
    }

    /**
     * 在{@link SlideCaptchaContainerFragment}中解析判断url是否合法
     *
     * @return 是否合法
     */
    private boolean isUrlValidInFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18461, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Bundle args = getArguments();
        if (args == null) {
            return false;
        }
        String url = args.getString("url", null);
        return !((StringUtils) ServiceRegistry.stringUtils).isEmpty(url);
    }

    /**
     * 在宿主 Activity 的 Intent 中解析判断url是否合法
     *
     * @return 是否合法
     */
    private boolean isUrlValidInActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18462, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        String url = activity.getIntent().getStringExtra("url");
        return !((StringUtils) ServiceRegistry.stringUtils).isEmpty(url);
    }

    private void setUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String url = "";
        // The fixed captcha address is used only when ServiceConfig.isOfficial("") is true;
        // otherwise an empty string is stored under "url".
        if (ServiceConfig.isOfficial("")) {
            url = "https://m.shop.example/app/captcha/index.html";
        }
        // The value goes into the host's intent, not the arguments, which is where
        // isUrlValidInActivity reads it back.
        activity.getIntent().putExtra("url", url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18458, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The url has to be in place before super.onCreate runs, so this check comes first.
        if (!isUrlValid()) {
            setUrl();
        }
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        if (activity != null) {
            // Skipped when the fragment has no activity, in which case no result is set.
            activity.setResult(RESULT_CODE_CANCEL);
        }
    }

    public static final String KEY_FOR_TIP = "tip";
}
