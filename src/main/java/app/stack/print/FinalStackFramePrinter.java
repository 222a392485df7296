/*
 * Stack frame listener that calls describe on each non-null frame; a non-null frame that is not a
 * ThreadStackFrame throws ClassCastException.
 */
package app.stack.print;

import androidx.annotation.Nullable;

import app.stack.trace.StackFrame;
import app.stack.trace.ThreadStackFrame;

/**
 * 堆栈帧监听器的实现类，只生成栈帧描述
 */
public final class FinalStackFramePrinter implements StackFrameListener {
    @Override
    public void onFrame(int index, @Nullable StackFrame frame, String stackFrameCls) {
        if(frame != null) {
            ((ThreadStackFrame)frame).describe();
        }
    }
}
