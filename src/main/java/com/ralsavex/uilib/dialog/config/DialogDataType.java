/*
 * Marks a dialog type with a data name. CLASS retention keeps the mark in class files, but it
 * cannot be read by reflection at runtime.
 */
package com.ralsavex.uilib.dialog.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 弹窗标签，定义数据使用的标示
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface DialogDataType {
    public String name();
}
