package com.ralsavex.module.privacy.information

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Runs shell commands for the root check and hands back what they print.
 */
class Root private constructor() {

    companion object {
        @JvmStatic
        val instance: Root by lazy { Root() }
    }

    /**
     * Runs the command and returns its output lines, standard output first, then standard error;
     * a command that cannot be started gives the lines read so far (none).
     */
    fun runCommand(command: Array<String>): List<String> {
        val lines = ArrayList<String>()
        try {
            val process = Runtime.getRuntime().exec(command)
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                reader.lineSequence().forEach { lines.add(it) }
            }
            BufferedReader(InputStreamReader(process.errorStream)).use { reader ->
                reader.lineSequence().forEach { lines.add(it) }
            }
            process.waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        return lines
    }
}
