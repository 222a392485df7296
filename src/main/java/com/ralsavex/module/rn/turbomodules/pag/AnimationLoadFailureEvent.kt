package com.ralsavex.module.rn.turbomodules.pag

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/**
 * Sent to the JS side of a PAGView after its file was loaded; PAGViewManager exports it as the
 * direct event [EVENT_NAME] under the prop [REGISTRATION_NAME].
 */
class AnimationLoadFailureEvent(surfaceId: Int, viewTag: Int) :
    Event<AnimationLoadFailureEvent>(surfaceId, viewTag) {

    override fun getEventName(): String = EVENT_NAME

    override fun getEventData(): WritableMap = Arguments.createMap().apply {
        putInt("target", viewTag)
    }

    companion object {
        const val EVENT_NAME = "topAnimationLoadFailure"
        const val REGISTRATION_NAME = "onAnimationLoadFailure"
    }
}
