package app.boot.task

import app.boot3.ModuleConfig
import com.ralsavex.module.share.ShareException

/**
 * Boot Task任务执行接口
 *
 */
interface TaskAction {
    /**
     * 执行任务
     */
    @Throws(ShareException::class)
    fun execute2(param: ModuleConfig): Unit
}
