package app.ui.shape;

/**
 * 功能：视图轮廓形状
 */
public interface OutlineShape {
}
