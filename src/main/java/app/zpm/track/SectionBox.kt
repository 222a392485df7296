/*
 * Holds a section id kept in a view tag; sortable is always false.
 */
package app.zpm.track

/**
 * 定位归属信息
 */
class SectionBox(sectionID: String?) {
    @JvmField
    val sectionID: String? = sectionID

    @JvmField
    val sortable = false
}
