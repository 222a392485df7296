/*
 * Produces diagnostic text: the app's install source from the package manager, and the current
 * process's cgroup from /proc. getCgroupInfo wraps readCgroup so that read failures come back as
 * text instead of exceptions.
 */
package main.tabconfig

import android.content.Context
import android.os.Build
import java.io.File
import java.io.IOException

object InstallSourceHelper {

    fun getInstallSource(context: Context): String {
        val packageManager = context.packageManager
        val packageName = context.packageName

        //获取安装来源
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val installSourceInfo = packageManager.getInstallSourceInfo(packageName)
            val installing = "installing=" + installSourceInfo.installingPackageName + ", "
            val initiating = "initiating=" + installSourceInfo.initiatingPackageName + ", "
            val originating = "originating=" + installSourceInfo.originatingPackageName
            "$installing$initiating$originating"
        } else {
            @Suppress("DEPRECATION")
            val installerPackageName = packageManager.getInstallerPackageName(packageName)
            "installer=$installerPackageName"
        }
    }

    /** 读取当前进程的 cgroup 内容，内容为空时返回占位文本。 */
    @Throws(IOException::class)
    fun readCgroup(): String {
        val cgroupFile = File("/proc/self/cgroup")
        // use closes the reader even if reading throws.
        val content = cgroupFile.bufferedReader().use { it.readText() }
        return if (content.isBlank()) "cgroup_is_empty" else content
    }

    fun getCgroupInfo(): String {
        return try {
            // Any Throwable is caught, so the caller always gets a string, for example
            // "read_failed=FileNotFoundException: ...".
            readCgroup()
        } catch (throwable: Throwable) {
            "read_failed=${throwable.javaClass.simpleName}: ${throwable.message}"
        }
    }

}
