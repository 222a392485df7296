package com.ralsavex.router.api.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * describe: 标记存放controller字符串常量的类，注解只保留在字节码中
 */
@Deprecated
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ConstantController {
}
