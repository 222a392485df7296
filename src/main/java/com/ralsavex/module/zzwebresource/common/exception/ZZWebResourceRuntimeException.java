/*
 * Unchecked exception type for the web-resource module, whose constructors mirror RuntimeException
 * so that a message, a cause or both can be attached.
 */
package com.ralsavex.module.zzwebresource.common.exception;

import android.os.Build;

import androidx.annotation.RequiresApi;

public class ZZWebResourceRuntimeException extends RuntimeException {
    public ZZWebResourceRuntimeException() {
    }

    public ZZWebResourceRuntimeException(String message) {
        super(message);
    }

    public ZZWebResourceRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZZWebResourceRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * Requires API 24, where this four-argument RuntimeException constructor exists; it controls
     * suppression and stack-trace capture.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public ZZWebResourceRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
