package com.ralsavex.zennolio.common.vo.base

/**
 * 分页类
 *
 * @param total 总共有多少记录
 * @param records 分页的数据
 * @param pageSize 本页的大小
 * @param hasNext 是否有下一页
 * @param pageNum 本页的页码
 */
data class Pagination<T>(
    val total : String = "0",
    val records : List<T>,
    val pageSize : String = "0",
    val hasNext : Boolean = false,
    val pageNum : String = "0"
)
