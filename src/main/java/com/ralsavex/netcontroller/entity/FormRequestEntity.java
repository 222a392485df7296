/*
 * Describes one form-style HTTP request and sends it. Callers chain setters to fill a shared state
 * of URL, method, headers, body fields, extra arguments and a tag. The network side then reads
 * that state back: getUrl adds the body fields to the query string only for GET, while getBody
 * URL-encodes the same fields as a form body whatever the method. send stamps the start time,
 * informs the global response listener, binds the request to an optional ICancellable and hands
 * itself to the default IReqSender. The sender's callbacks drop results once the request is
 * cancelled, unbind, notify the global listener, then deliver to the caller, by default through a
 * main-looper post.
 */
package com.ralsavex.netcontroller.entity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.netcontroller.Config;
import com.ralsavex.netcontroller.define.RequestGetter;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.init.HttpResponseListener;
import com.ralsavex.netcontroller.init.NetControllerModulePlugin;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IReqCaller;
import com.ralsavex.netcontroller.interfaces.IReqErrorCaller;
import com.ralsavex.netcontroller.interfaces.IReqSender;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestDefiner;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.netcontroller.interfaces.ITypeableRequestDefiner;

import app.service.adapter.ServiceRegistry;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Description : 普通表单请求实体
 */
public class FormRequestEntity extends IRequestEntity {

    /**
     * Hook checked at the top of most methods here through PatchProxy.proxy; when that call
     * reports isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw URL as set; the GET query string is never stored here and is rebuilt on each getUrl
     * call.
     */
    private String url;
    private HashMap<String, String> headers;
    /**
     * Form fields, created lazily by addBody or addBodyMap; null means no field was ever added,
     * which getUrl and getBody each treat as having no body.
     */
    private HashMap<String, String> bodies;
    /**
     * Created on the first putArgs call; until then getArgs hands out a new empty Bundle each
     * time.
     */
    private Bundle bundleArgs;
    /**
     * Response type taken from addReqParamInfoWithType; when it stays null, getRespType falls back
     * to the callback's generic type.
     */
    private Type respType;
    private Object tag;
    /**
     * Null is allowed; FormStringRequest then sends the request as POST.
     */
    private ReqMethod method;
    /**
     * Zero means send has not stamped a start yet, and getRequestTimeCost reports -1 in that
     * state.
     */
    private long requestStartTimestamp = 0;
    private boolean ignoreRespData = false; // 是否忽略响应数据，设置为true之后，IReqCaller#onSuccess内，respData为null

