/*
 * Empty annotation with source retention, so compilation drops it.
 */
package com.ralsavex.wizcamera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Zoom {
}
