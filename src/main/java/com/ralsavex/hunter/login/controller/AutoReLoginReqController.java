/*
 * Holds request nodes that wait for a login. When a WeChatRequest event arrives on the main
 * thread, it unregisters from the event bus and then calls produce() on each node that is not
 * cancelled.
 */
package com.ralsavex.hunter.login.controller;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;

import app.login.request.WeChatRequest;
import app.net.request.EventBusHelper;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收到登录事件后重新执行挂起的请求
 */
public class AutoReLoginReqController {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by other code; restoreRequests swaps in a fresh list each time, so this reference
     * changes.
     */
    public List<IReqDataDealNode> pendingRequestNodes = new LinkedList<>();

    /**
     * 收到登录事件后，注销事件监听并重新执行挂起的请求
     *
     * @param request 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEvent(final WeChatRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18470, new Class[]{WeChatRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Unregistering first means later login events are not delivered here until the
            // controller is registered again.
            unregister(false);
        }
        synchronized (this) {
            restoreRequests();
        }
    }

    /**
     * 重新执行挂起的请求，已取消的请求跳过
     */
    private void restoreRequests() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final List<IReqDataDealNode> pendingRequests = pendingRequestNodes;
        // The list is swapped before iterating, so nodes added while produce() runs go into the
        // new list instead of changing the one being walked.
        pendingRequestNodes = new LinkedList<>();

        for (IReqDataDealNode node : pendingRequests) {
            if (node.isCancel()) {
                continue;
            }
            node.produce();
        }

        pendingRequests.clear();
    }

    /**
     * 注销事件监听
     */
    private void unregister(boolean unregister) {
        // The flag is only passed to the redirect; the body ignores it and always unregisters.
        if (PatchProxy.proxy(new Object[]{new Byte(unregister ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18464, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventBusHelper.unregister(this);
    }
}
