package com.ralsavex.zzkit.entry.widget

/**
 * Adapter of a settings list; a settings page hands it a [Callback] for its items' actions.
 */
class SettingItemAdapter {
    /** What a settings page does for its items; each page implements the actions it offers. */
    interface Callback
}
