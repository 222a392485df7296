/*
 * Callback contract notified when visibility changes, with the new state.
 */
package webcontainer.ability

interface VisibilityListener {
    fun onVisibleChanged(visible: Boolean)
}
