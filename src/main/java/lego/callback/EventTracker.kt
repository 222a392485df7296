/*
 * Contract for recording an analytics event with an optional label and string tags.
 */
package lego.callback

interface EventTracker {

    fun trackEvent(action: String, category: String, label: String?, tags: Map<String, String>)
}
