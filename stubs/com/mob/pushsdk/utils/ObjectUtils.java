/*
 * Stand-in for com.mob.pushsdk.utils.ObjectUtils (MobPush SDK; its files also import it from util):
 * null and emptiness checks.
 */
package com.mob.pushsdk.utils;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Null, an empty string, collection, map, array or bundle, or an intent without action and
     * extras.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Bundle) {
            return ((Bundle) obj).isEmpty();
        }
        if (obj instanceof Intent) {
            return ((Intent) obj).getAction() == null && ((Intent) obj).getExtras() == null;
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /**
     * A parsed value object is valid when none of its public object fields was left null.
     */
    public static boolean isValid(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            for (Field field : obj.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive() && field.get(obj) == null) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
