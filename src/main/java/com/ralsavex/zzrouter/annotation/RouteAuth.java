/*
 * Attaches a long value to a field or type, kept for reading through reflection at runtime.
 */
package com.ralsavex.zzrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When auth is omitted, reflection returns the default of -1.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface RouteAuth {
    /**
     * @return auth 打开此页面所需的权限值
     */
    long auth() default -1;
}
