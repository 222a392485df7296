/*
 * Describes the type NetworkResponse<X> to reflection-based code, where X is the type held in
 * rawType.
 */
package app.net.security.impl;

import com.ralsavex.lib.zzhotfix.common.NetworkResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@code NetworkResponse<T>} 的参数化类型实现，未指定类型参数时使用 {@code String}。
 */
public final class ParameterizedTypeImpl implements ParameterizedType {

    public final Type rawType;

    public ParameterizedTypeImpl(Type rawType) {
        this.rawType = rawType;
    }

    @NotNull
    @Override
    public Type[] getActualTypeArguments() {
        // A null rawType falls back to String, giving NetworkResponse<String>.
        Type genericArg = (rawType == null ? String.class : rawType);
        return new Type[]{ genericArg };
    }

    @Nullable
    @Override
    public Type getOwnerType() {
        // Reported as having no owner type, as for a top-level class.
        return null;
    }

    @NotNull
    @Override
    public Type getRawType() {
        return NetworkResponse.class;
    }
}
