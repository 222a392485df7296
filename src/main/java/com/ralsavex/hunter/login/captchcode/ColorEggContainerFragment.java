/*
 * Shows a web page inside WebContainerFragment behind a loading overlay that covers it until the
 * page finishes; on failure, or after 15 seconds, the overlay becomes an error panel with retry
 * and close buttons. onCreate registers web and chrome client delegates on view models of the host
 * fragment. Their callbacks onPageFinished, onReceivedError and shouldOverrideUrlLoading drive
 * onLoadStart, onLoadFailed and closeLoadingDialog. onCreateView stacks the web container and the
 * overlay in one FrameLayout, binds the overlay views through init and enters the loading state at
 * once. These paths share the timer, isLoadingFailed and the delegate's pending-load counter,
 * while three route parameters set the overlay colour, automatic closing and native back.
 */
package com.ralsavex.hunter.login.captchcode;

import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.webview.wrapper.data.WebViewClientViewModel;
import com.ralsavex.zennolio.webview.wrapper.data.WebViewRouterViewModel;
import com.ralsavex.zennolio.webview.wrapper.delegate.ZZWebChromeClientDelegate;
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerFragment;
import com.ralsavex.module.webview.container.widget.WebContainerLayout;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.webview.bridge.WebViewClientDelegate;
import lib.shared.login.res.Ids;
import lib.shared.login.res.Layouts;
import lib.shared.util.core.impl.Utils;
import lib.shared.router.api.Routers;
import lib.text.concat.helper.StringBuilders;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Package: com.ralsavex.hunter.login.captchcode
 * Description:  webview 容器
 */
@NBSInstrumented
@RouteParam
public class ColorEggContainerFragment extends WebContainerFragment implements View.OnClickListener{

    /**
     * Passed to every PatchProxy.proxy call in this class and its inner classes. When the proxy
     * reports the call as supported, the method skips its body; methods with a return value return
     * the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsed form of backgroundColor, computed in init and applied to the overlay and, when
     * attached, to the WebView; it is Color.TRANSPARENT if parsing fails.
     */
    private int                                 bgColor;

    /**
     * Route parameter text for the overlay colour; init adds a leading '#' when it is missing, so
     * "66000000" and "#66000000" give the same colour.
     */
    @RouteParam(name = "bgColor")
    public String backgroundColor = "#66000000";

    /**
     * Only the value "1" lets the web client delegate call onLoadStart on a new navigation and
     * closeLoadingDialog when loads finish; any other value means the delegate calls neither.
     */
    @RouteParam(name = "autoCloseLoading")
    private String                     autoCloseLoading = "1";

    /**
     * With "1", onBackPressedDispatch finishes the activity even while loading is in progress or
     * has succeeded; with any other value it does so only after a failure.
     */
    @RouteParam(name = "allowNativeBack")
    private String                     allowNativeBack  = "1";

    /**
     * Set in onCreateView from getWebContainerLayout(); the null checks in the loading-state
     * methods cover calls made before that.
     */
    private WebContainerLayout                  webContainerLayout;

    private View                                loadingView;

    private LottieAnimationView loadingImageView;

    private ImageView                           errorImage;

    private TextView                            errorTip;

    private TextView                            rightBtn;

    private TextView                            leftBtn;

    /**
     * True from onLoadFailed until the next onLoadStart. While true, onPageFinished cannot close
     * the overlay over the error panel, and back is allowed to close the activity.
     */
    private boolean                             isLoadingFailed;

    /**
     * Holds the timeout from the latest onLoadStart; it is cancelled on failure, in
     * closeLoadingDialog and in onDestroyView.
     */
    private Timer                               timer;

