/*
 * Converts between a string of pipe-separated page sections, each holding five caret-separated
 * fields, and a list of PageSectionInfo sorted by pageLevel. The literal none stands for no
 * sections in both directions.
 */
package app.zpm.track

object ItemParser {
    /**
     * 解析页面参数 A^A^A^A^A(多个以|隔开)
     * @param value String?
     * @return List<PageSectionInfo>?
     */
    fun parse(value: String?): List<PageSectionInfo>? {
        //值为null或为none时不解析
        if (value == null || value == "none") {
            // An empty string is not treated like none: it yields an empty list, because its
            // single segment lacks fields.
            return null
        }
        // Each segment becomes one PageSectionInfo or is dropped. For example, "2^a^p1^0^x|1^b"
        // keeps only the first segment, and fields past the fifth are ignored.
        return value.split("|")
                .map { item ->
                    val parts = item.split("^")
                    val pageLevel = parts.getOrNull(0)?.toIntOrNull()
                    val pageAttr = parts.getOrNull(1)
                    val pageId = parts.getOrNull(2)
                    val sectorLevel = parts.getOrNull(3)?.toIntOrNull()
                    val abtests = parts.getOrNull(4)
                    //任一字段缺失或无法转换时丢弃该节点
                    if (pageLevel != null && pageAttr != null && pageId != null && sectorLevel != null && abtests != null) {
                        // The sixth constructor argument is always null when parsing.
                        PageSectionInfo(pageLevel, pageAttr, pageId, sectorLevel, abtests, null)
                    } else {
                        null
                    }
                }
                .filterNotNull()
                .sortedWith { left, right -> compareValues(left.pageLevel, right.pageLevel) }
    }

    /**
     * 将对象PageSectionInfo扁平化成单值
     * @param value List<PageSectionInfo>
     * @return String
     */
    fun serialize(value: List<PageSectionInfo>?): String {
        // Nulls are dropped, entries are stably sorted by pageLevel and rendered with toString,
        // then joined with |. A null or empty list, or an empty joined result, becomes none.
        return value?.filterNotNull()?.sortedWith { left, right -> compareValues(left.pageLevel, right.pageLevel) }
                ?.map { it.toString() }
                ?.takeIf { it.isNotEmpty() }
                ?.reduce { left, right ->
                    "$left|$right"
                }.let {
                    //如果不解析则传none
                    if (it.isNullOrEmpty()) "none" else it
                }
    }
}
