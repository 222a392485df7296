/*
 * Base for request definitions that fix a URL and hand sending to a FormRequestEntity. A caller
 * first attaches the entity with setEntity, which stamps the subclass's url() on it. send then
 * copies the ignoreRespData flag onto the entity, notifies the module-wide send listener if one is
 * registered, and forwards to the entity's own send. A Robust patch gets first chance at both
 * methods.
 */
package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.init.NetControllerModulePlugin;
import com.ralsavex.netcontroller.init.RequestDefinerSendListener;

public abstract class IRequestDefinerImpl implements IRequestDefiner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FormRequestEntity entity = null;

    public abstract String url()
    ;

    /**
     * 设置是否忽略Resp响应内容的data字段
     * @return 如果为true, data会被抛弃
     */
    public boolean ignoreRespData() {
        return false;
    }

    @Override

    public <T> void send(@Nullable ICancellable cancellable, IReqWithEntityCaller<T> caller) {
        if(PatchProxy.proxy(new Object[]{cancellable,caller}, this, changeQuickRedirect, false, 28152, new Class[]{ICancellable.class,IReqWithEntityCaller.class}, Void.TYPE).isSupported){
            return;
        }
        // Without a prior setEntity the call does nothing: no listener notice and no callback
        // reach the caller.
        if (entity != null) {
            entity.setIgnoreRespData(ignoreRespData());
            RequestDefinerSendListener listener = NetControllerModulePlugin.getRequestDefinerSendListener();
            if (listener != null) {
                listener.onSend(entity, cancellable, caller);
            }
            entity.send(cancellable, caller);
        }
    }

    public IRequestDefinerImpl setEntity(FormRequestEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 28151, new Class[]{FormRequestEntity.class}, IRequestDefinerImpl.class);
        if(result.isSupported){
            return (IRequestDefinerImpl) result.result;
        }
        this.entity = entity;
        // url() is read once, here; a null entity is stored and then throws NullPointerException
        // on this line.
        this.entity.setUrl(url());
        return this;
    }
}
