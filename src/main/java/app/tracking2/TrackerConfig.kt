package app.tracking2

import android.content.Context

/**
 * Settings of [TrackerFactory]: the context its trackers may show their warnings from.
 */
class TrackerConfig(val context: Context?)
