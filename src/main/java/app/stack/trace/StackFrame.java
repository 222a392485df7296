package app.stack.trace;

/**
 * 一个堆栈帧接口
 */
public interface StackFrame {
}
