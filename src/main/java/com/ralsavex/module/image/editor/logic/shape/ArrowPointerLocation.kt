package com.ralsavex.module.image.editor.logic.shape

/**
 * Which end of an arrow shape carries the pointer.
 */
enum class ArrowPointerLocation {
    START,
    END,
    BOTH
}
