/*
 * Marks a class with three required strings: trade line, page type and action.
 */
package com.ralsavex.zzrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps these readable by reflection; with no defaults, each use must set all
 * three.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    /**
     * 交易线。
     *
     * @return 交易线
     */
    String tradeLine();

    /**
     * 页面类别。
     *
     * @return 页面类别
     */
    String pageType();

    /**
     * 跳转目标。
     *
     * @return 跳转目标
     */
    String action();
}
