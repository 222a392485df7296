/*
 * Stand-in for com.mob.tools.utils.ResHelper (MobTech tools): forgiving casts of parsed JSON values.
 */
package com.mob.tools.utils;

public class ResHelper {

    public static <T> T forceCast(Object obj) {
        return forceCast(obj, null);
    }

    /**
     * A null value, or one that cannot stand as the default's type, gives the default. Numbers are
     * converted to the default's number type, since JSON numbers may come back as Integer, Long or
     * Double.
     */
    public static <T> T forceCast(Object obj, T defValue) {
        if (obj == null) {
            return defValue;
        }
        if (defValue == null || defValue.getClass().isInstance(obj)) {
            return (T) obj;
        }
        if (obj instanceof Number) {
            Number n = (Number) obj;
            Object v = null;
            if (defValue instanceof Integer) {
                v = n.intValue();
            } else if (defValue instanceof Long) {
                v = n.longValue();
            } else if (defValue instanceof Float) {
                v = n.floatValue();
            } else if (defValue instanceof Double) {
                v = n.doubleValue();
            }
            if (v != null) {
                return (T) v;
            }
        }
        return defValue;
    }
}
