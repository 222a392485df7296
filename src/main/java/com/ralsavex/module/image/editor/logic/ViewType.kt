package com.ralsavex.module.image.editor.logic

/**
 * What the editor added over the photo: a shape drawn with one gesture, or a text.
 */
enum class ViewType {
    SHAPE,
    TEXT
}
