/*
 * Sends a request entity and reports the outcome to an optional typed result caller and an
 * optional error caller. The nested Factory keeps one shared implementation class.
 * setDefaultImplClz sets that class directly; otherwise the first getDefaultImpl call fills it
 * from ZZHttpNet.getSender(). Each getDefaultImpl call returns a new instance made with the
 * no-argument constructor, unless a Robust patch proxy supplies the result first.
 */
package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.netcontroller.zzlogic.ZZHttpNet;

import java.util.Objects;

public interface IReqSender {
    <T> void send(@NonNull final IRequestEntity entity, @Nullable final IReqCaller<T> reqCaller, @Nullable final IReqErrorCaller errorCaller);

    class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static Class<? extends IReqSender> defaultImplClz;
        public static void setDefaultImplClz(Class<? extends IReqSender> defaultImplClz) {
            Factory.defaultImplClz = defaultImplClz;
        }
        public static IReqSender getDefaultImpl() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28150, new Class[0], IReqSender.class);
            if(result.isSupported){
                return (IReqSender) result.result;
            }
            // The check and fill run under the class lock, so a class set earlier is never
            // replaced here.
            synchronized (Factory.class) {
                if (defaultImplClz == null) {
                    defaultImplClz = ZZHttpNet.getSender();
                }
            }

            // If getSender also returned null, this throws NullPointerException with the message.
            Objects.requireNonNull(defaultImplClz, "defaultImplClz 还没有初始化");
            try {
                return defaultImplClz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when instantiation threw; the stack trace has already been printed.
            throw new IllegalStateException("defaultImplClz 不正确:" + defaultImplClz);
        }
    }
}
