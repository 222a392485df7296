/*
 * Builds the virtual login view in code instead of inflating a layout, and gives it the fragment's
 * LoginViewData, fragment manager and cancellable. onCreateView first offers the call to
 * PatchProxy, which may return the view itself. Both return paths are bracketed by
 * NBSFragmentSession begin and end calls.
 */
package com.ralsavex.hunter.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.hunter.login.view.LoginMainVirtualView;
import com.ralsavex.hunter.login.vo.LoginViewData;

/**
 * The login page LoginActivity shows instead of LoginFragment while LoginConfig.initialized is
 * true: phone and password on a LoginMainVirtualView.
 */
@NBSInstrumented
public final class LoginVirtualFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One instance per fragment, handed to the view, so whatever the view records lands in this
     * object.
     */
    private final LoginViewData loginViewData = new LoginViewData();
    private LoginMainVirtualView loginMainVirtualView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18640,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // When the proxy handles the call, its result is returned as the view and none of the
        // setup below runs; the session end call is still needed so that begin and end stay
        // paired.
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        loginMainVirtualView = new LoginMainVirtualView(inflater.getContext());
        loginMainVirtualView.setLoginViewData(loginViewData);
        loginMainVirtualView.setFragmentManager(getFragmentManager());
        loginMainVirtualView.setiCancellable(getCancellable());
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return loginMainVirtualView;
    }
}
