/*
 * Adds one shared static flag to the inherited logger.
 */
package app.util.common.log;

/**
 * 日志入口，另记弹窗是否被锁定不许关闭
 */
public class Logger2 extends app.log.Logger2 {

    public static boolean dismissLocked;
}
