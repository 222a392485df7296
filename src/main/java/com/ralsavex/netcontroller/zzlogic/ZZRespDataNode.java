/*
 * Ends the request chain: it turns a parsed ZZRespDataVo into caller callbacks. consumer drops
 * cancelled work and reports a null entity as an error. It treats an empty body as success with
 * null data. A missing vo or a nonzero respCode fails with a ResponseErrorEntity that carries
 * headers and the HTTP status from the chain data. Anything else passes respData to onSuccess.
 * Each notify path clears both callbacks, so later notifications do nothing unless the setters run
 * again. A static PipeAppender registry lets outside code attach pipes to every node.
 */
package com.ralsavex.netcontroller.zzlogic;

import com.ralsavex.netcontroller.entity.JsonVoWithSourceEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.INodePipeSupplier;
import com.ralsavex.netcontroller.interfaces.IReqCaller;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IReqErrorCaller;

import app.service.adapter.ServiceRegistry;

import java.util.ArrayList;
import java.util.Map;

/**
 * zz返回数据的适配Node
 *
 */
public class ZZRespDataNode<T> extends IReqDataDealNode<Object, JsonVoWithSourceEntity<ZZRespDataVo<T>>> {

    /**
     * caller receives onSuccess and onFail for parsed responses; errorCaller receives only
     * ReqError notifications.
     */
    private IReqCaller<T> caller;
    private IReqErrorCaller errorCaller;

    /**
     * 设置请求调用者
     *
     * @param caller 调用者
     * @return this
     */
    public ZZRespDataNode<T> setLogicCaller(IReqCaller<T> caller) {
        this.caller = caller;
        return this;
    }

    /**
     * 设置错误回调
     *
     * @param errorCaller 错误回调
     * @return this
     */
    public ZZRespDataNode<T> setErrorCaller(IReqErrorCaller errorCaller) {
        this.errorCaller = errorCaller;
        return this;
    }

    /**
     * 通知错误
     *
     * @param reqError 请求错误
     */
    private void notifyError(ReqError reqError) {
        // Only errorCaller is told here, but both references are dropped even when errorCaller is
        // null.
        if (errorCaller != null) {
            errorCaller.call(reqError);
        }
        caller = null;
        errorCaller = null;
    }

    /**
     * 通知业务错误
     *
     * @param entity 响应错误实体
     */
    private void notifyFail(ResponseErrorEntity entity) {
        if (caller != null) {
            caller.onFail(entity);
        }
        caller = null;
        errorCaller = null;
    }

    /**
     * 请求成功
     *
     * @param data 数据
     */
    private void notifySuccess(T data) {
        if (caller != null) {
            caller.onSuccess(data);
        }
        caller = null;
        errorCaller = null;
    }

    @Override
    public void consumer(JsonVoWithSourceEntity<ZZRespDataVo<T>> entity) {
        // After cancellation no callback fires, and onCancel has already cleared them.
        if (isCancel()) {
            return;
        }
        if (entity == null) {
            // A null entity is reported as an error with a null ReqError, not as a business
            // failure.
            notifyError(null);
            return;
        }
        // The empty-body check runs before the vo is read, so an empty response succeeds with null
        // data even though nothing was parsed.
        if (ServiceRegistry.getRouteService().isEmpty(entity.getSourceString(), true)) {
            notifySuccess(null);
            return;
        }
        Map<String, String> headerMap = null;
        // Without chain data the failure entities carry null headers and HTTP status 0.
        int httpStatusCode = 0;
        if (getChainData() != null) {
            headerMap = getChainData().responseHeaders;
            httpStatusCode = getChainData().responseHttpStatusCode;
        }
        ZZRespDataVo<T> vo = entity.getVo();
        if (vo == null) {
            // Error code -10001 marks a non-empty body that produced no vo; the raw source string
            // is attached for diagnosis.
            ResponseErrorEntity responseErrorEntity = new ResponseErrorEntity()
                    .setErrorcode(-10001)
                    .setErrormsg("RespVo为null，无法获取respCode、respData")
                    .setResponseHeaders(headerMap)
                    .setResponseHttpStatusCode(httpStatusCode)
                    .setSourceString(entity.getSourceString());
            notifyFail(responseErrorEntity);
            return;
        }
        String errMsg = vo.errMsg;
        int respCode = vo.respCode;
        T respData = vo.respData;
        // Only respCode 0 succeeds. For example, respCode 5 with errMsg "busy" yields errorcode
        // -111, respCode 5 and respErrorMsg "busy" in onFail.
        boolean isDealSuccess = isDealSuccess(respCode);
        if (!isDealSuccess) {
            ResponseErrorEntity responseErrorEntity = new ResponseErrorEntity()
                    .setErrorcode(-111)
                    .setErrormsg("服务端返回异常")
                    .setRespCode(respCode)
                    .setRespErrorMsg(errMsg)
                    .setResponseHeaders(headerMap)
                    .setResponseHttpStatusCode(httpStatusCode)
                    .setSourceString(entity.getSourceString());
            notifyFail(responseErrorEntity);
            return;
        }
        // respData may itself be null here and is still delivered as success.
        notifySuccess(respData);
    }

    /**
     * 是否处理成功
     *
     * @param respCode 响应码
     * @return true为成功
     */
    private boolean isDealSuccess(int respCode) {
        return respCode == 0;
    }

    @Override
    public void onError(ReqError reqError) {
        notifyError(reqError);
    }

    @Override
    public void onCancel() {
        // The parent's cancel handling runs first; the callbacks are then cleared so a late
        // consumer or onError reaches no one.
        super.onCancel();
        caller = null;
        errorCaller = null;
    }

    public static abstract class PipeAppender extends INodePipeSupplier<ZZRespDataNode> {

        /**
         * Registry is static and shared by every node; register, unregister and iteration lock the
         * list itself.
         */
        private static ArrayList<PipeAppender> appender = new ArrayList<>();

        @Override
        public synchronized void register() {
            synchronized (appender) {
                appender.add(this);
            }
        }

        @Override
        public synchronized void unRegister() {
            synchronized (appender) {
                appender.remove(this);
            }
        }

        @Override
        public abstract void appendPipeToNode(ZZRespDataNode node);
    }

    @Override
    public void appendPipe() {
        ArrayList<PipeAppender> snapshot;
        // The registry is copied under its lock and walked outside it. Appenders can then register
        // or unregister inside appendPipeToNode without a concurrent modification error, and the
        // lock is not held during their work.
        synchronized (PipeAppender.appender) {
            snapshot = new ArrayList<>(PipeAppender.appender);
        }
        for (PipeAppender pipeAppender : snapshot) {
            if (pipeAppender == null) {
                continue;
            }
            pipeAppender.appendPipeToNode(this);
        }
    }
}
