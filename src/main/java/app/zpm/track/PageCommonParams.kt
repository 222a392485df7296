/*
 * Holds a page's common tracking parameters: its query, its subpage id, the source page's query
 * and subpage id, and extra key-value pairs.
 */
package app.zpm.track

/**
 * 页面ZPM通用参数
 */
class PageCommonParams(
    @JvmField var pageQuery: String? = null,
    @JvmField var subpageID: String? = null,
    @JvmField var refPageQuery: String? = null,
    @JvmField var refSubpageID: String? = null,
    @JvmField var extraParams: MutableMap<String, String>? = null
) {
    /**
     * extraParams is left out of this text.
     */
    override fun toString(): String {
        return "pageCommonParams{" +
                "pageQuery:" + pageQuery +
                ", subpageID:" + subpageID +
                ", refPageQuery:" + refPageQuery +
                ", refSubpageID:" + refSubpageID +
                '}'
    }

    class PageCommonParamsBuilder() {
        @JvmField
        var pageQuery: String? = null

        @JvmField
        var extraParams: MutableMap<String, String>? = null

        /**
         * The builder sets only pageQuery and extraParams, so subpageID and both ref fields stay
         * null.
         */
        fun build(): PageCommonParams {
            return PageCommonParams(this.pageQuery, null, null, null, this.extraParams)
        }
    }
}
