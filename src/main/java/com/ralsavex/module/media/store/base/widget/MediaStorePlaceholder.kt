/*
 * Overlays a loading or failure message, or hides itself, driven entirely by assigning state. The
 * binding is inflated into this layout at construction. The state setter then toggles the view,
 * its progress indicator and its text in one step.
 */
package com.ralsavex.module.media.store.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.RestrictTo
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralsavex.module.media.store.base.databinding.MediaStoreViewPlaceholderBinding

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class MediaStorePlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Attaching to this as root makes the placeholder's views children of this ConstraintLayout
     * right away.
     */
    private val viewPlaceholderBinding =
        MediaStoreViewPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initializer writes the backing field without running the setter, so visibility comes
     * from the layout until the first assignment.
     */
    var state: PlaceholderState = PlaceholderState.HiddenState
        set(state) {
        field = state
        // Exhaustive over the sealed class, so every new state needs a branch here.
        when (state) {

            PlaceholderState.LoadingState -> {
                setVisibility(VISIBLE)
                viewPlaceholderBinding.placeholderProgress.setVisibility(VISIBLE)
                viewPlaceholderBinding.placeholderText.setVisibility(VISIBLE)
                viewPlaceholderBinding.placeholderText.setText("加载中...")
            }
            // Only the outer view changes; children keep their last visibility, which is why the
            // other branches set both children explicitly.
            PlaceholderState.HiddenState -> {
                setVisibility(GONE)
            }
            is PlaceholderState.FailedState -> {
                setVisibility(VISIBLE)
                // Failure hides the progress indicator, so FailedState("network") shows only the
                // text "network".
                viewPlaceholderBinding.placeholderProgress.setVisibility(GONE)
                viewPlaceholderBinding.placeholderText.setVisibility(VISIBLE)
                viewPlaceholderBinding.placeholderText.setText(state.message)
            }
        }
    }

    sealed class PlaceholderState {

        object LoadingState : PlaceholderState()

        object HiddenState : PlaceholderState()

        data class FailedState(val message: String) : PlaceholderState() {
            /**
             * Logs read Failed(message=...) rather than the class name.
             */
            override fun toString(): String = "Failed(message=$message)"
        }
    }
}
