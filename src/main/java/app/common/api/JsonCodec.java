/*
 * Deprecated interface declaring toJson and a Class-typed parseJson, with no default bodies.
 */
package app.common.api;

/**
 * JSON序列化接口
 */
@Deprecated
public interface JsonCodec {
    String toJson(Object object);

    <T> T parseJson(String json, Class<T> type);
}
