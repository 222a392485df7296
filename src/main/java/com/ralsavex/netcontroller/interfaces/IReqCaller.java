/*
 * Callback for the end of a request: onSuccess receives the typed result and onFail the error
 * entity.
 */
package com.ralsavex.netcontroller.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * package: com.ralsavex.netcontroller.interfaces
 * className: IReqCaller
 * Description: 请求完成的结果回调
 */
public abstract class IReqCaller<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onSuccess(T t);

    public abstract void onFail(ResponseErrorEntity errorEntity);

    public Type getParamType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28140, new Class[0], Type.class);
        if (!result.isSupported) {
            // Reads T from the subclass's generic superclass, so this works only on a direct
            // subclass that names a concrete type, such as new IReqCaller<Foo>() {...}; a raw or
            // indirect subclass makes the ParameterizedType cast throw ClassCastException.
            return ((ParameterizedType) this.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return (Type) result.result;
    }
}
