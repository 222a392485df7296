/*
 * Shared settings for popups: whether a mask tap closes the popup, whether the mask stops taking
 * clicks during the exit animation, the animation resource IDs and on/off switches, and a log tag
 * set to the runtime subclass's simple name.
 */
package app.ui.popup.animation;

import app.dialog.anim.DialogAnimations;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 弹窗抽象基类。
 *
 * <p>统一管理弹窗名称、动画资源引用以及点击透传控制字段。
 *
 */
public abstract class BasePopup implements Dismissible {
    /**
     * 点击弹窗背景是否触发关闭。
     */
    public boolean closeOnBackgroundTap = false;
    /**
     * 关闭动画播放时是否禁用遮罩点击。
     */
    public boolean disableClickWhileAnimating;

    public int contentAnimRes = DialogAnimations.scaleInAnim;
    public int backgroundAnimRes = DialogAnimations.popInAnim;
    /**
     * 背景退出动画资源 ID。
     */
    public int hideAnimRes = DialogAnimations.scaleOutAnim;
    /**
     * 遮罩退出动画资源 ID。
     */
    public int showAnimRes = DialogAnimations.popOutAnim;

    public boolean animateContent = true;
    /**
     * 是否播放背景退出动画。
     */
    public boolean animateBackground = true;

    /**
     * 当前对象日志 TAG。
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Robust's static patch hook for this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
