/*
 * Holds a page's position as level, page id, section, sort id, other and sort name. Null or empty
 * text and a null sort id become "0", and toString joins the fields with "^".
 */
package app.zpm.track

/**
 * 页面定位信息
 */
class PageSectionInfo(pageLevel: Int, pageId: String, sectionId: String?, sortId: Int?, other: String?, sortName: String?) {
    @JvmField
    val pageLevel: Int

    @JvmField
    val pageId: String

    @JvmField
    val sectionId: String

    @JvmField
    val sortId: Int

    @JvmField
    val other: String

    @JvmField
    val sortName: String

    init {
        this.pageLevel = pageLevel
        this.pageId = pageId
        this.sectionId = if (sectionId.isNullOrEmpty()) "0" else sectionId
        this.sortId = sortId ?: 0
        this.sortName = if (sortName.isNullOrEmpty()) "0" else sortName
        this.other = if (other.isNullOrEmpty()) "0" else other
    }

    override fun toString(): String {
        // Example: level 2, id P1 and everything else null gives 2^P1^0^0^0^0.
        return java.lang.String.join("^", pageLevel.toString(), pageId, this.sectionId, this.sortId.toString()
            , this.other, this.sortName)
    }
}
