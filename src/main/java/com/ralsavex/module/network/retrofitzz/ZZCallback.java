/*
 * Base class for typed request callbacks. The caller implements onSuccess, onFail and onError, and
 * the request side calls the final methods success, fail and error. Each of those first detaches
 * the lifecycle observer and then calls the matching hook. A LifecycleOwner passed to the
 * constructor links the callback to that owner's lifecycle: once the destroy event arrives,
 * isShouldCallback turns false. With a null owner it is false from the start. A static setter
 * installs a process-wide fallback handler.
 */
package com.ralsavex.module.network.retrofitzz;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.log.Logger2;
import app.callback2.TimestampHolder;
import app.callback2.ZZCallImpl;

import okhttp3.Request;

@Keep
public abstract class ZZCallback<T> {

    /**
     * LifecycleEventObserver 使用 @Nullable
     */
    private LifecycleEventObserver lifecycleEventObserver;
    /**
     * LifecycleOwner 使用 @Nullable
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * @see #isShouldCallback()
     */
    private boolean shouldCallback = true;
    /**
     * Set from outside through setRawResponseData, and null until then.
     */
    private ZZRespData<T> rawResponseData;

    @Deprecated
    public ZZCallback() {
        Logger2.info("ZZCallback 创建时没有关联生命周期");
    }

    /**
     * 增加{@link LifecycleOwner}的绑定，绑定在{@link Lifecycle.State#DESTROYED}前都不会出现错误的回调
     *
     * @param lifecycleOwner 作为绑定用的{@link LifecycleOwner}，可以为null。为null时{@link #isShouldCallback()}返回false。
     */
    public ZZCallback(@Nullable final LifecycleOwner lifecycleOwner) {
        // With no owner there is nothing to observe, so callbacks are marked disallowed at once.
        if (lifecycleOwner == null) {
            shouldCallback = false;
            Logger2.log(30, "ZZCallback 创建时关联生命周期为 null");
        } else {
            this.lifecycleOwner = lifecycleOwner;
            lifecycleEventObserver = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Lifecycle.Event is ordered ON_CREATE through ON_DESTROY and then ON_ANY, so
                    // this matches ON_DESTROY and ON_ANY. The references are cleared, so a later
                    // removeLifecycleListener finds them null and skips removeObserver.
                    if (event.compareTo(Lifecycle.Event.ON_DESTROY) >= 0) {
                        shouldCallback = false;
                        ZZCallback.this.lifecycleOwner = null;
                        ZZCallback.this.lifecycleEventObserver = null;
                        Logger2.logFormat(30, "ZZCallback 绑定的生命周期已经 destroy，禁止执行回调。%s", source);
                    }
                }
            };
            // Registered after the field is set, so the observer is in place before the
            // constructor returns.
            lifecycleOwner.getLifecycle().addObserver(lifecycleEventObserver);
            Logger2.info("ZZCallback 创建时关联生命周期");
        }
    }

    /**
     * 移除{@link #lifecycleOwner}的监听，清除其引用
     */
    private void removeLifecycleListener() {
        // Both checks are needed because the destroy branch may already have cleared either
        // reference.
        if (lifecycleOwner != null && lifecycleEventObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleEventObserver);
        }
        lifecycleOwner = null;
        lifecycleEventObserver = null;
    }

    /**
     * 设置全局兜底的回调处理器
     */
    public static void setGlobalResponseHandler(ZZCallback.GlobalResponseHandler globalResponseHandler) {
        // Writes a static field, so one handler serves every callback in the process, and the last
        // call replaces any earlier handler.
        ZZCallImpl.fallbackCallback = globalResponseHandler;
    }

    public abstract void onError(@NonNull Throwable throwable);

    public abstract void onFail(int code, @Nullable String message);

    public abstract void onSuccess(@Nullable T data);

    /**
     * The hooks run even when shouldCallback is false. success, fail and error do not check it, so
     * checking isShouldCallback is left to the code that calls them.
     */
    public final void error(@NonNull Throwable t) {
        removeLifecycleListener();
        this.onError(t);
    }

    public final void fail(int respCode, @Nullable String errMsg) {
        removeLifecycleListener();
        this.onFail(respCode, errMsg);
    }

    /**
     * 获取原始回包体，用于获取接口错误详情等信息
     */
    @Nullable
    public ZZRespData<T> getRawResponseData() {
        return rawResponseData;
    }

    /**
     * @return 是否允许执行回调
     */
    public boolean isShouldCallback() {
        return shouldCallback;
    }

    public void setRawResponseData(ZZRespData<T> rawResponseData) {
        this.rawResponseData = rawResponseData;
    }

    public final void success(@Nullable T response) {
        removeLifecycleListener();
        this.onSuccess(response);
    }

    /**
     * 兜底的回调处理器
     */
    public interface GlobalResponseHandler {

        /**
         * Called for the outgoing request, before any result.
         */
        void handleRequest(@NonNull Request request);

        /**
         * 处理成功的回包
         *
         * @param req                  请求详情
         * @param zzRespData           原始回包体
         * @param okHttpTimestampHolder 时间戳集合
         * @return 是否已经处理了请求结果
         */
        boolean handleSuccess(@NonNull Request req, @Nullable ZZRespData zzRespData, @NonNull TimestampHolder okHttpTimestampHolder);

        /**
         * 处理请求异常
         *
         * @param req                  请求详情
         * @param throwable            捕获到的异常
         * @param okHttpTimestampHolder 时间戳集合
         * @return 是否已经处理了请求结果
         */
        boolean handleError(@NonNull Request req, @NonNull Throwable throwable, @NonNull TimestampHolder okHttpTimestampHolder);

    }
}
