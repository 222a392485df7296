/*
 * Declares a runtime-visible marker for methods and types that carries a scene id, a scene name
 * and nested item entries, each with a default.
 */
package com.ralsavex.base.permission;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
@Deprecated
public @interface Permission {
	@NonNull
	String sceneId() default "unknown";
	
	@NonNull
	String sceneName() default "未知场景";
	
	PermissionItem[] items() default {};
}
