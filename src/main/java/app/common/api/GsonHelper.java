/*
 * Deprecated interface of text checks and JSON parsing; each default method forwards to one
 * abstract method, so an implementer defines only the abstract ones.
 */
package app.common.api;

import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * 字符串与JSON解析工具接口
 */
@Deprecated
public interface GsonHelper {
    boolean isBlankText(CharSequence text);

    <T> T parseType(String json, Type type);

    boolean anyEmpty(CharSequence... texts);

    String normalize(String s);

    <T> T readValue(JsonReader reader, Type type);

    boolean equalsIgnoreNull(@Nullable String first, @Nullable String second);

    boolean containsText(CharSequence text, boolean flag);

    boolean startsWithOption(@Nullable String text, boolean flag);

    /**
     * isEmpty is the name most callers give containsText.
     */
    default boolean isEmpty(CharSequence text, boolean flag) {
        // isEmpty and isNullOrEmpty both return exactly what containsText returns, so all three
        // agree for the same text and flag.
        return containsText(text, flag);
    }

    /**
     * equalsIgnoreNull under the name the captcha page uses.
     */
    default boolean isEqual(@Nullable String first, @Nullable String second) {
        return equalsIgnoreNull(first, second);
    }

    /**
     * containsText under the name the login views use.
     */
    default boolean isNullOrEmpty(CharSequence text, boolean flag) {
        return containsText(text, flag);
    }

    /**
     * A Class is a Type, so this overload hands it straight to parseType.
     */
    default <T> T fromJson(String json, Class<T> clazz) {
        return parseType(json, clazz);
    }

    /**
     * The reader overload goes to readValue, which reads the value from the stream instead of from
     * a string.
     */
    default <T> T fromJson(JsonReader reader, Type type) {
        return readValue(reader, type);
    }
}
