/*
 * Method annotation kept at runtime so reflection can read it, carrying one flag, isMainThread,
 * which is false unless set.
 */
package com.ralsavex.util.interf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunWorkThread {
    /**
     * 是否UI主线程
     */
    boolean isMainThread() default false;

}
