/*
 * Starts a request by choosing a chain of processing nodes, attaching it to the request entity and
 * calling produce() on it. The chain comes from the supplied IReqNodeFactory when that yields one,
 * and from ZZHttpNet's default chain otherwise.
 */
package com.ralsavex.netcontroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.netcontroller.interfaces.IReqCaller;
import com.ralsavex.netcontroller.interfaces.IReqDataDealNode;
import com.ralsavex.netcontroller.interfaces.IReqErrorCaller;
import com.ralsavex.netcontroller.interfaces.IReqNodeFactory;
import com.ralsavex.netcontroller.interfaces.IReqSender;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.netcontroller.zzlogic.ZZHttpNet;

/**
 * 描述：使用此发射器允许你自定义构建网络请求的节点
 * {@link CustomReqSender#factory}
 */
public class CustomReqSender implements IReqSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case every request uses the ZZHttpNet default chain.
     */
    final private IReqNodeFactory factory;

    public CustomReqSender(IReqNodeFactory factory) {
        this.factory = factory;
    }

    /**
     * 开启获取数据的请求
     */
    @Override
    public <T> void send(final IRequestEntity entity, final IReqCaller<T> caller, final IReqErrorCaller errorCaller) {

        // When a hot patch held in changeQuickRedirect supports this method, PatchProxy runs the
        // patch and the method body is skipped.
        if (PatchProxy.proxy(new Object[]{entity, caller, errorCaller}, this, changeQuickRedirect, false, 28045, new Class[]{IRequestEntity.class, IReqCaller.class, IReqErrorCaller.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or already cancelled entity is dropped silently, with no call to caller or
        // errorCaller.
        if (entity == null || entity.isCancel()) {
            return;
        }

        // The default chain is always built first, and it is kept only when the factory is absent
        // or returns null.
        IReqDataDealNode managerNode = ZZHttpNet.getDefaultNodes(entity, errorCaller, caller);
        IReqDataDealNode tempNode = factory == null ? null : factory.getDefaultNodes(entity, errorCaller, caller);
        managerNode = tempNode != null ? tempNode : managerNode;
        entity.addObserver(managerNode);
        managerNode.produce();
    }
}
