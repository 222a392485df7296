package app.result;

import com.meituan.robust.ChangeQuickRedirect;

import org.jetbrains.annotations.Nullable;

/**
 * 请求包装类
 * @param <T> 数据类型
 */
public final class ResultWrapper<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 状态码.
     */
    public final int code;

    /**
     * 返回的消息.
     */
    @Nullable public final String message;

    /**
     * 返回的数据.
     */
    @Nullable public final T data;

    public ResultWrapper(int code, @Nullable String message, @Nullable T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    // Default-argument constructor: bit 2 drops the message, bit 4 drops the data
    public ResultWrapper(int code, String message, Object data, int defaultsMask) {
        String resolvedMessage = (defaultsMask & 2) != 0 ? null : message;
        // Bit 4 leaves data null; otherwise the supplied data is kept.
        int dataDefaultFlag = defaultsMask & 4;
        this.code = code;
        this.message = resolvedMessage;
        @SuppressWarnings("unchecked")
        T resolvedData = dataDefaultFlag != 0 ? null : (T) data;
        this.data = resolvedData;
    }

}
