/*
 * Pass-through node in the request chain that forwards the request entity unchanged to the next
 * consumer. It reports a null entity as error -20002, drops input once the node is cancelled, and
 * forwards upstream errors as they are. A static list of PipeAppender instances, registered by
 * outside code, lets each appender attach extra pipes to every ReqLogNode whose appendPipe() runs.
 */
package com.ralsavex.netcontroller.consumers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.INodePipeSupplier;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import java.util.ArrayList;

/**
 * 描述：日志模块
 * 用于处理网络请求的日志收集
 *
 */
public class ReqLogNode extends IReqDataDealNode{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 添加天职管道
     */
    public static abstract class PipeAppender extends INodePipeSupplier {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Registration and appendPipe both lock on this list.
         */
        private static ArrayList<PipeAppender> appender = new ArrayList<>();

        @Override
        public synchronized void register() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28068, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (appender) {
                // ArrayList allows duplicates, so an appender registered twice is applied twice,
                // and unRegister() removes one occurrence per call.
                appender.add(this);
            }
        }

        @Override
        public synchronized void unRegister() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28069, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (appender) {
                appender.remove(this);
            }
        }

        @Override
        public void appendPipeToNode(Object node) {
            if (PatchProxy.proxy(new Object[]{node}, this, changeQuickRedirect, false, 28070, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // A node that is not a ReqLogNode throws ClassCastException at this cast.
            appendPipeToNode((ReqLogNode) node);
        }

        public abstract void appendPipeToNode(ReqLogNode dataNode);
    }

    /**
     * 添加管道，用于对数据进行处理；该部分可以由外部动态添加解析内容
     */
    @Override
    public void appendPipe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<PipeAppender> snapshot;
        synchronized (PipeAppender.appender) {
            // The loop runs on a copy, so registrations made by an appender while it runs cannot
            // break the iteration.
            snapshot = new ArrayList<>(PipeAppender.appender);
        }
        for (PipeAppender appender : snapshot) {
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
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28067, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Input must be an IRequestEntity or null; any other type throws ClassCastException.
        consumer((IRequestEntity)o);
    }

    /**
     * 错误代码
     */
    @Override
    public void onError(ReqError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28066, new Class[]{ReqError.class}, Void.TYPE).isSupported) {
            return;
        }
        sendErrorToConsumer(error);
    }

    public void consumer(final IRequestEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28064, new Class[]{IRequestEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Once the node is cancelled, the entity is neither forwarded nor reported as an error.
        if (isCancel()) {
            return;
        }
        if (entity == null) {
            sendErrorToConsumer(new ReqError("-20002","ReqLogNode数据源为null"));
            return;
        }
        // The same entity object is handed on, so later nodes see any changes made to it.
        sendDataToConsumer(entity);
    }
}
