/*
 * Callback given each stack frame, which may be null, together with an index and a class string.
 */
package app.stack.print;

import androidx.annotation.Nullable;

import app.stack.trace.StackFrame;

/**
 * 监听器
 */
public interface StackFrameListener {

    void onFrame(int index, @Nullable StackFrame frame,String stackFrameCls);
}
