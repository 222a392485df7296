package app.findpeer.span

/**
 * 空值处理工具
 */
object NullableDispatcher {

    /**
     * 安全的空值处理
     * @param data 可能为空的数据
     * @param onDataNotNull 数据非空时的处理
     * @param onDataNull 数据为空时的处理
     */
    fun <T> ifNotNull(
        data: T?,
        onDataNotNull: (T) -> Unit,
        onDataNull: () -> Unit
    ) {
        // Exactly one branch runs, because let returns Unit here and is never null. onDataNull
        // runs only when data is null.
        data?.let {
            onDataNotNull.invoke(it)
        } ?: onDataNull.invoke()
    }
}
