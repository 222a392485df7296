/*
 * Builds the head node of the processing chain for one request from the request entity, an error
 * callback and a result callback. Default passes all three straight to ZZHttpNet.getDefaultNodes,
 * unless an installed Robust patch handles the call first.
 */
package com.ralsavex.netcontroller.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.zzlogic.ZZHttpNet;

/**
 * Description: 生产节点,从而开始构造一个网络请求
 */
public interface IReqNodeFactory {
    public <T> IReqDataDealNode<?, ?> getDefaultNodes(IRequestEntity iRequestEntity, IReqErrorCaller errorCaller, IReqCaller<T> caller);

    /**
     * Has no instance state, so one instance can serve any number of requests.
     */
    public class Default implements IReqNodeFactory {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> IReqDataDealNode<?, ?> getDefaultNodes(IRequestEntity iRequestEntity, IReqErrorCaller errorCaller, IReqCaller<T> caller) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{iRequestEntity, errorCaller, caller}, this, changeQuickRedirect, false, 28149, new Class[]{IRequestEntity.class, IReqErrorCaller.class, IReqCaller.class}, IReqDataDealNode.class);
            if (!result.isSupported) {
                return ZZHttpNet.getDefaultNodes(iRequestEntity, errorCaller, caller);
            }
            return (IReqDataDealNode) result.result;
        }
    }
}
