/*
 * Lazily created, process-wide singleton that holds a pluggable ClassProvider mapping integer
 * media type codes to content classes. MediaVo's constructor asks it which class a type expects.
 * getClassByType returns null for every type until setClassProvider installs a provider.
 */
package com.ralsavex.uilib.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 按媒体类型提供对应内容类的单例
 */
@Keep
public class MediaType {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ClassProvider mProvider;

    /**
     * volatile makes the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private volatile static MediaType sInstance = null;

    private MediaType() {
    }

    public static MediaType get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31696, new Class[0], MediaType.class);
        if (proxy.isSupported) {
            return (MediaType) proxy.result;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (sInstance == null) {
            synchronized (MediaType.class) {
                if (sInstance == null) {
                    sInstance = new MediaType();
                }
            }
        }
        return sInstance;
    }

    public Class getClassByType(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 31697, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        if (mProvider != null) {
            return mProvider.resolveClass(type);
        }
        return null;
    }

    /**
     * Replaces any earlier provider. Passing null makes every later lookup return null.
     */
    public void setClassProvider(ClassProvider provider) {
        mProvider = provider;
    }

    public interface ClassProvider {
        Class resolveClass(int type);
    }
}
