package app.core.ui.placeholder

import android.view.View
import android.view.ViewGroup
import app.resources2.PlaceHolderRetryCallback
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout

/**
 * Puts a placeholder layout in the place of a content view: the placeholder takes the content's
 * slot and layout params in its parent and holds the content inside it, so loading, empty and
 * error states can be shown over it; retries go to the callback.
 */
object LottiePlaceHolderViewHolder {

    @JvmStatic
    fun attachToWebView(
        contentView: View,
        placeholderLayout: IPlaceHolderLayout,
        callback: PlaceHolderRetryCallback?
    ) {
        val parent = contentView.parent as? ViewGroup
        var index = 0
        var params: ViewGroup.LayoutParams? = null
        if (parent != null) {
            index = parent.indexOfChild(contentView)
            params = contentView.layoutParams
            parent.removeViewAt(index)
            parent.addView(placeholderLayout, index, params)
        }
        placeholderLayout.setAttachInfo(parent, index, params)
        placeholderLayout.setPlaceHolderCallback(callback)
        placeholderLayout.setContentView(contentView)
    }
}
