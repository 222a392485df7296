/* Stand-in for com.networkbench.agent.impl.util.reflect.ReflectUtils of the Tingyun APM agent: lenient field reads. */
package com.networkbench.agent.impl.util.reflect;

public class ReflectUtils {
    /** The named field of target, or def when target is null or has no such field. */
    public static Object getFieldOrDefault(Object target, String name, Object def) {
        if (target == null) {
            return def;
        }
        try {
            return com.networkbench.agent.impl.util.ReflectUtils.getFieldValue(target, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return def;
        }
    }

    /** The named field of target or null; with declaredOnly the superclasses are not searched. */
    public static Object getFieldValue(Object target, String name, boolean declaredOnly) {
        if (target == null) {
            return null;
        }
        try {
            if (declaredOnly) {
                java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            }
            return com.networkbench.agent.impl.util.ReflectUtils.getFieldValue(target, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
