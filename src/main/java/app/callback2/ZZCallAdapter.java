/*
 * Adapts Retrofit calls whose declared return type is NetworkCall. The factory hands it the inner
 * type argument, responseType() tells Retrofit to decode bodies as ZZRespData of that type, and
 * adapt() wraps each Retrofit call in a ZZCallImpl. Each method first asks PatchProxy, and a
 * result marked supported is returned in place of the normal body.
 */
package app.callback2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.module.network.retrofitzz.ZZRespData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ZZCallAdapter<R, T> implements retrofit2.CallAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The element type taken from NetworkCall<...>; for NetworkCall<User> it is User.
     */
    public final Type responseType;

    public ZZCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22488,
            new Class[0], Type.class);
        if (result.isSupported) {
            return (Type) result.result;
        }
        // A new type is built on each call; Retrofit uses it to pick the body converter, so for a
        // responseType of User the converter is asked for ZZRespData<User> rather than User.
        return new ParameterizedType() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Type[] getActualTypeArguments() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22491,
                    new Class[0], Type[].class);
                if (result.isSupported) {
                    return (Type[]) result.result;
                }
                return new Type[]{responseType};
            }

            @Override
            public Type getRawType() {
                return ZZRespData.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    @Override
    public Object adapt(retrofit2.Call call) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22490,
            new Class[]{retrofit2.Call.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult callResult = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22489,
            new Class[]{retrofit2.Call.class}, NetworkCall.class);
        // Unless the second proxy check supplies a NetworkCall, the Retrofit call is wrapped in a
        // new ZZCallImpl.
        return callResult.isSupported ? (NetworkCall) callResult.result : new ZZCallImpl<>(call);
    }
}
