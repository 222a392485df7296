package image.editor.shape

import com.ralsavex.module.image.editor.logic.shape.ArrowPointerLocation

/**
 * 形状类型
 */
internal sealed interface ShapeType {

    /** 没有指定任何类型 */
    object DefaultShapeType : ShapeType

    /** 矩形 */
    object RectangleShapeType : ShapeType

    /** 线 */
    object LineShapeType : ShapeType

    /** 箭头类型 */
    object ArrowShapeType : ShapeType

    /**
     * 圆形
     */
    object OvalShapeType : ShapeType

    /**
     * 箭头形状类型, 但是指定了箭头的方向
     * @param pointerLocation 箭头的方向
     */
    class ArrowPointerShapeType(
            val pointerLocation: ArrowPointerLocation = ArrowPointerLocation.END
    ) : ShapeType

}
