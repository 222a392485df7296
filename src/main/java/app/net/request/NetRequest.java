/*
 * Holds one request's tokens, type, result data, error details, queue and cancel handle, and hands
 * itself back to a RequestCallback. The callback is held only weakly: setCallBack sets it and
 * cancle clears it, so delivery stops silently once the caller is collected or cancels. callBack
 * delivers on the calling thread, and callBackToMainThread delivers on the main looper. Both first
 * call hasCanceled, which lets the callback veto delivery through a reflectively found
 * hasCancelCallback method.
 */
package app.net.request;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.netcontroller.interfaces.ICancellable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求申明基类类
 * <p>
 */
public class NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of a public no-argument method the callback may declare to report that it no longer
     * wants the result.
     */
    private static final String CANCEL_CHECK_METHOD_NAME = "hasCancelCallback";
    private Object data;
    /**
     * Tokens accumulate in insertion order; addToken appends, and both duplicates and nulls are
     * kept.
     */
    private List<String> token = new ArrayList<>();
    private String type;
    private int errCode;
    private String errMsg;
    private String errException;
    /**
     * Held weakly so the request never keeps its caller alive; null means no callback was set or
     * the request was cancelled.
     */
    private WeakReference<RequestCallback> callBackWeakReference;
    private RequestQueue requestQueue;
    private ICancellable cancellable;

    public NetRequest() {
    }

    public NetRequest(String token) {
        this();
        addToken(token);
    }

    public NetRequest(String token, String type) {
        this();
        addToken(token);
        this.type = type;
    }

    /**
     * 判断回调引用对象是否需要取消
     *
     * @param requestCallback 回调引用
     * @return true：取消，false：不取消
     */
    private boolean hasCanceled(Object requestCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestCallback}, this, changeQuickRedirect, false, 18525, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A missing or already-collected callback counts as cancelled, so nothing is delivered to
        // it.
        if (requestCallback == null) {
            return true;
        } else {
            Class<?> clazz = requestCallback.getClass();
            try {
                do {
                    // getMethods lists only public methods, including inherited ones, so the first
                    // match by name wins whatever its parameters are.
                    for (Method method : clazz.getMethods()) {
                        if (method.getName().equals(CANCEL_CHECK_METHOD_NAME)) {
                            // The result is unboxed to boolean. A method that needs arguments,
                            // returns null or returns a non-Boolean throws here, which lands in
                            // the catch and yields false.
                            return (boolean) (method.invoke(requestCallback));
                        }
                    }
                    clazz = clazz.getSuperclass();
                } while (clazz != Object.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When no such method exists, or on any failure, the callback is treated as still
            // active.
            return false;
        }
    }

    public void addToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 18522, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.token.add(token);
    }

    /**
     * Delivers on whatever thread calls it; for example, when called from a worker thread,
     * onCallBack runs on that worker thread.
     */
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback is read once, so it cannot be collected between the check and the call.
        WeakReference<RequestCallback> reference = callBackWeakReference;
        RequestCallback requestCallback = reference != null ? reference.get() : null;
        // Delivery needs all three conditions: a callback was set and not cancelled, the callback
        // does not report itself cancelled, and it has not been collected.
        if (reference != null && !hasCanceled(requestCallback) && requestCallback != null) {
            requestCallback.onCallBack(this);
        }
    }

    public void callBackToMainThread() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check runs on the calling thread. When that is not the main thread, the check is
        // repeated after the repost below, so a cancellation in between still stops delivery.
        if (callBackWeakReference != null && !hasCanceled(callBackWeakReference.get())) {
            Thread currentThread = Thread.currentThread();
            if (currentThread == Looper.getMainLooper().getThread()) {
                // Checked again because the weak reference may have been cleared after the
                // cancellation check; read once so it cannot be collected before the call.
                WeakReference<RequestCallback> reference = callBackWeakReference;
                RequestCallback requestCallback = reference != null ? reference.get() : null;
                if (requestCallback != null) {
                    requestCallback.onMainThreadCallBack(this);
                }
            } else {
                // 不在主线程时，切到主线程后重新执行
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18527, new Class[0], Void.TYPE).isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        callBackToMainThread();
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }
    }

    /**
     * 取消请求
     */
    public void cancle() {
        // Once the reference is dropped, both delivery methods skip the callback, including a
        // main-thread repost that is already queued.
        this.callBackWeakReference = null;
    }

    public ICancellable getCancellable() {
        return cancellable;
    }

    public Object getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrException() {
        return errException;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this request's tokens.
     */
    public List<String> getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setCallBack(RequestCallback callBack) {
        if (PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false, 18523, new Class[]{RequestCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument is ignored and keeps any existing callback; cancle is what clears it.
        if (callBack != null) {
            this.callBackWeakReference = new WeakReference<>(callBack);
        }
    }

    public void setCancellable(ICancellable cancellable) {
        this.cancellable = cancellable;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrException(String errException) {
        this.errException = errException;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
