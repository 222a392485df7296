package com.ralsavex.zennolio.common.eidtimg.utils;

/**
 * What a touch on the edit canvas does: nothing, or draw a box (marking a defect).
 */
public enum IMGMode {
    NONE,
    BOX
}
