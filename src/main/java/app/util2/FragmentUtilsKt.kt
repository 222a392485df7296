/*
 * Fragment extensions that load strings, drawables and colors from the fragment's context or, when
 * it has none, from ServiceRegistry.appInfo, and that test whether a fragment is still usable.
 */
package app.util2

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.base.util.ServiceRegistry

/**
 * 获取文字
 *
 * @param stringRes
 */
fun Fragment.fragmentString(@StringRes stringRes: Int): String {
    // Any exception, including the one from !! when both contexts are null, is printed and turned
    // into an empty string.
    return try {
        (context ?: ServiceRegistry.appInfo.getContext())!!.getString(stringRes)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 获取drawable
 *
 * @param drawableRes
 */
fun Fragment.fragmentDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return try {
        AppCompatResources.getDrawable(
                (context ?: ServiceRegistry.appInfo.getContext())!!, drawableRes)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 获取color
 *
 * @param colorRes
 */
@ColorInt
fun Fragment.fragmentColor(@ColorRes colorRes: Int): Int {
    return try {
        (context ?: ServiceRegistry.appInfo.getContext())!!.getColor(colorRes)
    } catch (e: Exception) {
        e.printStackTrace()
        // Zero is the failure value; as an ARGB color int it is fully transparent.
        0
    }
}

/**
 * Fragment是否存活
 * @return true，可用；false，不可用
 */
fun Fragment?.isFragmentAlive(): Boolean {
    // The first failing check returns false, so only a fragment with a context, a live activity
    // and a view, that is added and neither removing nor detached, counts as alive.
    return when {
        this == null -> false
        this.context == null -> false
        !(isActivityAlive(activity)) -> false
        view == null -> false
        !isAdded -> false
        isRemoving -> false
        isDetached -> false
        else -> true
    }
}
