/*
 * Exposes PAGView to React Native. Each created view gets a PAGViewPropertyManager held in a weak
 * map, and every @ReactProp setter only records its value there. After a batch of prop updates,
 * onAfterUpdateTransaction calls commonChanges, so the file is reloaded once per batch rather than
 * once per prop. onDropViewInstance stops the view and forgets its manager.
 */
package com.ralsavex.module.rn.turbomodules.pag

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import org.libpag.PAGView
import java.util.WeakHashMap

/**
 * Exposes PAGView to React Native. Each view keeps its props in a PAGViewPropertyManager; the file
 * is (re)loaded once a batch of prop updates has been applied.
 */
class PAGViewManager : SimpleViewManager<PAGView>() {

    /**
     * Weak keys let a view that is never dropped be garbage-collected together with its manager.
     */
    private val propertyManagers = WeakHashMap<PAGView, PAGViewPropertyManager>()

    override fun getName(): String = "PAGView"

    override fun createViewInstance(reactContext: ThemedReactContext): PAGView {
        val view = PAGView(reactContext)
        propertyManagers[view] = PAGViewPropertyManager(view)
        return view
    }

    /**
     * getOrPut creates a manager for a view that has none, so a setter always finds one.
     */
    private fun propsOf(view: PAGView): PAGViewPropertyManager =
        propertyManagers.getOrPut(view) { PAGViewPropertyManager(view) }

    @ReactProp(name = "filePath")
    fun setFilePath(view: PAGView, filePath: String?) {
        propsOf(view).filePath = filePath
    }

    @ReactProp(name = "loadFromAssets", defaultBoolean = false)
    fun setLoadFromAssets(view: PAGView, loadFromAssets: Boolean) {
        propsOf(view).loadFromAssets = loadFromAssets
    }

    @ReactProp(name = "autoPlay", defaultBoolean = false)
    fun setAutoPlay(view: PAGView, autoPlay: Boolean) {
        propsOf(view).autoPlay = autoPlay
    }

    /**
     * These defaults are passed when JS removes the prop or sets it to null.
     */
    @ReactProp(name = "repeatCount", defaultInt = -1)
    fun setRepeatCount(view: PAGView, repeatCount: Int) {
        propsOf(view).repeatCount = repeatCount
    }

    @ReactProp(name = "scaleMode", defaultInt = 2)
    fun setScaleMode(view: PAGView, scaleMode: Int) {
        propsOf(view).scaleMode = scaleMode
    }

    override fun onAfterUpdateTransaction(view: PAGView) {
        super.onAfterUpdateTransaction(view)
        propsOf(view).commonChanges()
    }

    override fun onDropViewInstance(view: PAGView) {
        super.onDropViewInstance(view)
        view.stop()
        // Removing the entry here means a later prop update on this view would create a fresh
        // manager through propsOf.
        propertyManagers.remove(view)
    }

    /**
     * Maps the native event name to its JS prop, so events dispatched as topAnimationLoadFailure
     * reach onAnimationLoadFailure.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> = mapOf(
        AnimationLoadFailureEvent.EVENT_NAME to mapOf("registrationName" to AnimationLoadFailureEvent.REGISTRATION_NAME)
    )
}
