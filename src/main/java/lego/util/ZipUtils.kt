/*
 * Zips a directory tree into a single file. compressDirectory walks the tree with an explicit
 * stack. For each regular file it opens an entry named by the path relative to the root, then lets
 * writeFileToZip copy the bytes into that entry.
 */
package lego.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Stack
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import lego.log.Logger2

object ZipUtils {
    val TAG: String = Logger2.classTag(ZipUtils::class.java)

    /**
     * 将目录下的所有文件压缩到file中，条目名为相对于dir的路径
     */
    @Throws(IOException::class)
    fun compressDirectory(dir: File, file: File) {
        val msg = "compressDirectory, $dir to $file"
        // Creates the target file, or truncates it if it already exists.
        val fos: FileOutputStream = FileOutputStream(file)
        val zipOut = ZipOutputStream(fos)
        try {
            val files = Stack<File>()
            // The +1 skips the separator after the root: for root "/data/logs" (10 chars),
            // "/data/logs/a/b.txt" becomes entry "a/b.txt". dir must be a directory, and only
            // files get entries, so empty directories are not stored.
            val prefixLength = dir.absolutePath.length + 1
            files.push(dir)
            while (!files.isEmpty()) {
                var current = files.pop()

                if (current.isDirectory) {

                    // An unreadable directory returns null and is skipped. Pushing children onto a
                    // stack makes the walk depth-first and visits each listing in reverse order.
                    val innerFiles = current.listFiles()

                    if (innerFiles != null) {
                        for (inner in innerFiles) {
                            files.push(inner)
                        }
                    }
                } else {

                    val path = current.absolutePath.substring(prefixLength)
                    zipOut.putNextEntry(ZipEntry(path))
                    writeFileToZip(zipOut, current)
                }
            }
            // finish closes the last entry and writes the central directory. Close errors in the
            // finally block are swallowed, while traversal and write errors still propagate.
            zipOut.finish()
            fos.flush()
        } finally {
            try {
                zipOut.close()
            } catch (ignore: IOException) {
            }
            try {
                fos.close()
            } catch (ignore: IOException) {
            }
        }
    }

    /**
     * 将文件内容写入当前zip条目，IO异常会被包装成新的IOException抛出
     */
    @Throws(IOException::class)
    fun writeFileToZip(jout: ZipOutputStream, file: File) {
        // Writes into whatever entry is currently open, so putNextEntry must be called first. It
        // copies 256 bytes at a time until read returns -1 at end of file.
        val buffer = ByteArray(256)
        var fileReader: FileInputStream
        try {
            fileReader = FileInputStream(file)
        } catch (e: IOException) {

            throw IOException(
                e
            )
        }
        try {
            while (true) {
                val bytesRead: Int = fileReader.read(buffer)
                if (bytesRead <= 0) {
                    break
                }
                jout.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            throw IOException(e)
        } finally {
            try {
                fileReader.close()
            } catch (ignore: IOException) {
            }
        }
    }
}
