package app.core.base.list.util

import android.view.View
import androidx.activity.ComponentActivity
import app.view.ViewUtils

/**
 * The activity that hosts this view (found through its context chain); a view outside any
 * activity has none, which is an error for a caller that needs its lifecycle.
 */
val View.activity: ComponentActivity
    get() = ViewUtils.getActivity(this)
        ?: throw IllegalStateException("View is not attached to an activity: $this")
