/*
 * Holds a simple immutable width and height pair type.
 */
package image.editor.storage

/**
 * 图片尺寸
 */
object ImageSizes {

    class ImageSize(
            val width: Int, val height: Int
    )
}
