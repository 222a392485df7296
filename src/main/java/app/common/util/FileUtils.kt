/*
 * Deletes files and directory trees depth first, and creates an empty file together with a
 * .nomedia marker in its parent directory.
 */
package app.common.util

import java.io.File
import java.io.IOException

object FileUtils {
    /**
     * Returns true when the target is null or already absent; an existing entry that is neither
     * file nor directory, or any thrown exception, yields false.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return true
        }
        try {
            if (!file.exists()) {
                return true
            }
            if (file.isFile()) {
                return file.delete()
            }
            if (file.isDirectory()) {
                val childFiles: Array<File>? = file.listFiles()
                if (childFiles == null || childFiles.size <= 0) {
                    return file.delete()
                }
                // Stops at the first child that fails, so the remaining children and this
                // directory are left in place.
                for (t: File in childFiles) {
                    if (!deleteRecursively(t)) {
                        return false
                    }
                }
                return file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    @Throws(IOException::class)
    fun createNoMediaFile(file: File) {
        file.getParentFile()?.mkdirs()
        val nomediaFile = File(file.getParentFile(), ".nomedia")
        if (!nomediaFile.exists()) {
            nomediaFile.createNewFile()
        }
        file.createNewFile()
    }
}
