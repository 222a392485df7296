/*
 * Holds a dialog's window layout options as plain public fields: size, gravity, an animation
 * resource, a dim flag and the cancel, title, close-button and full-screen switches. By default
 * every switch is on, dimAmountSet is false and animationRes is -1.
 */
package app.dialog.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 弹窗布局配置
 */
public class DialogLayoutConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    /**
     * 是否设置过透明度
     */
    public boolean dimAmountSet = false;

    /**
     * 可否取消
     */
    public boolean cancelable = true;

    /**
     * 能否通过触摸外层取消
     */
    public boolean canceledOnTouchOutside = true;

    /**
     * 重力，可选
     */
    public int gravity;

    /**
     * 是否显示标题
     */
    public boolean showTitle = true;

    /**
     * 是否显示关闭按钮
     */
    public boolean showCloseButton = true;

    /**
     * 是否全屏
     */
    public boolean fullScreen = true;

    /**
     * 动画效果，可选
     */
    public int animationRes = -1;

}
