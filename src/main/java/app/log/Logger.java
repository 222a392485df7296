package app.log;

/**
 * 与 {@link Logger2} 相同的日志入口
 */
public class Logger extends Logger2 {
}
