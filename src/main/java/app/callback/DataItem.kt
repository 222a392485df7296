package app.callback

/**
 * 数据项接口
 */
interface DataItem
