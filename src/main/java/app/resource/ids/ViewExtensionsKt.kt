/*
 * Android view helpers: dpToPx scales dp by screen density, and setCompoundDrawableWithSize loads
 * a drawable, gives it square bounds in px through dpToPx and places it above a TextView's text.
 * Every step, including the drawable load itself, first asks PatchProxy, through the shared
 * top-level changeQuickRedirect, whether a patch replaces it.
 */
package app.resource.ids

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * 将dp转换为px
 */
fun Resources.dpToPx(dp: Int): Int {
    val result = PatchProxy.proxy(
        arrayOf(
            this,
            dp
        ),
        null,
        changeQuickRedirect,
        true,
        22120,
        arrayOf(Resources::class.java, Int::class.javaPrimitiveType),
        Int::class.javaPrimitiveType
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // The result is truncated toward zero: 16 dp at density 2.75 is 44.0, giving 44, and 3 dp at
    // density 1.5 is 4.5, giving 4.
    return (dp * displayMetrics.density).toInt()
}

/**
 * 设置TextView的Drawable大小
 */
fun TextView.setCompoundDrawableWithSize(drawableRes: Int, sizeDp: Int, paddingDp: Int) {
    if (PatchProxy.proxy(
            arrayOf(
                this,
                drawableRes,
                sizeDp,
                paddingDp
            ),
            null,
            changeQuickRedirect,
            true,
            22122,
            arrayOf(
                TextView::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ),
            Void.TYPE
        ).isSupported
    ) {
        return
    }
    val res = resources
    val drawableResult = PatchProxy.proxy(
        arrayOf(
            res,
            drawableRes
        ),
        null,
        changeQuickRedirect,
        true,
        22121,
        arrayOf(Resources::class.java, Int::class.javaPrimitiveType),
        Drawable::class.java
    )
    // A patch may supply the drawable itself. Otherwise ResourcesCompat loads it with no theme.
    val drawable = if (drawableResult.isSupported) {
        drawableResult.result as Drawable?
    } else {
        ResourcesCompat.getDrawable(res, drawableRes, null)
    }
    // setCompoundDrawables uses the drawable's own bounds, so they are set here. Width and height
    // are both sizeDp converted to px, and a null drawable skips this step.
    drawable?.setBounds(0, 0, resources.dpToPx(sizeDp), resources.dpToPx(sizeDp))
    // Only the top slot gets a drawable, so any existing left, right or bottom drawables are
    // cleared.
    this.setCompoundDrawables(null, drawable, null, null) // 根据位置来设置Drawable
    this.compoundDrawablePadding = resources.dpToPx(paddingDp) // 设置图片和text之间的间距
}
