/*
 * Sets up the network module. init builds the network manager from the stored config, creates the
 * service factory used by ZZCallHolder, hands the OkHttp client to the Volley request queue, picks
 * the Volley sender for ZZHttpNet, and then reports success to the listener. Both configs are set
 * to null after init, so a second call on the same instance no longer sees them. Static fields
 * hold the send listener and the global response listener, shared across the process; getName and
 * the dependency list identify this module and the modules it relies on.
 */
package com.ralsavex.netcontroller.init;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.Config;
import com.ralsavex.netcontroller.interfaces.IHttpReqMonitor;
import com.ralsavex.netcontroller.volley.toolbox.VolleyProxy;
import com.ralsavex.netcontroller.zzlogic.ZZHttpNet;
import com.ralsavex.netcontroller.zzlogic.ZZVolleyReqSender;

import app.util.config.AppConfig;
import app.util.config.StateListener;
import app.callback2.ZZCallHolder;
import app.network.ZZNetworkManager;
import app.network.config.NetworkInitConfig;
import app.service.ServiceFactory;
import app.service.config.ServiceFactoryConfig;
import network.init.NetControllerInit;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

public class NetControllerModulePlugin {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Process-wide listeners, set through the static setters and read through the getters; each
     * stays null until it is set.
     */
    private static RequestDefinerSendListener sRequestDefinerSendListener;
    private static HttpResponseListener sGlobalHttpResponseListener;

    private NetworkInitConfig networkConfig;
    private ServiceFactoryConfig retrofitConfig;
    private IHttpReqMonitor monitor;

    public NetControllerModulePlugin(NetworkInitConfig networkConfig, ServiceFactoryConfig config) {
        this.networkConfig = networkConfig;
        this.retrofitConfig = config;
    }

    /**
     * Reports the result to listener and skips a null listener; the boolean is boxed as a Byte
     * only to pass it to PatchProxy.
     */
    private void caller(StateListener listener, boolean isSuccess) {
    	if (PatchProxy.proxy(new Object[]{listener, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28133, new Class[]{StateListener.class, Boolean.TYPE}, Void.TYPE).isSupported) {
    		return;
    	}
        if (listener != null) {
            listener.onChanged(isSuccess);
        }
    }

    public ArrayList<String> getBgThreadInitPluginDependency() {
        return null;
    }

    /**
     * Lists the three module names this module depends on for main-thread init; a new list is
     * built on each call.
     */
    public ArrayList<String> getMainThreadInitPluginDependency() {
    	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28131, new Class[0], ArrayList.class);
    	if (!result.isSupported) {
    		ArrayList<String> list = new ArrayList<>();
    		list.add("com.ralsavex.okhttpcontroller:core");
    		list.add("com.ralsavex.util:core");
    		list.add("com.ralsavex.httpdns:service-zz");
    		return list;
    	}
    	return (ArrayList) result.result;
    }

    public String getName() {
        return "com.ralsavex.netcontroller:core";
    }

    public FutureTask<Boolean> init(AppConfig config, StateListener listener) {
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{config, listener}, this, changeQuickRedirect, false, 28132, new Class[]{AppConfig.class, StateListener.class}, FutureTask.class);
    	if (!result.isSupported) {
    		// Starts from the stored network config and sets skipPreviewHostReq from config.debug,
    		// so it is true exactly when the app runs in debug.
    		final NetworkInitConfig.NetworkInitConfigBuilder builder = new NetworkInitConfig.NetworkInitConfigBuilder(networkConfig);
    		builder.skipPreviewHostReq = config.debug;

    		//网络初始化
    		ZZNetworkManager.init(builder.addNetwork(NetControllerInit.INSTANCE).build());
    		// The config has been consumed by this point; from here on networkConfig is null for
    		// the rest of the instance's life.
    		networkConfig = null;
    		ZZCallHolder.redirectConfig = ServiceFactory.create(retrofitConfig);
    		retrofitConfig = null;

    		// Copies the app debug flag into the module's global Config.
    		Config.isDebug = config.debug;
    		// The OkHttp client must already exist here, which is why ZZNetworkManager.init
    		// runs first.
    		VolleyProxy.getRequestQueue().init(ZZNetworkManager.getOkHttpClient());
    		ZZHttpNet.setSender(ZZVolleyReqSender.class);
    		caller(listener, true);
    		// Init runs synchronously: the listener has already been told true, and no FutureTask
    		// is returned, so callers get null.
    		return null;
    	}
    	return (FutureTask) result.result;
    }

    public IHttpReqMonitor getMonitor() {
        return this.monitor;
    }

    /**
     * Returns this for chaining; the monitor is only stored here and read back by getMonitor.
     */
    public NetControllerModulePlugin setMonitor(IHttpReqMonitor monitor) {
        this.monitor = monitor;
        return this;
    }

    public void destroy() {

    }

    /**
     * sdk向外部注册的监听器，用于对sdk程序进行关键节点的监控
     */
    @Nullable
    public static RequestDefinerSendListener getRequestDefinerSendListener() {
        return sRequestDefinerSendListener;
    }

    public static void setRequestDefinerSendListener(RequestDefinerSendListener requestDefinerSendListener) {
        NetControllerModulePlugin.sRequestDefinerSendListener = requestDefinerSendListener;
    }

    @Nullable
    public static HttpResponseListener getGlobalHttpResponseListener() {
        return sGlobalHttpResponseListener;
    }

    /**
     * 全局的http请求的结果回调，无论成功失败都会回调
     */
    public static void setGlobalHttpResponseListener(HttpResponseListener globalHttpResponseListener) {
        NetControllerModulePlugin.sGlobalHttpResponseListener = globalHttpResponseListener;
    }
}
