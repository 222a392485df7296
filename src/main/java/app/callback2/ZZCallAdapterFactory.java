/*
 * Plugs into Retrofit as a call adapter factory that claims only service methods returning a
 * parameterized NetworkCall. For those it builds a ZZCallAdapter for the element type and tells
 * every registered listener which element type was found. Retrofit consults it while resolving a
 * method's call adapter.
 */
package app.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CopyOnWriteArraySet;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Summary: 网络请求适配工厂
 */
public class ZZCallAdapterFactory extends CallAdapter.Factory {

    public interface CallAdapterListener {
        void onResponseType(@Nullable Type type);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all factory instances; CopyOnWriteArraySet drops duplicate listeners and lets
     * listeners be added or removed while get() is iterating over them.
     */
    public static final CopyOnWriteArraySet<CallAdapterListener> listeners = new CopyOnWriteArraySet<>();

    public static ZZCallAdapterFactory create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22492,
            new Class[0], ZZCallAdapterFactory.class);
        if (result.isSupported) {
            return (ZZCallAdapterFactory) result.result;
        }
        return new ZZCallAdapterFactory();
    }

    @Override
    public @Nullable
    CallAdapter<?, ?> get(
        @NonNull Type type,
        @NonNull Annotation[] annotations,
        @NonNull Retrofit retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, 22495,
            new Class[]{Type.class, Annotation[].class, Retrofit.class}, CallAdapter.class);
        if (result.isSupported) {
            return (CallAdapter) result.result;
        }
        // 获取原始类型
        Class<?> rawType = getRawType(type);
        if (rawType != NetworkCall.class) {
            // Returning null lets Retrofit try the next factory, for return types such as Call or
            // Observable.
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("ZZCall must have generic type (e.g., ZZCall<ResponseBody>)");
        }
        // Wildcards resolve to their upper bound, so NetworkCall<? extends User> and
        // NetworkCall<User> both give User.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        for (CallAdapterListener listener : listeners) {
            listener.onResponseType(responseType);
        }
        return new ZZCallAdapter<>(responseType);
    }
}
