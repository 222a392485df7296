/*
 * Defines four global callbacks for an HTTP request: start, success, fail and error, each given
 * the request entity and its form entity. NetControllerModulePlugin keeps one instance in a static
 * field that callers set and read. fail receives a ResponseErrorEntity and error a ReqError;
 * either may be null, as may the success data.
 */
package com.ralsavex.netcontroller.init;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

/**
 * package: com.ralsavex.netcontroller.init
 * className: HttpResponseListener
 * Description: http请求的回调，用来捕捉所有回调的东西，作为全局事件处理。不可进行线程耗时操作
 */
public abstract class HttpResponseListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onStart(@NonNull IRequestEntity requestEntity, @NonNull FormRequestEntity formEntity);

    public abstract void onSuccess(@NonNull IRequestEntity requestEntity, @NonNull FormRequestEntity formEntity, @Nullable Object data);

    public abstract void onFail(@NonNull IRequestEntity requestEntity, @NonNull FormRequestEntity formEntity, @Nullable ResponseErrorEntity error);

    public abstract void onError(@NonNull IRequestEntity requestEntity, @NonNull FormRequestEntity formEntity, @Nullable ReqError error);
}
