package com.ralsavex.module.coreutils.interf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 此注解用于标记方法应该在子线程中执行还是主线程执行。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunWorkThread {

    /**
     * 执行方法的线程，默认是子线程。
     * @return 若为true，则在主线程执行方法，否则在子线程执行。
     */
    boolean isMainThread() default false;
}
