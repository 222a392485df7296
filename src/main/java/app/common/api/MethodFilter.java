/*
 * Deprecated interface with a single predicate over reflected Method objects.
 */
package app.common.api;

import java.lang.reflect.Method;

/**
 * 方法筛选接口
 */
@Deprecated
public interface MethodFilter {
    boolean isTargetMethod(Method method);
}
