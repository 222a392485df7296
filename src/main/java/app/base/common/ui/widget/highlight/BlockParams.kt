package app.base.common.ui.widget.highlight

import android.view.View

/**
 * One guide block of a highlight overlay: the view to point at and the tip view shown next to it
 * (below it, or above it when there is no room below).
 */
class BlockParams(
    val anchorView: View,
    val tipView: View
)
