package com.ralsavex.netcontroller.init;

import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;

/**
 * set请求监听器
 */
public interface RequestDefinerSendListener {
    /**
     * 当调用了Formentity/形式send的时候，进行监听
     * @param entity
     * @param cancelable 当接口请求被外部停止
     * @param caller 外部设置的caller
     * @param <T> 添加的数据模型
     */
    <T> void onSend(FormRequestEntity entity, ICancellable cancelable, IReqWithEntityCaller<T> caller);
}
