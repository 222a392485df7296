/*
 * Callback for an action that takes no arguments and returns nothing.
 */
package app.selling.filter

interface ActionCallback {
    fun onAction()
}
