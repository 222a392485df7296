package lib.core.track.listener

/**
 * The auto-track listeners that AutoTrackClick passes UI events to: one instance of each tracker of
 * app.zpm.track, created by name on first use; a tracker class that is not in the build is left out.
 */
object Companion {

    private val trackerNames = listOf(
        "CheckedChangeTracker", "ChildClickTracker", "DialogButtonClickTracker", "DialogListClickTracker",
        "ExpandableGroupClickTracker", "ItemClickTracker", "ItemSelectTracker", "RatingChangeTracker",
        "SeekBarStopTracker", "TabChangeTracker", "ViewClickTracker"
    )

    val listeners: List<Any> by lazy {
        trackerNames.mapNotNull {
            try {
                Class.forName("app.zpm.track.$it").getDeclaredConstructor().newInstance()
            } catch (e: Exception) {
                null
            }
        }
    }
}
