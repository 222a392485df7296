package app.module.image.editor.core.logic

import android.view.MotionEvent
import com.ralsavex.module.image.editor.logic.ViewType

/**
 * Told what the editor adds, removes and changes over the photo.
 */
interface OnPhotoEditorListener {

    fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int)

    fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int)

    fun onStartViewChangeListener(viewType: ViewType)

    fun onStopViewChangeListener(viewType: ViewType)

    /** A touch on the photo while no shape is being drawn. */
    fun onTouchSourceImage(event: MotionEvent)
}
