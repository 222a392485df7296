/*
 * Holds one mutable TouchListener reference; null means none is set.
 */
package app.ui.touch

class TouchListenerHolder {
    var listener: TouchListener? = null
}
