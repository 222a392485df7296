package app.log.config.holder

import java.io.File

/**
 * Helpers of the local log decode workspace (LocalLogDecodeStartTask).
 */
object LogConfigHolder {

    /**
     * Merges the decoded log files under [dir] in place: in each folder, the parts the log writer
     * rolls over into ("info_1", "info_2", ...) are joined in part order into one file per level
     * ("info.log"), and the parts are deleted. Files not named like parts stay as they are.
     */
    @JvmStatic
    fun mergeLogs(dir: File) {
        if (!dir.isDirectory) return
        val files = dir.listFiles() ?: return
        files.filter { it.isDirectory }.forEach { mergeLogs(it) }
        files.filter { it.isFile && PART.matches(it.name) }
            .groupBy { it.name.substringBeforeLast('_') }
            .forEach { (level, parts) ->
                val merged = File(dir, "$level.log")
                merged.outputStream().use { out ->
                    parts.sortedBy { it.name.substringAfterLast('_').toInt() }.forEach { part ->
                        part.inputStream().use { it.copyTo(out) }
                    }
                }
                parts.forEach { it.delete() }
            }
    }

    private val PART = Regex("[A-Za-z]+_\\d+")
}
