/*
 * Holds one stack trace element and renders it with the id and name of the thread that calls
 * describe.
 */
package app.stack.trace;

import app.analytics.AppUtils;

/**
 * 利用java自带的{@link StackTraceElement}来保存栈帧数据。表示的是一个线程堆栈帧数据 。
 */
public class ThreadStackFrame implements StackFrame {

    public StackTraceElement element;

    public ThreadStackFrame(StackTraceElement element) {
        this.element = element;
    }

    /**
     * 描述栈帧信息：element (threadId:threadName)
     *
     * @return a description of the frame
     */
    public String describe() {
        // Thread info comes from whichever thread calls describe, not from where the element was
        // captured, for example 1:main.
        String threadInfo = Thread.currentThread().getId() + ":" + Thread.currentThread().getName();
        StringBuilder builder = new StringBuilder();
        return AppUtils.appendFourStrings(builder, element == null ? null : element.toString(), " (", threadInfo, ") ");
    }

}
