/*
 * Abstract request description that can be tied to a cancellation source. bind registers the
 * entity as an observer of an ICancellable and remembers that source. onCancel unbinds, which
 * removes the observer and clears the reference; unBind can also be called directly. Subclasses
 * supply the URL, method, headers, body, arguments, tag and the actual send.
 */
package com.ralsavex.netcontroller.interfaces;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.entity.ReqMethod;

import java.util.HashMap;

public abstract class IRequestEntity extends ICancellable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 添加请求头
     */
    public abstract IRequestEntity addHeaders(HashMap<String, String> headers);

    /**
     * 获取最后配置的请求方法
     */
    public abstract ReqMethod getMethod();

    /**
     * 设置请求方法
     */
    public abstract IRequestEntity setMethod(ReqMethod methodName);

    /** 获取链接 */
    public abstract String getUrl();

    /**
     * 获取原链接
     */
    public abstract String getOriginalUrl();

    /** 设置链接 */
    public abstract IRequestEntity setUrl(String url);

    /** 绑定取消对象；返回是否绑定成功 */
    public final boolean bind(ICancellable cancellable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cancellable}, this, changeQuickRedirect, false, 28154, new Class[]{ICancellable.class}, Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean) result.result).booleanValue();
        }
        // A null source counts as a successful bind: the request simply has no cancellation link.
        if (cancellable == null) {
            return true;
        }
        // The source is stored only if addObserver accepts this entity; on rejection this returns
        // false and leaves any earlier link as it was.
        if (cancellable.addObserver(this)) {
            this.cancellable = cancellable;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCancel() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28153, new Class[0], Void.TYPE).isSupported){
            return;
        }
        unBind();
    }

    /**
     * The source this entity is registered with, or null when unbound.
     */
    private ICancellable cancellable;
    /** 解绑定 */
    public final void unBind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28155, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // A second call finds the reference already null and skips removal.
        if(cancellable != null) {
            cancellable.removeObserver(this);
        }
        cancellable = null;
    }

    /** 发送 */
    public abstract <T> void send(@Nullable final ICancellable cancellable, final IReqWithEntityCaller<T> caller);

    /**
     * 获得调用接口传入的参数
     */
    @Nullable
    public abstract Bundle getArgs();

    /**
     * 获取标签
     *
     * @return 标签
     */
    public abstract Object getTag();

    public abstract HashMap<String, String> getHeaders();

    public abstract byte[] getBody();
}
