/*
 * Sends lifecycle calls for one request, identified by id, through the ApiRouter to module
 * lifebinder, controller method, action call. onWork puts method code 1 and the id into a Bundle
 * and starts the action with a callback. onDestroy puts code 2 and the id into a Bundle and
 * dispatches without one. Both read the id, so setId must come first, or the bundle carries a null
 * id.
 */
package com.ralsavex.reqLifeBind;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.api2.ApiAction;
import app.api2.ApiCallback;
import app.api2.ApiRouter;

import java.io.Serializable;

/**
 * <p>
 * 请求和页面生命周期绑定的代理
 */
public final class LifeBinderProxy<T> implements Serializable {
    /**
     * Patch hook: send, onWork and onDestroy pass it to PatchProxy.proxy and, when the result
     * reports isSupported, return that result instead of running their own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 请求的id
     */
    private String id;

    /**
     * 获取带module、controller和action信息的action
     *
     * @return 带module、controller和action信息的action
     */
    private ApiAction send() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28241, new Class[]{}, ApiAction.class);
        if (proxy.isSupported) {
            return (ApiAction) proxy.result;
        }
        ApiAction action = ApiRouter.getInstance().createAction();
        action.module = "lifebinder";
        action.controller = "method";
        action.action = "call";
        return action;
    }

    public String getId() {
        return id;
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bundle carries the method code and the id of the call to destroy.
        Bundle bundle = new Bundle();
        bundle.putInt("method", 2);
        bundle.putString("id", getId());
        ApiAction action = send();
        action.params = bundle;
        action.dispatch();
    }

    public void onWork(ApiCallback<T> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 28242, new Class[]{ApiCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // Code 1 marks a work call, while onDestroy sends 2 for the same id.
        bundle.putInt("method", 1);
        bundle.putString("id", getId());
        ApiAction action = send();
        action.params = bundle;
        action.start(callback);
    }

    public void setId(String id) {
        this.id = id;
    }
}
