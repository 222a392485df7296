/*
 * Extends app.log.Logger2 with one process-wide static flag.
 */
package app.tool.trace.log;

/**
 * 日志入口，另记页面弹窗是否正在显示
 */
public class Logger2 extends app.log.Logger2 {

    /**
     * Static and not volatile; starts false.
     */
    public static boolean dialogShowing;
}
