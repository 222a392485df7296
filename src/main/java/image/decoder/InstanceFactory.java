/*
 * Implements Factory by reflectively creating a new instance of a stored class through its
 * no-argument constructor, unless PatchProxy supplies the result first.
 */
package image.decoder;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;

public class InstanceFactory<T> implements Factory<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Class<? extends T> type;

    public InstanceFactory(@NonNull Class<? extends T> type) {
        this.type = type;
    }

    @Override
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // When PatchProxy reports the call as supported, its result is returned instead of a new
        // instance.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30182, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        return (T) type.newInstance();
    }
}
