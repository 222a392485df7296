/*
 * Holds the source page's id, query and subpage id. previous keeps a copy of the earlier values so
 * that one overwrite can be undone.
 */
package app.zpm.track

/**
 * 上个页面埋点信息
 */
class RefParams {
    @JvmField
    var refPageId: String? = null

    @JvmField
    var refPageQuery: String? = null

    @JvmField
    var refSubpageID: String? = null

    @JvmField
    var restored: Boolean = false

    @JvmField
    var previous: RefParams? = null

    override fun toString(): String {
        return "" + refPageId + refPageQuery + refSubpageID
    }
}
