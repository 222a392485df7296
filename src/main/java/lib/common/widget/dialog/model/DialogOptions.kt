package lib.common.widget.dialog.model

/**
 * Layout options of a bottom dialog: [type] is its placement (the gravity code of the built dialog
 * layout config, 1 for the bottom sheets), [enabled] dims the page behind it.
 */
class DialogOptions {
    var type: Int = 0
    var enabled: Boolean = false
}
