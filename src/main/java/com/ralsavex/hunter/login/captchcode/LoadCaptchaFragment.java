/*
 * Shows a page in a plain WebView with JavaScript enabled. onCreateView inflates the slide-captcha
 * layout, finds the WebView, then calls initParam. initParam reads the "url" extra from the host
 * activity's intent and loads it when it is not blank. Because of this order, mWebView is always
 * set before initParam uses it. Start and resume pass to the superclass between NBS session calls.
 */
package com.ralsavex.hunter.login.captchcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.ralsavex.base.page.BaseFragment;

import lib.shared.login.res.Ids;
import lib.shared.login.res.Layouts;
import lib.shared.util.core.impl.StringUtilsImpl;
import lib.shared.util.core.impl.Utils;

@NBSInstrumented
public class LoadCaptchaFragment extends BaseFragment {
    /**
     * Passed to each PatchProxy.proxy call here; when the proxy reports the call as supported, the
     * method skips its body or returns the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 地址链接
    private String mUrl;
    // webview
    private WebView mWebView;
    // 父view
    private View mView;

    public void initParam() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The URL comes from the host activity's intent extras, not the fragment arguments; with
        // no extras, nothing loads.
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle == null) {
            return;
        }
        // If the key is absent, mUrl keeps its previous value, which is null on the first call.
        if(bundle.containsKey("url")) {
            mUrl = bundle.getString("url");
        }
        // A blank URL leaves the WebView empty; the page is loaded through
        // NBSWebLoadInstrument.loadUrl rather than directly on the WebView.
        if(!((StringUtilsImpl) Utils.stringUtils).isBlank(mUrl, true)) {
            NBSWebLoadInstrument.loadUrl(mWebView, mUrl);
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, group);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, group, bundle}, this, changeQuickRedirect, false, 18453, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        mView = layoutInflater.inflate(Layouts.fragment_slidecaptcha, group, false);
        mWebView = (WebView) mView.findViewById(Ids.fragment_container);
        // JavaScript is enabled before initParam loads the page, so it applies to that first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Must come after mWebView is assigned, since initParam loads into it.
        initParam();
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
