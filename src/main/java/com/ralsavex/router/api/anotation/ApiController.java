/*
 * Deprecated runtime annotation for a class, inherited by its subclasses, giving the module and
 * controller strings of its api.
 */
package com.ralsavex.router.api.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * describe: 标记api的controller的注解
 */
@Deprecated
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiController {
    String module();

    String controller();
}
