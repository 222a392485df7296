/*
 * Callback receiving a scale factor and the focus point it applies around.
 */
package zoom.listener;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
