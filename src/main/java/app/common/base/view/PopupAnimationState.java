package app.common.base.view;

/**
 * 弹窗动画状态：滑动/收起动画进行中为 true，结束或弹窗拆除后置回 false
 */
public class PopupAnimationState {

    public static boolean animating;
}
