/*
 * Frame layout that sizes itself from its measure specs and places its first child so it covers
 * the container at the preview's aspect ratio, centered and cropped at the overflowing edges.
 * setPreviewSize stores the size and posts a relayout, and onLayout repeats the placement whenever
 * the bounds change. Without a preview size the child gets exactly the container's bounds.
 */
package com.ralsavex.wizcamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import camera.preview.PreviewSize;

public class SurfaceViewContainer extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setPreviewSize is called; while it is null, layoutPreview treats the container
     * size as the preview size.
     */
    public PreviewSize previewSize;

    public SurfaceViewContainer(@NonNull Context context) {
        super(context);
    }

    public SurfaceViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 32776, new Class[]{int.class, int.class},
                    Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // resolveSize takes the spec size for EXACTLY, the smaller of the minimum and the spec
        // size for AT_MOST, and the minimum for UNSPECIFIED; children are not measured here.
        int w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{changed, left, top, right, bottom}, this, changeQuickRedirect, false, 32777, new Class[]{boolean.class, int.class, int.class, int.class, int.class},
                    Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Only a change in bounds triggers placement, and only when a child exists; preview size
        // changes relayout through setPreviewSize instead.
        if (changed) {
            if (getChildCount() > 0) {
                int width = right - left;
                int height = bottom - top;
                layoutPreview(width, height);
            }
        }
    }

    public final void layoutPreview(int width, int height) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{width, height}, this, changeQuickRedirect, false, 32778, new Class[]{int.class, int.class},
                    Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // A zero dimension returns early, which also keeps the null-preview case from dividing by
        // zero below.
        if (width == 0 || height == 0) {
            return;
        }
        View previewChild = getChildAt(0);
        int previewWidth = previewSize != null ? previewSize.width : width;
        int previewHeight = previewSize != null ? previewSize.height : height;

        // scale the child to cover the container at the preview's aspect ratio, centered
        int scaledWidth = width * previewHeight;
        int scaledHeight = height * previewWidth;
        // The cross-multiplication compares the two ratios: for a 1080x1920 container and a
        // 1280x720 preview, 777600 is less than 2457600, so the else branch makes the child 3413
        // wide, from -1166 to 2246, cropping both sides.
        if (scaledWidth > scaledHeight) {
            // The container is wider than the preview, so the child keeps the full width and
            // extends beyond the top and bottom, centered vertically.
            int childHeight = scaledWidth / previewWidth;
            previewChild.layout(0, (height - childHeight) / 2, width, (height + childHeight) / 2);
        } else {
            int childWidth = scaledHeight / previewHeight;
            previewChild.layout((width - childWidth) / 2, 0, (width + childWidth) / 2, height);
        }
    }

    public void setPreviewSize(PreviewSize previewSize) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{previewSize}, this, changeQuickRedirect, false, 32779, new Class[]{PreviewSize.class},
                    Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Stored first, so both the posted task and later onLayout passes use the new size; with
        // no child, nothing is posted.
        this.previewSize = previewSize;
        if (getChildCount() > 0) {
            // Posting defers the placement to the view's message queue, where getWidth and
            // getHeight give the size from the latest layout.
            post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    // preRunMethod and sufRunMethod bracket the task, and sufRunMethod is also
                    // called before the early return.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    if (changeQuickRedirect != null) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32781, new Class[]{},
                                Void.TYPE);
                        if (proxyResult.isSupported) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                    }
                    layoutPreview(SurfaceViewContainer.this.getWidth(), SurfaceViewContainer.this.getHeight());
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }
}
