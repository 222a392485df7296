package image.editor.shape

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * 形状样式
 */
internal class ShapeStyle {

    /** 形状类型 */
    var shapeType: ShapeType = ShapeType.DefaultShapeType
        private set

    /** 描边宽度 */
    var strokeWidth = 25f

    /** 画笔的 alpha, 为 null 则使用 color 中的 alpha  */
    @IntRange(from = 0, to = 255)
    var alpha: Int? = null

    /** 画笔的颜色, 指定 alpha 参数后, 将忽略这个颜色的 alpha */
    @ColorInt
    var color = Color.BLACK

    /**
     * Returns this style so calls can be chained after construction.
     */
    fun setShapeType(shapeType: ShapeType): ShapeStyle {
        this.shapeType = shapeType
        return this
    }
}
