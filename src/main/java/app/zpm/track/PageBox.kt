/*
 * Records one page on a page stack: its id, its level, the Activity or Fragment behind it and
 * optional section info. The factory copies the id and level from a ZPMPage annotation.
 */
package app.zpm.track

import com.ralsavex.zpm.ZPMPage

/**
 * 堆栈中的页面记录
 */
class PageBox(pageId: String, pageLevel: Int, pageObject: Any?) {
    // 页面的pageId
    @JvmField
    val pageId: String = pageId

    // 页面的层级 
    @JvmField
    val pageLevel: Int = pageLevel

    // 实际的Activity或Fragment对象 
    @JvmField
    val pageObject: Any?

    // 页面区位信息
    @JvmField
    var sectionInfo: PageSectionInfo? = null

    init {
        this.pageObject = pageObject
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val pageBox = other as PageBox

        // Only pageId counts, so two records for different objects with the same id are equal.
        return pageId == pageBox.pageId
    }

    override fun hashCode(): Int {
        return pageId.hashCode()
    }

    companion object PageBoxFactory { // 工厂方法
        fun create(annotation: ZPMPage, pageObject: Any?): PageBox {
            return PageBox(annotation.id, annotation.level, pageObject)
        }
    }
}
