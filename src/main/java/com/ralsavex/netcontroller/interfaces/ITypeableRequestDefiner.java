/*
 * Request definer tied to one response type K. send is final, so subclasses cannot change how
 * requests are dispatched, and sendWithType accepts a caller typed to K. After a Robust patch
 * check, both paths run the inherited send. The entity, the send listener and the ignore-data flag
 * are therefore handled the same way on either path.
 */
package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ITypeableRequestDefiner<K> extends IRequestDefinerImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final <T> void send(@Nullable ICancellable cancellable, IReqWithEntityCaller<T> caller) {
        if(PatchProxy.proxy(new Object[]{cancellable,caller}, this, changeQuickRedirect, false, 28156, new Class[]{ICancellable.class,IReqWithEntityCaller.class}, Void.TYPE).isSupported){
            return;
        }
        super.send(cancellable,caller);
    }

    /** 发起带有类型的网络请求 */
    public void sendWithType(@Nullable ICancellable cancellable, IReqWithEntityCaller<K> caller) {
        if(PatchProxy.proxy(new Object[]{cancellable,caller}, this, changeQuickRedirect, false, 28157, new Class[]{ICancellable.class,IReqWithEntityCaller.class}, Void.TYPE).isSupported){
            return;
        }
        super.send(cancellable,caller);
    }
}
