/*
 * Item marker holding a description and a block flag that defaults to true; it is kept in class
 * files but is not visible at runtime.
 */
package com.ralsavex.base.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Deprecated
public @interface PermissionItem {
	String description() default "";
	
	boolean block() default true;
}
