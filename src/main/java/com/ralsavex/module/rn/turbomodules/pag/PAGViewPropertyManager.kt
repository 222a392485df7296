/*
 * Loads the animation file named by these settings off the main thread, then applies it to the
 * view on the main thread. A loaded file becomes the view's composition with the stored repeat
 * count and scale mode, and it plays if autoPlay is set. If loading returns null, a load-failure
 * event is sent for the view's tag instead.
 */
package com.ralsavex.module.rn.turbomodules.pag

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView
import java.lang.ref.WeakReference

class PAGViewPropertyManager(view: PAGView) {

    /**
     * The view is held weakly, so this holder does not keep it alive; commonChanges does nothing
     * once the view is gone.
     */
    private val viewRef = WeakReference(view)

    var filePath: String? = null
    var loadFromAssets = false
    var autoPlay = false
    var repeatCount: Int = -1
    var scaleMode: Int = 2

    fun commonChanges() {
        val view = viewRef.get()
        if (view != null) {
            // Load the file in the background, then apply it to the view on the main thread
            GlobalScope.launch(Dispatchers.IO) {
                // Chooses the asset manager when loadFromAssets is true, and otherwise treats
                // filePath as a plain file path.
                val file = if (loadFromAssets) PAGFile.Load(view.context.assets, filePath) else PAGFile.Load(filePath)
                withContext(Dispatchers.Main) {
                    if (file != null) {
                        view.apply {
                            setComposition(file)
                            setRepeatCount(repeatCount)
                            setScaleMode(this@PAGViewPropertyManager.scaleMode)
                            if (autoPlay) {
                                play()
                            }
                        }
                    } else {
                        // This cast requires the view to have been created with a
                        // ThemedReactContext, which also supplies the surface id for the event.
                        val context = view.context as ThemedReactContext
                        // No event is sent when no dispatcher is found for the view's tag.
                        UIManagerHelper.getEventDispatcherForReactTag(context, view.id)?.dispatchEvent(AnimationLoadFailureEvent(context.surfaceId, view.id))
                    }
                }
            }
        }
    }

}
