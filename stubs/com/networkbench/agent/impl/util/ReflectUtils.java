/* Stand-in for com.networkbench.agent.impl.util.ReflectUtils of the Tingyun APM agent: reads a field by reflection. */
package com.networkbench.agent.impl.util;

import java.lang.reflect.Field;

public class ReflectUtils {
    /** The named field of target, looked up in its class and superclasses. */
    public static Object getFieldValue(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
