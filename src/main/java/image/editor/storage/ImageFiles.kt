package image.editor.storage

import java.io.File

/**
 * 文件配置
 */
object ImageFiles {

    /**
     * 临时缓存文件
     */
    var tempFile: File? = null

    /**
     * 最终输出文件
     */
    var outputFile: File? = null
}
