/*
 * Enumerates three shape kinds, arrow, rectangle and oval, plus a static hook field.
 */
package com.ralsavex.module.image.editor.ui.tools.shape;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Shape图形工具类型
 */
public enum ShapeToolType {
    ARROW,          // 箭头
    RECT,           // 矩形
    OVAL;           // 椭圆形

    public static ChangeQuickRedirect changeQuickRedirect;
}