    /**
     * 容器初始化
     */
    private void init(WebContainerLayout webContainerLayout, View rootView) {

        if(PatchProxy.proxy(new Object[]{webContainerLayout, rootView}, this, changeQuickRedirect, false, 18435, new Class[]{WebContainerLayout.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: "ff000000" becomes "#ff000000" before parsing.
        if (!backgroundColor.startsWith("#")) {
            backgroundColor = StringBuilders.newBuilderFromString("#").append(backgroundColor).toString();
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse; the catch
        // falls back to transparent so view setup carries on.
        try {
            bgColor = Color.parseColor(backgroundColor);
        }
        catch (Exception e) {
            bgColor = Color.TRANSPARENT;
        }
        // bgColor must be computed before these two calls, because both read it.
        this.initWebview(webContainerLayout, rootView);
        this.initLoadingView(rootView);
    }

    /**
     * @Description: 初始化 loadingview
     */
    private void initLoadingView(View rootView) {

        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 18436, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // All six views are looked up in the loading layout passed in as rootView, not in the web
        // container.
        loadingView = rootView.findViewById(Ids.loading_view);
        leftBtn = rootView.findViewById(Ids.left_btn);
        rightBtn = rootView.findViewById(Ids.right_btn);
        loadingImageView = rootView.findViewById(Ids.loading_image_view);
        errorImage = rootView.findViewById(Ids.error_image);
        errorTip = rootView.findViewById(Ids.error_tip);

        loadingView.setBackgroundColor(bgColor);
        // Both buttons share this fragment's onClick, which tells them apart by identity.
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    private void initWebview(WebContainerLayout webContainerLayout, View rootView) {

        if (PatchProxy.proxy(new Object[]{webContainerLayout, rootView}, this, changeQuickRedirect, false, 18437, new Class[]{WebContainerLayout.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The WebView background is coloured only when getAttachedHost() is true.
        if (webContainerLayout.getAttachedHost()) {
            webContainerLayout.getWebView().setBackgroundColor(bgColor);
        }
        // The container starts GONE with its title bar hidden; onLoadStart and closeLoadingDialog
        // change the container's visibility later.
        webContainerLayout.setVisibility(View.GONE);
        webContainerLayout.getTitleBar().setVisibility(View.GONE);
    }

    /**
     * @Description: 加载失败
     */
    private void onLoadFailed() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns without changes until onCreateView has bound the container and overlay views.
        if (loadingView == null || leftBtn == null || rightBtn == null || webContainerLayout == null || loadingImageView == null) {
            return;
        }
        // Cancelling here stops the timeout from calling onLoadFailed a second time when the
        // failure came from onReceivedError.
        if (timer != null) {
            timer.cancel();
        }
        isLoadingFailed = true;

        // The web content is removed from the layout, and the overlay shows the error image, the
        // message and both buttons.
        webContainerLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        errorTip.setText("呃~ 网络不给力！");
        errorTip.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.VISIBLE);

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);

        // The animation is paused as well as hidden, so it does not keep running behind the error
        // panel.
        loadingImageView.setVisibility(View.GONE);
        loadingImageView.pauseAnimation();
    }

    /**
     * @Description: 开始加载
     */
    private void onLoadStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without bound views it returns before scheduling a timer, which is why onCreateView
        // calls init first.
        if (loadingView == null || leftBtn == null || rightBtn == null || loadingImageView == null) {
            return;
        }
        // 15 秒内未加载完成则视为加载失败
        TimerTask task = new TimerTask() {

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18451, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // TimerTask.run executes on the Timer's background thread, so the failure handling
                // is posted to the UI thread. If the fragment is no longer attached, getActivity()
                // is null and the timeout is dropped.
                if(getActivity() != null){
                    getActivity().runOnUiThread(new Runnable() {

                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18452, new Class[0], Void.TYPE).isSupported) {
                                NBSRunnableInstrumentation.sufRunMethod(this);
                                return;
                            }
                            onLoadFailed();
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
        };
        // The task runs once, 15000 ms after scheduling, unless onLoadFailed, closeLoadingDialog
        // or onDestroyView cancels the timer first.
        timer = new Timer();
        timer.schedule(task, 15000);
        // Reset so that onPageFinished may close the overlay again after a retry.
        isLoadingFailed = false;

        // INVISIBLE rather than GONE keeps the container in the layout, so the page loads behind
        // the overlay.
        webContainerLayout.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        leftBtn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.GONE);
        errorTip.setVisibility(View.GONE);
        errorImage.setVisibility(View.GONE);

        loadingImageView.setVisibility(View.VISIBLE);
        loadingImageView.playAnimation();

        // Width and height get the same converted value, so the animation area is square.
        loadingImageView.getLayoutParams().width = Utils.platformHelper.toInt(45f);
        loadingImageView.getLayoutParams().height = Utils.platformHelper.toInt(45f);

    }

    public void closeLoadingDialog() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first keeps the pending timeout from showing the error panel after a
        // successful load.
        if (timer != null) {
            timer.cancel();
        }
        // The views are left alone until onCreateView has bound them, but the timer is cancelled
        // either way.
        if (webContainerLayout != null && loadingView != null && loadingImageView != null) {
            webContainerLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            loadingImageView.pauseAnimation();
        }
    }

    @Override
    public boolean onBackPressedDispatch() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18442, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: with allowNativeBack "0" and the page still loading, back leaves the activity
        // open; after onLoadFailed it finishes it.
        if (getActivity() != null && (isLoadingFailed || "1".equals(allowNativeBack))) {
            getActivity().finish();
        }
        // Returns false in every case, whether or not the activity was finished.
        return false;
    }

    /**
     * @Description: 重新加载和关闭窗口当子view 点击事件
     */
    public void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18443, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        // Retry: the WebView reloads its current page, and onLoadStart puts the overlay back into
        // the loading state with a new timeout.
        if (v == leftBtn) {
            if (webContainerLayout != null) {
                String originalUrl = webContainerLayout.getOriginalUrl();
                Uri.parse(originalUrl != null ? originalUrl : "");
                if (webContainerLayout.getWebView() != null) {
                    webContainerLayout.getWebView().reload();
                }
            }
            onLoadStart();
        } else if (v == rightBtn) {
            // Both buttons are visible only after onLoadFailed, which sets isLoadingFailed, so
            // this close goes through the same rule as back and finishes the activity.
            onBackPressedDispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {

        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18433, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view models are obtained with getHostFragment() as their owner, not this fragment.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getHostFragment());

        // Both delegates are registered before super.onCreate runs.
        viewModelProvider.get(WebViewClientViewModel.class).setZZWebViewClientDelegate(new WebViewClientDelegate() {

            // 未完成的页面加载数
            int loadCount = 1;

            public boolean shouldOverrideUrlLoading(@NonNull WebContainerLayout layout, @Nullable String url) {

                PatchProxyResult result = PatchProxy.proxy(new Object[]{layout, url}, this, changeQuickRedirect, false, 18446, new Class[]{WebContainerLayout.class, String.class}, Boolean.TYPE);
                if(result.isSupported) {
                    return (Boolean) result.result;
                }
                // Trace: loadCount starts at 1 for the first load. The first onPageFinished brings
                // it to 0 and closes the overlay. A later navigation raises it back to 1 here,
                // which restarts the loading state. A second navigation before a finish raises it
                // to 2, so only the second finish closes the overlay.
                if (++loadCount == 1 && "1".equals(ColorEggContainerFragment.this.autoCloseLoading)) {
                    ColorEggContainerFragment.this.onLoadStart();
                }
                return super.shouldOverrideUrlLoading(layout, url);
            }

            public void onReceivedError(@NonNull WebContainerLayout webContainerLayout, int erroCode, @Nullable String desc, @Nullable String failUrl) {

                if (PatchProxy.proxy(new Object[]{webContainerLayout, erroCode, desc, failUrl}, this, changeQuickRedirect, false, 18448, new Class[]{WebContainerLayout.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReceivedError(webContainerLayout, erroCode, desc, failUrl);
                // Errors whose failing URL differs from the container's current URL are ignored;
                // only an error for the page itself shows the error panel.
                if (!webContainerLayout.getUrl().equals(failUrl)) {
                    return;
                }
                ColorEggContainerFragment.this.onLoadFailed();
            }

            public void onPageFinished(@NonNull WebContainerLayout webContainerLayout, @Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{webContainerLayout, msg}, this, changeQuickRedirect, false, 18447, new Class[]{WebContainerLayout.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageFinished(webContainerLayout, msg);
                // When the count reaches 0, no page load is outstanding and the overlay can close.
                // That happens only when autoCloseLoading is "1" and the load has not failed.
                loadCount = Math.max(0, loadCount - 1);

                if (0 == loadCount && "1".equals(ColorEggContainerFragment.this.autoCloseLoading) && !ColorEggContainerFragment.this.isLoadingFailed) {
                    ColorEggContainerFragment.this.closeLoadingDialog();
                }
            }

            public void onReceivedSslError(@NonNull WebContainerLayout webContainerLayout, @Nullable SslErrorHandler sslErrorHandler, @Nullable SslError sslError) {
                if (PatchProxy.proxy(new Object[]{webContainerLayout, sslErrorHandler, sslError}, this, changeQuickRedirect, false, 18449, new Class[]{WebContainerLayout.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReceivedSslError(webContainerLayout, sslErrorHandler, sslError);
                // Every SSL error is answered with cancel, so a page with a certificate error does
                // not load.
                sslErrorHandler.cancel();
            }
        });
        viewModelProvider.get(WebViewClientViewModel.class).setZZWebChromeClientDelegate(new ZZWebChromeClientDelegate() {

            @Override
            public void onProgressChanged(@NonNull WebContainerLayout webContainerLayout, int percent) {

                if (PatchProxy.proxy(new Object[]{webContainerLayout, percent}, this, changeQuickRedirect, false, 18450, new Class[]{WebContainerLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onProgressChanged(webContainerLayout, percent);
                // Each progress update goes to the NBS JavaScript monitor after the default
                // handling.
                NBSWebChromeClient.initJSMonitor(webContainerLayout.getWebView(), percent);
            }
        });

        super.onCreate(bundle);
        WebViewRouterViewModel webViewRouterViewModel = viewModelProvider.get(WebViewRouterViewModel.class);
        // When the route service intercepts the URL held by WebViewRouterViewModel, the host
        // activity is finished right after creation.
        if (Routers.getRouteService().interceptUrl(webViewRouterViewModel.getUrl())) {
            getActivity().finish();
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18434, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // FrameLayout draws children in the order they are added, so the loading overlay added
        // second sits on top of the web container.
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(super.onCreateView(inflater, frameLayout, savedInstanceState));
        webContainerLayout = getWebContainerLayout();
        // The container is passed as parent only so the layout parameters can be resolved; with
        // attachToRoot false, the view is then added to the FrameLayout instead.
        View loadingLayout = inflater.inflate(Layouts.fragment_colorful_egg_container_loading_view, (ViewGroup) webContainerLayout, false);
        frameLayout.addView(loadingLayout);
        // init needs webContainerLayout and the overlay views, so it has to run before
        // onLoadStart.
        this.init(webContainerLayout, loadingLayout);
        onLoadStart();

        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return frameLayout;
    }

    public void onPause() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stops the animation while the fragment is paused.
        if (loadingImageView != null) {
            loadingImageView.pauseAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any pending timeout so it does not fire after the views are destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    public void onResume() {
        // The superclass resume runs between the NBS fragment session begin and end calls.
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    public void onStart() {
        // The superclass start runs between the NBS fragment session begin and end calls.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
