/*
 * A Glide request listener that, when a drawable loads and matchSize is set, resizes the given
 * ImageView to the drawable's proportions. Failures pass through with no change.
 */
package com.ralsavex.zennolio.business.leads

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util2.ViewAspectHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LeadsGrabImageLoadListener(private val matchSize: Boolean, private val view: ImageView) :
        RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable>,
                              isFirstResource: Boolean): Boolean {
        // Returning false leaves failure handling to Glide, such as showing an error placeholder.
        return false
    }

    override fun onResourceReady(resource: Drawable,
                                 model: Any,
                                 target: Target<Drawable>?,
                                 dataSource: DataSource,
                                 isFirstResource: Boolean): Boolean {
        if (matchSize) {
            // Resize the view to the loaded drawable's proportions
            ViewAspectHelper.matchSizeToDrawable(resource, view, false)
        }
        // Returning false still lets Glide set the drawable on the target, so this listener only
        // adds the resize step.
        return false
    }
}
