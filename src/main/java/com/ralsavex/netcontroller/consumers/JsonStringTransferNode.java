/*
 * Node that turns the server's raw response string into a typed object. consumer(String) rejects
 * empty input with error -110 and parses the rest on the RxJava computation scheduler, using the
 * route service's parseType and the Type set by setType. On the Android main thread it passes a
 * JsonVoWithSourceEntity to the next consumer, holding both the source text and the parsed object.
 * A parse failure becomes error -10001, and errors arriving from upstream are forwarded unchanged.
 * The static PipeAppender registry lets outside code add pipes to each such node when appendPipe
 * runs.
 */
package com.ralsavex.netcontroller.consumers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.netcontroller.entity.JsonVoWithSourceEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.error.StringDesReqError;
import com.ralsavex.netcontroller.interfaces.INodePipeSupplier;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;

import app.service.adapter.ServiceRegistry;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import rx.internal.util.ScalarSynchronousObservable;

/**
 * 描述：数据流转换模块
 * 用于将从服务端获取到的数据转化为对象
 *
 */
public class JsonStringTransferNode <T> extends IReqDataDealNode{
    /**
     * Hot-patch hook: whenever it holds a patch that supports a method, PatchProxy.proxy runs the
     * patch and that method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 添加天职管道
     */
    public static abstract class PipeAppender extends INodePipeSupplier {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * register, unRegister and appendPipe's copy lock the list, so registering while a node
         * iterates cannot throw ConcurrentModificationException.
         */
        private static ArrayList<PipeAppender> appender = new ArrayList<>();

        @Override
        public synchronized void register() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28061, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (appender) {
                // There is no duplicate check, so an appender registered twice runs twice per
                // node, and one unRegister() call removes only one entry.
                appender.add(this);
            }
        }

        @Override
        public synchronized void unRegister() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28062, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            synchronized (appender) {
                appender.remove(this);
            }
        }

        @Override
        public void appendPipeToNode(Object node) {
            if (PatchProxy.proxy(new Object[]{node}, this, changeQuickRedirect, false, 28063, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Narrows the untyped call; a node of any other class throws ClassCastException.
            appendPipeToNode((JsonStringTransferNode) node);
        }

        public abstract void appendPipeToNode(JsonStringTransferNode dataNode);
    }

    /**
     * Target type passed to parseType; set it through setType() before data arrives, because the
     * parser reads it on a computation thread.
     */
    private Type type;

    private Type getType() {
        return type;
    }

    public JsonStringTransferNode<T> setType(Type type) {
        this.type = type;
        return this;
    }

    /**
     * 添加管道，用于对数据进行处理；该部分可以由外部动态添加解析内容
     */
    @Override
    public void appendPipe() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<PipeAppender> snapshot;
        synchronized (PipeAppender.appender) {
            // Iterating a copy means appenders that register or unregister during the loop do not
            // change this pass.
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
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28052, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Input must be a String; anything else throws ClassCastException here.
        consumer((String) o);
    }

    /**
     * 错误代码
     */
    @Override
    public void onError(ReqError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28051, new Class[]{ReqError.class}, Void.TYPE).isSupported) {
            return;
        }
        sendErrorToConsumer(error);
    }

    /**
     * 接受服务器数据，接受的数据为String，在转化为JsonVO并转化为对象
     */
    public void consumer(final String sourceString) {
        if (PatchProxy.proxy(new Object[]{sourceString}, this, changeQuickRedirect, false, 28050, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancellation is checked only on entry; this method does not check it again after
        // parsing.
        if (isCancel()) {
            return;
        }
        if (ServiceRegistry.getRouteService().isEmpty(sourceString, true)) {
            sendErrorToConsumer(new StringDesReqError("-110","没有获取到正确的服务器数据"));
            return;
        }
        // Emits the single string once, and observeOn moves the map step onto the computation
        // scheduler so parsing runs off the calling thread.
        Observable source = ScalarSynchronousObservable.create(sourceString).observeOn(Schedulers.computation());
        Func1 parser = new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call(Object o) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28060, new Class[]{Object.class}, Object.class);
                if (result.isSupported) {
                    Object patched = result.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return patched;
                }
                T parsed = call((String) o);
                NBSRunnableInstrumentation.sufRunMethod(this);
                return parsed;
            }

            // Ignores s and parses the captured sourceString, which is the same value the
            // observable emits.
            public T call(String s) {
                NBSRunnableInstrumentation.preRunMethod(this);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 28059, new Class[]{String.class}, Object.class);
                if (result.isSupported) {
                    Object patched = result.result;
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return (T) patched;
                }
                Object parsed = ServiceRegistry.getRouteService().parseType(sourceString, getType());
                NBSRunnableInstrumentation.sufRunMethod(this);
                return (T) parsed;
            }
        };
        // Results are switched to the Android main thread before either callback runs, so
        // sendDataToConsumer and sendErrorToConsumer are called there.
        source.map(parser).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(T t) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 28056, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Downstream receives the raw text alongside the parsed object, so the original
                // response stays readable.
                sendDataToConsumer(new JsonVoWithSourceEntity(sourceString,t));
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, new rx.functions.Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Object o) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28058, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                call((Throwable) o);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }

            public void call(Throwable throwable) {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 28057, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Any exception thrown by parseType ends up here and is reported as code -10001,
                // with the exception's toString() as the message.
                sendErrorToConsumer(
                        new ReqError("-10001", throwable.toString()));
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }
}
