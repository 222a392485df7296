package zoom.controller;

import android.graphics.Matrix;

import com.meituan.robust.ChangeQuickRedirect;

import zoom.touch.AverageTracker;

/**
 * Transform state of a zoomable view driven by a gesture: the transform when the gesture started
 * and the one applied now.
 */
public class ZoomTarget implements AverageTracker.GestureTarget {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Matrix previousTransform = new Matrix();
    public final Matrix activeTransform = new Matrix();
}
