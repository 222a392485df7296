/*
 * Listener that casts each non-null frame to ThreadStackFrame and calls describe on it, so a frame
 * of any other type throws ClassCastException.
 */
package app.stack.print;

import androidx.annotation.Nullable;

import app.stack.trace.StackFrame;
import app.stack.trace.ThreadStackFrame;

/**
 * 堆栈帧监听器的实现类，只生成栈帧描述
 */
public class StackFramePrinter implements StackFrameListener {
    @Override
    public void onFrame(int index, @Nullable StackFrame frame,String stackFrameCls) {
        if(frame != null) {
            ((ThreadStackFrame)frame).describe();
        }
    }
}
