/*
 * Stores a panel's current selection in six public fields, one per BeautyPanel choice type; each
 * starts null and is set or read directly, since no methods are declared.
 */
package app.beauty.ui.panel;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 美颜面板抽象基类
 */

public abstract class AbstractBeautyPanel implements BeautyPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BeautyPanel.FilterChoice filterOption;
    public BeautyPanel.BeautyChoice beautyOption;
    public BeautyPanel.BeautyBodyChoice bodyOption;
    public BeautyPanel.MotionChoice motionOption;
    public BeautyPanel.StyleChoice styleOption;
    public BeautyPanel.ShapeChoice shapeOption;
}
