/*
 * Holds one page of RecycleListVo items along with the page number, page size and totals.
 */
package com.ralsavex.zennolio.business.mine.vo

data class RecyclerVo(
        val data: List<RecycleListVo>,

        val pageNum: Int,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
