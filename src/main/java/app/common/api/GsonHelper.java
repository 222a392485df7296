package app.common.api;

import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * 字符串与JSON解析工具接口
 */
@Deprecated
public interface GsonHelper {
    /**
     * Mixes string checks with JSON parsing from a string or from a streaming JsonReader.
     */
    boolean isNullOrEmpty(CharSequence text);

    <T> T parseJson(String json, Type type);

    boolean isAnyNullOrEmpty(CharSequence... texts);

    String trim(String s);

    <T> T nestGetJson(JsonReader reader, Type type);

    /**
     * Both arguments may be null.
     */
    boolean equalsIgnoreCase(@Nullable String first, @Nullable String second);

    boolean containsText(CharSequence text, boolean flag);

    boolean startsWithExtra(@Nullable String text, boolean flag);
}
