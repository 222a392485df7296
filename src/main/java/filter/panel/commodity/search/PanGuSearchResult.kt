/*
 * Exposes the data of a PanGu search result: a required search-back object plus optional brand and
 * category labels.
 */
package filter.panel.commodity.search

import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo

/**
 * 提供盘古搜索结果数据
 */
interface PanGuSearchResult {
    val searchBackVo: PanGuSearchBackVo

    /**
     * Either label may be null.
     */
    val brandLabelVo: PanGuBrandLabelVo?

    val cateLabelVo: PanGuCateLabelVo?
}
