/*
 * These static flags start false and are shared by every user of the class.
 */
package app.common.log;

/**
 * 日志入口，另记弹窗动画是否进行中，动画期间不再响应新的显示/关闭
 */
public class Logger2 extends app.log.Logger2 {

    public static boolean panelAnimating;

    public static boolean dialogAnimating;
}
