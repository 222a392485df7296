package ai.callback

import com.ralsavex.zennolio.ai.vo.DataInfo

/**
 * Callback receiving a data info result, which may be null.
 */
interface DataInfoListener {
    /**
     * 回调数据信息
     *
     * @param dataInfo 数据信息
     */
    fun onDataInfo(dataInfo: DataInfo?)
}
