package lego.util

import java.io.File
import java.io.FileWriter
import java.io.IOException
import lego.log.Logger2

object FileAppender {
    val TAG = Logger2.classTag(FileAppender::class.java)

    /**
     * Makes sure dir exists as a directory: a plain file in its place is deleted first. Files
     * already inside an existing directory are kept.
     */
    fun newEmptyDir(dir: File) {
        if (dir.exists() && !dir.isDirectory) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * True when dir holds no entries, or is missing or unreadable.
     */
    fun isDirEmpty(dir: File): Boolean {
        return dir.list().isNullOrEmpty()
    }

    @Throws(IOException::class)
    fun appendToFile(path: File, content: String) {
        if (!path.exists()) {
            path.createNewFile()
        }

        var writer: FileWriter? = null
        // Write errors are swallowed; only createNewFile can throw IOException out of this method.
        try {
            writer = FileWriter(path, true)
            writer.write(content)
            writer.flush()
        } catch (ignore: Throwable) {
        } finally {
            try {
                writer?.close()
            } catch (ignore: IOException) {
            }
        }
    }
}
