/*
 * Lists the display areas a tool can be placed in; UNKNOW marks an unrecognised position.
 */
package com.ralsavex.zzkit.core.kit;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 工具大类型
 */
public enum KitType {
    /**
     * 显示到文本显示的区域
     */
    TEXT,
    /**
     * 显示到开关显示的区域
     */
    SWITCH,
    /**
     * 显示到更多的区域
     */
    MORE,
    /**
     * 显示到列表中
     */
    GROUP,
    /**
     * 未识别的位置
     */
    UNKNOW;

    /**
     * Static and non-final, so it is null until assigned, with one slot shared by all constants.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
