/*
 * Node that sends the request entity over Volley and feeds the outcome back into the chain.
 * consumer(IRequestEntity) wraps the entity in a FormStringRequest whose success and error
 * listeners are this node. When a network response arrives, its headers and status code are
 * recorded as chain data. The request goes on the custom queue if one was set, or on the shared
 * VolleyProxy queue otherwise. A String response goes to the next consumer, a VolleyError becomes
 * a ReqVolleyError, and onCancel() cancels the request in flight.
 */
package com.ralsavex.netcontroller.consumers;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.entity.FormStringRequest;
import com.ralsavex.netcontroller.entity.RequestChainData;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.error.ReqVolleyError;
import com.ralsavex.netcontroller.interfaces.INodePipeSupplier;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.netcontroller.volley.toolbox.VolleyProxy;

import java.util.ArrayList;

/**
 * 描述：网络请求发送模块
 *
 */
public class ReqVolleySenderNode extends IReqDataDealNode implements Response.Listener, Response.ErrorListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 添加天职管道
     */
    public static abstract class PipeAppender extends INodePipeSupplier {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Registration and appendPipe access this list under the PipeAppender class lock.
         */
        private static ArrayList<PipeAppender> appender = new ArrayList<>();

        @Override
        public synchronized void register() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28080, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (PipeAppender.class) {
                // There is no duplicate check, so the same appender can be added twice and then
                // runs twice per node.
                appender.add(this);
            }
        }

        @Override
        public synchronized void unRegister() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28081, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (PipeAppender.class) {
                appender.remove(this);
            }
        }

        @Override
        public void appendPipeToNode(Object node) {
            if (PatchProxy.proxy(new Object[]{node}, this, changeQuickRedirect, false, 28082, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // A node of any other class passed here throws ClassCastException.
            appendPipeToNode((ReqVolleySenderNode) node);
        }

        public abstract void appendPipeToNode(ReqVolleySenderNode dataNode);
    }

    /**
     * 自定义请求队列，为空时使用默认队列
     */
    private VolleyProxy.RequestQueueProxy selfProxy;

    /**
     * Latest request built by consumer(), kept so onCancel() can cancel it. A second consumer()
     * call replaces it, after which only the newer request can be cancelled.
     */
    private FormStringRequest request;

    /**
     * 添加管道，用于对数据进行处理；该部分可以由外部动态添加解析内容
     */
    @Override
    public void appendPipe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<PipeAppender> appenders;
        synchronized (PipeAppender.class) {
            // Copied under the class lock, so the loop runs without holding the lock and is not
            // disturbed by concurrent register() or unRegister() calls.
            appenders = new ArrayList<>(PipeAppender.appender);
        }
        for (PipeAppender appender : appenders) {
            if (appender == null) {
                continue;
            }
            appender.appendPipeToNode(this);
        }
    }

    /**
     * 接受数据
     */
    @Override
    public void consumer(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28077, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        consumer((IRequestEntity)o);
    }

    /**
     * 请求被取消时回调
     */
    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 取消请求
        if (request != null) {
            // Volley skips delivery to the listeners of a cancelled request, so onResponse and
            // onErrorResponse are not expected after this.
            request.cancel();
        }
    }

    /**
     * 错误代码
     */
    @Override
    public void onError(ReqError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28074, new Class[]{ReqError.class}, Void.TYPE).isSupported) {
            return;
        }
        sendErrorToConsumer(error);
    }

    public ReqVolleySenderNode setSelfProxy(VolleyProxy.RequestQueueProxy selfProxy) {
        this.selfProxy = selfProxy;
        return this;
    }

    public void consumer(final IRequestEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28073, new Class[]{IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cancelled node sends nothing and reports no error.
        if (isCancel()) {
            return;
        }
        if (entity == null) {
            sendErrorToConsumer(new ReqError("-20003","ReqVolleySenderNode数据请求体为null"));
            return;
        }
        // This node is passed as both Response.Listener and Response.ErrorListener, so Volley's
        // result arrives in onResponse or onErrorResponse below.
        request = new FormStringRequest(entity,this,this);
        request.setNetworkResponseListener(new FormStringRequest.NetworkResponseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResponse(@Nullable NetworkResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28079, new Class[]{NetworkResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Chain data is recorded only when headers are present; a response without headers
                // leaves existing chain data untouched.
                if (response != null && response.headers != null) {
                    RequestChainData chainData = new RequestChainData();
                    chainData.responseHeaders = response.headers;
                    chainData.responseHttpStatusCode = response.statusCode;
                    setChainData(chainData);
                }
            }
        });
        // The custom queue from setSelfProxy() takes priority; without it the shared default queue
        // is used.
        VolleyProxy.RequestQueueProxy proxy = selfProxy != null ? selfProxy : VolleyProxy.getRequestQueue();
        proxy.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28072, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Wraps Volley's error so that downstream nodes receive it through the same error path as
        // any other failure.
        sendErrorToConsumer(new ReqVolleyError(error));
    }

    @Override
    public void onResponse(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28078, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Responses are expected as String to match the string request; any other type throws
        // ClassCastException.
        onResponse((String) response);
    }

    public void onResponse(String response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28071, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw body string goes downstream unparsed, which is the form that
        // JsonStringTransferNode.consumer(Object) casts to.
        sendDataToConsumer(response);
    }
}
