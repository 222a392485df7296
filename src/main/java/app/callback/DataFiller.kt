package app.callback

/**
 * 数据填充器接口
 * @param <T> 数据类型
 * @param <K> 键类型
 * @param <V> 值类型
 */
interface DataFiller<T, K, V> {
    /**
     * 填充数据
     * @param data 数据对象
     * @param k 键
     * @param v 值
     */
    fun fillData(data: T?, k: K?, v: V?)
}
