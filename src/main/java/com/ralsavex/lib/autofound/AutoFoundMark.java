/*
 * Runtime-retained marker annotation with no members, placed on classes, interfaces or other
 * annotation types.
 */
package com.ralsavex.lib.autofound;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface AutoFoundMark {
}
