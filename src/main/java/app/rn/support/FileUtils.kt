/*
 * File helpers that log failures through an RnLogger and return false instead of throwing.
 */
package app.rn.support

import java.io.File

object FileUtils {
    val logger = RnLogger("IOUtils")
    fun deleteRecursively(file: File): Boolean {
        try {
            if (!file.exists()) {
                return true
            }
            // Children are deleted first because File.delete fails on a non-empty directory; their
            // results are not checked, so one leftover child makes the final delete return false.
            if (file.isDirectory) {
                val files = file.listFiles()
                if(files != null){
                    for (child in files) {
                        deleteRecursively(child)
                    }
                }
            }
            return file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            logger.error("deleteFileFailed error: ${e.message} path: ${file.absolutePath}")
        }
        return false
    }

    /**
     * 创建目录
     */
    fun ensureDir(dir: File): Boolean {
        try{
            // An existing plain file at this path counts as failure, not success.
            if(dir.exists()){
                return dir.isDirectory
            }
            return dir.mkdirs()
        }catch (e: Exception){
            e.printStackTrace()
            logger.error("createDirFailed error: ${e.message} path: ${dir.absolutePath}")
        }
        return false
    }

}
