package lib.core.tracking.exposure

/**
 * One list item seen on screen: its adapter position and the item it showed. Exposure tracers keep
 * these in sets, so two records of the same position and item count once.
 */
data class ItemExposureData(
    val position: Int,
    val item: Any?
)
