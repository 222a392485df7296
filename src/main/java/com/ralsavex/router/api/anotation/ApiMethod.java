/*
 * Deprecated runtime annotation for a method, giving its action string and a workThread flag, both
 * required because neither has a default.
 */
package com.ralsavex.router.api.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * describe: 标记api的method的注解
 */
@Deprecated
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiMethod {
    String action();

    boolean workThread();
}
