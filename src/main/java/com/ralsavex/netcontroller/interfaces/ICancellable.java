/*
 * Gives a request a one-way cancelled flag and a set of dependent ICancellable observers. cancel
 * sets the flag, runs the subclass onCancel hook, cancels each observer in turn and empties the
 * set, so cancelling one object spreads down a whole tree. Every change to the flag or the set
 * goes through synchronized methods on the same instance.
 */
package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.Set;

/**
 * 可取消的，但是取消是一种可触可控的取消，当取消后一般不在进行其他处理，否者应该要做限制
 * 若想要做到全局关联性的取消，还需一些其他处理
 */
public abstract class ICancellable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否已经取消
     */
    private volatile boolean isCancel = false;

    /**
     *  创建的监听
     */
    private Set<ICancellable> observers = new HashSet<>();

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ICancellable build(final boolean isPrint, @NonNull final String t) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isPrint ? (byte) 1 : (byte) 0), t}, this, changeQuickRedirect, false, 28138, new Class[]{Boolean.TYPE, String.class}, ICancellable.class);
            if (!result.isSupported) {
                return new ICancellable() {
                    @Override
                    public void onCancel() {
                    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28139, new Class[0], Void.TYPE).isSupported) {
                    		return;
                    	}
                        if (isPrint) {

                        }
                    }
                };
            }
            return (ICancellable) result.result;
        }
    }

    public abstract void onCancel();

    public final synchronized void cancel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28135, new Class[0], Void.TYPE).isSupported) {
            // Only the first call acts; later calls find the flag already set and return, so
            // onCancel and the observer cancels run at most once.
            if (!isCancel()) {
                // The flag is set before onCancel and the loop, so an observer that calls back
                // into this object on the same thread sees it as cancelled and cannot start the
                // cascade again.
                isCancel = true;
                onCancel();
                for (ICancellable observer: observers) {
                    observer.cancel();
                }
                observers.clear();
            }
        }
    }

    /**
     * 创建一个依附于myself的监听，当myself取消时，该listener也会取消
     */
    public final synchronized boolean addObserver(ICancellable listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28136, new Class[]{ICancellable.class}, Boolean.TYPE);
        if (!result.isSupported) {
            // Once cancelled, nothing is added and false is returned, because the cascade has
            // already run and would never reach the new observer. A listener that is already in
            // the set also gives false, as HashSet.add does.
            if (listener == null || isCancel()) {
                return false;
            }
            return observers.add(listener);
        } else {
            return ((Boolean) result.result).booleanValue();
        }
    }
    public final synchronized boolean removeObserver(ICancellable listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28137, new Class[]{ICancellable.class}, Boolean.TYPE);
        if (!result.isSupported) {
            // 已取消时不再移除，直接视为成功
            if (isCancel()) {
                return true;
            }

            // A null listener, or one that is not in the set, gives false.
            return listener != null && observers.remove(listener);
        }
        return ((Boolean) result.result).booleanValue();
    }

    public final synchronized boolean isCancel() {
        return isCancel;
    }
}
