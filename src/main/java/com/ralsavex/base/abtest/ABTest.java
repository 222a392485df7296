package com.ralsavex.base.abtest;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要进行ABTest的参数
 */
@Documented
@Inherited
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
@Keep
public @interface ABTest {
    /** 默认值 */
    String DEFAULT_NULL_STRING = "DEFAULT_NULL_STRING";

    /** 必填，key */
    String key();

    /** 默认值 */
    String defaultValue() default DEFAULT_NULL_STRING;

    /** 可选值 default new String[0] */
    String[] candidates() default {};

    /** 描述 */
    String desc() default DEFAULT_NULL_STRING;

    /** 不可变标记 */
    String immutable() default DEFAULT_NULL_STRING;
}