    /**
     * Builds the URL that getUrl returns. Each field is encoded as "&key=value", then joined to
     * the URL in one of three ways. With "/api" and {a:1} the leading '&' is dropped, giving
     * "/api?a=1". With "/api?b=2" the '&' is kept, giving "/api?b=2&a=1". With "/api?" it is
     * dropped again, giving "/api?a=1". Parameter order follows HashMap iteration and is not
     * fixed.
     */
    private String modifyGetMethodUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28096, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Non-GET methods, a null URL, or no fields return the raw URL unchanged. A GET with an
        // empty but non-null map still reaches the join below; "/api" then becomes "/api?".
        if (bodies == null || url == null || method != ReqMethod.GET) {
            return url;
        }
        StringBuilder getBody = new StringBuilder();
        for (Map.Entry<String, String> e : bodies.entrySet()) {
            try {
                // A null key or value is encoded as an empty string, so {null:"x"} contributes
                // "&=x".
                getBody.append("&").append(e.getKey() == null ? "" : URLEncoder.encode(e.getKey(), "utf-8"))
                        .append("=").append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        if (!url.contains("?")) {
            if (getBody.length() > 0) {
                getBody.deleteCharAt(0);
            }
            return url + ("?" + getBody.toString());
        } else if (!url.endsWith("?")) {
            return url + getBody.toString();
        } else {
            if (getBody.length() > 0) {
                getBody.deleteCharAt(0);
            }
            return url + (getBody.toString());
        }
    }

    /**
     * 获取一个实例
     *
     * @return
     */
    public static FormRequestEntity get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28110, new Class[0], FormRequestEntity.class);
        if (result.isSupported) {
            return (FormRequestEntity) result.result;
        }
        // Each call returns a new, empty entity; nothing is shared or pooled between requests.
        return new FormRequestEntity();
    }

    /**
     * 添加body信息
     *
     * @param keyName
     * @param value
     * @return
     */
    public FormRequestEntity addBody(String keyName, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyName, value}, this, changeQuickRedirect, false, 28098, new Class[]{String.class, String.class}, FormRequestEntity.class);
        if (result.isSupported) {
            return (FormRequestEntity) result.result;
        }
        if (bodies == null) {
            bodies = new HashMap<>();
        }
        // A repeated key overwrites the earlier value, because the fields are held in a map.
        bodies.put(keyName, value);
        return this;
    }

    /**
     * 通过map添加body信息，根据不同的实现子类，实际作用不同；
     * 如果是get请求，则自动拼接到url上；
     * 如果是post请求，放到请求表单内。
     *
     * @param bodies
     * @return
     */
    public FormRequestEntity addBodyMap(HashMap<String, String> bodies) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bodies}, this, changeQuickRedirect, false, 28099, new Class[]{HashMap.class}, FormRequestEntity.class);
        if (result.isSupported) {
            return (FormRequestEntity) result.result;
        }
        if (this.bodies == null) {
            this.bodies = new HashMap<>();
        }
        // Keys already present are overwritten by the incoming map. A null argument is not checked
        // before putAll.
        this.bodies.putAll(bodies);
        return this;
    }

    @Override
    public IRequestEntity addHeaders(HashMap<String, String> headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false, 28097, new Class[]{HashMap.class}, IRequestEntity.class);
        if (result.isSupported) {
            return (IRequestEntity) result.result;
        }
        // The first call copies the caller's map, so later calls merge into this entity's own map
        // and never into a map that the caller shares with other requests.
        if (this.headers != null) {
            // Later header maps win on duplicate keys.
            this.headers.putAll(headers);
        } else {
            this.headers = new HashMap<>(headers);
        }
        return this;
    }

    /**
     * 向当前请求添加代理静态信息
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public <T extends IRequestDefiner> T addReqParamInfo(Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 28100, new Class[]{Class.class}, IRequestDefiner.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Returns whatever RequestGetter.get builds for clazz, passing this entity so the result
        // can act on it.
        return RequestGetter.get(clazz, this);
    }

    /**
     * 向当前请求添加代理静态信息
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public <T extends ITypeableRequestDefiner> T addReqParamInfoWithType(Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 28101, new Class[]{Class.class}, ITypeableRequestDefiner.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // getGenericSuperclass is used, so clazz must be a class that extends a parameterized
        // type. For example, for a class declared as extending a type with the argument User,
        // respType becomes User.
        Type type = clazz.getGenericSuperclass();
        // 传入的类型需要实现java.lang.reflect.ParameterizedType且携带类型
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // A raw superclass, an interface argument (whose generic superclass is null) or an
            // empty argument list leaves any earlier respType untouched.
            if (parameterizedType.getActualTypeArguments() != null && parameterizedType.getActualTypeArguments().length > 0) {
                respType = parameterizedType.getActualTypeArguments()[0];
            }
        }
        return RequestGetter.get(clazz, this);
    }

    /**
     * 获取自定义传参
     *
     * @return
     */
    @Override
    @NonNull
    public Bundle getArgs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28107, new Class[0], Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The fallback Bundle is not kept, so values written into it are lost; putArgs is the way
        // to store arguments.
        return bundleArgs == null ? new Bundle() : bundleArgs;
    }

    /**
     * 获取表单请求体，未添加过body时返回null，编码失败时也返回null
     *
     * @return
     */
    @Override
    public byte[] getBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28102, new Class[0], byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // No fields were ever added, so there is no form body at all, as opposed to an empty one.
        if (bodies == null) {
            return null;
        }
        StringBuilder postBodyBuilder = new StringBuilder();
        try {
            byte[] postBody = null;
            for (Map.Entry<String, String> entry : bodies.entrySet()) {
                // Every pair ends with '&', so {a:"x y"} in UTF-8 becomes "a=x+y&". Null keys and
                // values become empty strings, and an empty map yields an empty byte array.
                postBodyBuilder.append(URLEncoder.encode(entry.getKey() == null ? "" : entry.getKey(), Config.CHARSET))
                        .append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(),
                        Config.CHARSET)).append('&');
            }
            postBody = postBodyBuilder.toString().getBytes(Config.CHARSET);
            return postBody;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 当前请求所携带的自定义headers
     *
     * @return
     */
    @Override
    public HashMap<String, String> getHeaders() {
        // Returns the entity's own map rather than a copy, or null if addHeaders was never called.
        return headers;
    }

    /**
     * 获取请求方式，返回null则视为ReqMethod.POST
     *
     * @return
     */
    @Override
    public ReqMethod getMethod() {
        return method;
    }

    /**
     * 获取原始url，注意，实现类应该针对post/get方式有不同策略。
     * 如果设置的是get方式，对于实现类来说，为避免歧义，应该将传入body[key-value]的值拼接到url上
     *
     * @return
     */
    @Override
    public String getOriginalUrl() {
        // Never includes the GET query; getUrl supplies the URL as it is actually sent.
        return url;
    }

    /**
     * 获取耗时时间
     *
     * @return -1:不合法
     */
    public long getRequestTimeCost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28093, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (requestStartTimestamp > 0) {
            // Uses the same monotonic clock as updateRequestStartTimestamp. A start at 1000 ms
            // read at 1350 ms gives 350. Calling send again resets the start.
            return SystemClock.elapsedRealtime() - requestStartTimestamp;
        }
        return -1;
    }

    /**
     * 如果继承泛型{@link ITypeableRequestDefiner}已提供对象类型，则优先使用它；
     * 否则取接口回调{@link IReqWithEntityCaller}的泛型
     *
     * @param reqCaller 当前的回调
     * @param <T>
     * @return 响应数据的类型，无法获取时为null
     */
    public <T> Type getRespType(IReqWithEntityCaller<T> reqCaller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reqCaller}, this, changeQuickRedirect, false, 28109, new Class[]{IReqWithEntityCaller.class}, Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        }
        // 先获取代理接口携带的类型参数，在交给实现处理
        Type mType = respType;
        // Without a stored type, takes the first type argument of the first interface that the
        // callback's class directly implements. A null callback yields null.
        if (mType == null) {
            mType = reqCaller == null ? null : ((ParameterizedType) reqCaller.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        }
        return mType;
    }

    /**
     * 获取发送器
     *
     * @return
     */
    @NonNull
    public IReqSender getSender() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28111, new Class[0], IReqSender.class);
        if (result.isSupported) {
            return (IReqSender) result.result;
        }
        // Asks the factory on every call instead of caching a sender in the entity.
        return IReqSender.Factory.getDefaultImpl();
    }

    /**
     * 获取当前请求的tag标记
     *
     * @return
     */
    @Override
    public Object getTag() {
        return tag;
    }

    /**
     * 获取url
     *
     * @return
     */
    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28095, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return modifyGetMethodUrl();
    }

    /**
     * 调用了本接口，意味着本次请求无结果，此时应取消观察者对本类的订阅
     */
    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs the parent's cancel handling first, then stops this entity from observing itself.
        super.onCancel();
        removeObserver(this);
    }

    /**
     * 添加自定义传参
     *
     * @param key
     * @param value
     * @return
     */
    public FormRequestEntity putArgs(@NonNull String key, @NonNull String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 28104, new Class[]{String.class, String.class}, FormRequestEntity.class);
        if (result.isSupported) {
            return (FormRequestEntity) result.result;
        }
        if (bundleArgs == null) {
            bundleArgs = new Bundle();
        }
        // Values go into the lazily created Bundle, so getArgs returns this same instance from
        // then on; a repeated key replaces the earlier value.
        bundleArgs.putString(key, value);
        return this;
    }

    /**
     * 添加自定义传参
     *
     * @param key
     * @param value
     * @return
     */
    public FormRequestEntity putArgs(@NonNull String key, int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 28105, new Class[]{String.class, Integer.TYPE}, FormRequestEntity.class);
        if (result.isSupported) {
            return (FormRequestEntity) result.result;
        }
        if (bundleArgs == null) {
            bundleArgs = new Bundle();
        }
        // Shares the Bundle with the other putArgs overloads; one key holds one value regardless
        // of its type.
        bundleArgs.putInt(key, value);
        return this;
    }

    /**
     * 添加自定义传参
     *
     * @param key
     * @param value
     * @return
     */
    public FormRequestEntity putArgs(@NonNull String key, Parcelable value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 28106, new Class[]{String.class, Parcelable.class}, FormRequestEntity.class);
        if (result.isSupported) {
            return (FormRequestEntity) result.result;
        }
        if (bundleArgs == null) {
            bundleArgs = new Bundle();
        }
        // Stored by reference in the Bundle without copying.
        bundleArgs.putParcelable(key, value);
        return this;
    }

    /**
     * 通过实体发送请求，请求结果通过回调{@link IReqWithEntityCaller}方式返回
     * 默认情况下，回调统一发送给主线程
     *
     * @param cancellable 用于绑定当前请求实体生命周期的监听者，为null时不做绑定
     * @param caller
     * @param <T>
     */
    @Override
    public <T> void send(final ICancellable cancellable, final IReqWithEntityCaller<T> caller) {
        if (PatchProxy.proxy(new Object[]{cancellable, caller}, this, changeQuickRedirect, false, 28108, new Class[]{ICancellable.class, IReqWithEntityCaller.class}, Void.TYPE).isSupported) {
            return;
        }
        // The timestamp is taken before any listener runs, so getRequestTimeCost includes the time
        // spent binding and sending.
        updateRequestStartTimestamp();

        //设置全局状态回调
        final HttpResponseListener globalHttpResponseListener = NetControllerModulePlugin.getGlobalHttpResponseListener();
        if (globalHttpResponseListener != null) {
            // onStart fires even when binding fails just below, so the global listener then sees
            // onStart followed by onError.
            globalHttpResponseListener.onStart(this, this);
        }

        // A failed bind stops the request before anything is sent. Both the global listener and
        // the caller receive code -20001, each with its own message, and the caller's copy is
        // delivered on the current thread.
        if (cancellable != null && !bind(cancellable)) {
            if (globalHttpResponseListener != null) {
                globalHttpResponseListener.onError(this, this, new ReqError("-20001", "绑定失败1"));
            }
            if (caller != null) {
                caller.onError(new ReqError("-20001", "绑定失败2"), FormRequestEntity.this);
            }
            return;
        }
        // Resolved once, before sending, and captured by getParamType in the callback below.
        final Type type = getRespType(caller);
        getSender().send(this, new IReqCaller<T>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 响应0错误处理，(正常的请求是不会有0的)
             *
             * @param reqError
             */
            @Override
            public void onFail(final ResponseErrorEntity reqError) {
                // Each callback re-enters the same patch check with its own id before running.
                if (PatchProxy.proxy(new Object[]{reqError}, this, changeQuickRedirect, false, 28117, new Class[]{ResponseErrorEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 如果调用了本接口，意味着请求已无响应，应从掐断订阅的观察者
                if (isCancel()) {
                    return;
                }
                unBind();
                // With ignoreRespData set, a failure whose response code is 0 counts as success
                // with null data. onSuccess then repeats the cancel check and the unbind.
                if (reqError != null
                        && reqError.getRespCode() == 0
                        && ignoreRespData) {
                    onSuccess(null);
                    return;
                }

                // The global listener is always told before the caller, and always on the current
                // thread.
                if (globalHttpResponseListener != null) {
                    globalHttpResponseListener.onFail(FormRequestEntity.this, FormRequestEntity.this, reqError);
                }

                if (caller != null) {
                    boolean nClick = true;//默认切到主线程回调
                    // Only the first declared method named onFail on the caller's concrete class
                    // is checked. If none is declared there, the flag stays true and delivery goes
                    // to the main thread.
                    Method[] ms = caller.getClass().getDeclaredMethods();
                    for (Method method : ms) {
                        if (method.getName().equals("onFail")) {
                            nClick = ServiceRegistry.getSettingService().isTargetMethod(method);
                            break;
                        }
                    }
                    // True posts to the main looper. False invokes the caller directly on the
                    // thread that delivered the failure.
                    if (nClick) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28120, new Class[0], Void.TYPE).isSupported) {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                    return;
                                }
                                // Checked again inside the posted task, because the request can be
                                // cancelled between posting and running.
                                if (!isCancel()) {
                                    caller.onFail(reqError, FormRequestEntity.this);
                                }
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                    } else {
                        caller.onFail(reqError, FormRequestEntity.this);
                    }

                }
            }

            @Override
            public Type getParamType() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28118, new Class[0], Type.class);
                if (result.isSupported) {
                    return (Type) result.result;
                }
                // Falls back to the parent's type only when neither respType nor the callback's
                // generic argument could be resolved.
                return type == null ? super.getParamType() : type;
            }

            /**
             * 请求成功（预处理），将响应数据作为对象返回
             *
             * @param respObj
             */
            @Override
            public void onSuccess(final T respObj) {
                if (PatchProxy.proxy(new Object[]{respObj}, this, changeQuickRedirect, false, 28116, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 如果调用了本接口，意味着请求已无响应，应从掐断订阅的观察者
                if (isCancel()) {
                    return;
                }
                unBind();
                if (globalHttpResponseListener != null) {
                    globalHttpResponseListener.onSuccess(FormRequestEntity.this, FormRequestEntity.this, respObj);
                }

                if (caller != null) {
                    boolean nClick = true;//默认切到主线程回调
                    // Same rule as for onFail, applied to the first declared method named
                    // onSuccess.
                    Method[] ms = caller.getClass().getDeclaredMethods();
                    for (Method method : ms) {
                        if (method.getName().equals("onSuccess")) {
                            nClick = ServiceRegistry.getSettingService().isTargetMethod(method);
                            break;
                        }
                    }
                    if (nClick) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28119, new Class[0], Void.TYPE).isSupported) {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                    return;
                                }
                                // Re-checks cancellation on the main thread so that a cancel made
                                // after posting still suppresses delivery.
                                if (!isCancel()) {
                                    caller.onSuccess(respObj, FormRequestEntity.this);
                                }
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                    } else {
                        caller.onSuccess(respObj, FormRequestEntity.this);
                    }

                }
            }

        }, new IReqErrorCaller() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(final ReqError error) {
                // preRunMethod and sufRunMethod must be paired, so every return path below calls
                // sufRunMethod first.
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28121, new Class[]{ReqError.class}, Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // 如果调用了本接口，意味着请求已无响应，应从掐断订阅的观察者
                if (isCancel()) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Unbinds before reporting, so the bound ICancellable no longer tracks this
                // request once any outcome is known.
                unBind();
                if (globalHttpResponseListener != null) {
                    globalHttpResponseListener.onError(FormRequestEntity.this, FormRequestEntity.this, error);
                }

                if (caller != null) {
                    boolean nClick = true;//默认切到主线程回调
                    // Same rule as for the other callbacks, applied to the first declared method
                    // named onError.
                    Method[] ms = caller.getClass().getDeclaredMethods();
                    for (Method method : ms) {
                        if (method.getName().equals("onError")) {
                            nClick = ServiceRegistry.getSettingService().isTargetMethod(method);
                            break;
                        }
                    }

                    if (nClick) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28122, new Class[0], Void.TYPE).isSupported) {
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                    return;
                                }
                                // Cancellation is checked again when the posted task runs, as in
                                // the other two paths.
                                if (!isCancel()) {
                                    caller.onError(error, FormRequestEntity.this);
                                }
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                    } else {
                        caller.onError(error, FormRequestEntity.this);
                    }
                }
                // Closes the instrumentation bracket opened at the start of call on the normal
                // path.
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * When true, a failure with response code 0 is reported to the caller as onSuccess with null
     * data.
     */
    public FormRequestEntity setIgnoreRespData(boolean ignoreRespData) {
        this.ignoreRespData = ignoreRespData;
        return this;
    }

    /**
     * 设置请求方式
     *
     * @param method
     * @return
     */
    @Override
    public IRequestEntity setMethod(ReqMethod method) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{method}, this, changeQuickRedirect, false, 28112, new Class[]{ReqMethod.class}, IRequestEntity.class);
        if (result.isSupported) {
            return (IRequestEntity) result.result;
        }
        // Delegates to setMethod_2, which returns the concrete type so that chaining can continue
        // with FormRequestEntity methods.
        return setMethod_2(method);
    }

    /**
     * 为当前请求添加一个标记
     *
     * @param tag
     */
    public FormRequestEntity setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置原始url
     *
     * @param originalUrl
     * @return
     */
    @Override
    public IRequestEntity setUrl(@NonNull String originalUrl) {
        // Stored as given. The GET query is added only when getUrl is read, so fields added after
        // this call still appear.
        this.url = originalUrl;
        return this;
    }

    /**
     * 更新请求时间
     */
    public void updateRequestStartTimestamp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // elapsedRealtime is monotonic and counts time in deep sleep, so wall-clock changes do not
        // distort the measured duration.
        this.requestStartTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * Plain setter with no patch check. Passing null leaves the method unset, which
     * FormStringRequest then treats as POST.
     */
    public FormRequestEntity setMethod_2(ReqMethod method) {
        this.method = method;
        return this;
    }

}
