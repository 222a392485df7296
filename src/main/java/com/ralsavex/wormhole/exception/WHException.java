/*
 * Checked exception whose constructors pass message and cause unchanged to Exception, so callers
 * must catch or declare it.
 */
package com.ralsavex.wormhole.exception;

/**
 * 异常类
 *
 */
public class WHException extends Exception {

    public WHException() {
        super();
    }

    public WHException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the cause for chained stack traces.
     */
    public WHException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public WHException(Throwable throwable) {
        super(throwable);
    }
}
