/*
 * Holds the mutable display content of one placeholder state, such as its texts, an image or
 * animation, and its button listeners.
 */
package app.resources2

import android.view.View
import com.meituan.robust.ChangeQuickRedirect

/**
 * All fields are vars, which PlaceholderStateConfig.withMessage relies on to change message in
 * place.
 */
class PlaceholderStateModel(
    var imageRes: Int = 0,
    var animationUrl: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var message: String? = null,
    var buttonText: String? = null,
    var buttonListener: View.OnClickListener? = null,
    var buttonDescription: CharSequence? = null,
    var secondaryButtonListener: View.OnClickListener? = null
) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
