package com.networkbench.agent.impl.gesture;

/**
 * Gesture categories assigned by GestureTracker. Only DOWN and FLING affect rage-click detection.
 */
public enum GestureType {
    SINGLE_TAP_CONFIRMED, // 单击事件
    DOUBLE_TAP, // 双击事件
    DOUBLE_TAP_EVENT, // 双击倍点事件
    DOWN, // 按下事件
    SHOW_PRESS, // 轻按事件
    SINGLE_TAP_UP, // 后按事件
    SCROLL, // 滚动事件
    LONG_PRESS, // 长按事件
    FLING, // 滑动事件
}
