/*
 * Holds the screen rectangle, type and class name of a view to be masked, plus a view id that
 * starts empty and only changes to a non-null value. The getters replace null fields with empty
 * values, and the checks treat a missing rectangle as containing nothing and as off-screen.
 */
package com.networkbench.agent.impl.session.screen;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/** 需要mask的view的相关信息
 */
public class NBSMaskViewRect {
    private Rect           rect;       // view的区域

    /** 区分不同类型的view，见 NBSMaskViewType */
    private NBSMaskViewType viewType;
    private String         className;
    private String         viewId;

    public NBSMaskViewRect(Rect rect, NBSMaskViewType viewType, String className) {
        this.rect = rect;
        this.viewType = viewType;
        this.className = className;

        // Starts as an empty string so getViewId never returns null, and setViewId keeps it
        // non-null.
        viewId = "";
    }

    public String getClassName() {
        if (className == null) {
            return "";
        }
        return className;
    }

    public Rect getRect() {
        if (rect == null) {
            return new Rect();
        }
        return rect;
    }

    public String getViewId() {
        return viewId;
    }

    public NBSMaskViewType getViewType() {
        return viewType;
    }

    /** 判断该view的区域是否包含传入的区域
     */
    public boolean isContainViewRect(Rect subRect) {
        if (subRect == null || rect == null) {
            return false;
        }
        return rect.contains(subRect);
    }

    /** 传入width，height，判断位置信息是否超出这个范围
     */
    public boolean isRectOutofScreen(int width, int height) {
        if (rect == null) {
            return true;
        }
        // Edges are exclusive: with width 1080, left equal to 1080 counts as outside, while a
        // partly visible rect returns false.
        return rect.left >= width || rect.top >= height
               || rect.right <= 0 || rect.bottom <= 0;
    }

    public void setViewId(String viewId) {
        if (viewId == null) {
            return;
        }
        this.viewId = viewId;
    }

    @Override
    @NonNull
    public String toString() {
        return "maskViewRect:{" +
               "rect:" + rect + ", " +
               "viewType:" + viewType + ", " +
               "className:" + className + "}";
    }
}
