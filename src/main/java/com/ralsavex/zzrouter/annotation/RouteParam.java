/*
 * Tags a field or type with a parameter name and a superclass-check flag, kept for runtime
 * reflection.
 */
package com.ralsavex.zzrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Both elements have defaults, so the annotation can be applied with no arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface RouteParam {
    /**
     * @return name 参数名称
     */
    String name() default "";

    /**
     * @return 是否检查父类
     */
    boolean checkSuper() default false;
}
