/*
 * Wraps one element of the current thread's stack trace, picked by index, in a ThreadStackFrame.
 */
package app.stack.trace;

import app.analytics.AppUtils;

/**
 * 创建一个线程的堆栈帧实例
 */
public class StackFrameFactory {

    /**
     * 从java的堆栈中获取当前执行线程的指定帧元素{@link StackTraceElement}，并装载在StackFrame中
     *
     * @param stackFrameAt 指定堆栈中某个元素{@link StackTraceElement}的索引，超出时取最后一个
     * @return 装载该元素的StackFrame
     */
    public StackFrame frameAt(int stackFrameAt) {
        StackTraceElement[] stack = AppUtils.getStackTraceElements();
        int fixedFrameAt = stackFrameAt;
        // Indexes past the end are clamped to the last element: with 5 elements, 9 becomes 4.
        // Negative indexes and an empty trace are not clamped and throw
        // ArrayIndexOutOfBoundsException.
        if (fixedFrameAt >= stack.length) {
            fixedFrameAt = stack.length - 1;
        }
        return new ThreadStackFrame(stack[fixedFrameAt]);
    }
}
