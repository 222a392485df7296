package com.ralsavex.zzkit.core.annotation;

import com.ralsavex.lib.autofound.AutoFoundMark;
import com.ralsavex.zzkit.core.kit.KitType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 显示在调试面板上的工具
 */
@AutoFoundMark
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface WelsaTix {
    /**
     * 分组
     */
    Class<?> group() default Void.class;

    /**
     * 工具名字
     */
    String name() default "";

    /**
     * 显示顺序
     */
    int sortNum() default -1;

    /**
     * 默认工具显示的类型
     */
    KitType type() default KitType.MORE;
}
