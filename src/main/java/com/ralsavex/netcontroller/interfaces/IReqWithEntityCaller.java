package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.Nullable;

import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;

/**
 * 描述：新网络请求返回的Caller，请求需要从 entity 中取得。
 */
public interface IReqWithEntityCaller<T> {
    /**
     * 成功时触发
     */
    public void onSuccess(@Nullable T data, IRequestEntity entity);

    /**
     * 服务器返回失败时触发
     */
    public void onFail(ResponseErrorEntity error, IRequestEntity entity);

    /**
     * 错误回调
     */
    public void onError(ReqError error, IRequestEntity entity);
}
