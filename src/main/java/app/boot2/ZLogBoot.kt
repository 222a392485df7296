/*
 * Boot task that sets up the ZLog logger and then decides, stores and applies its collect and
 * upload config. It creates the ZLogManager singleton under a class lock, records the trace flag
 * in shared preferences, and parses a built-in JSON config. It stores that config Base64-encoded
 * through Java serialization under "zlog_config", or removes the key when there is no config. The
 * applied upload config then decides whether filtered log files in the log directory are zipped.
 * Debug builds also get the local log decode workspace prepared.
 */
package app.boot2

import android.app.Application
import android.text.TextUtils
import android.util.Base64
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.log.LocalLogUploader
import app.log.LogFileFilter
import app.log.LogLevelValidator
import app.log.LogZipper
import app.log.ZLogManager
import com.ralsavex.zennolio.log.LocalLogDecodeHelper
import com.ralsavex.locallog.CompressAndUploadCallback
import com.ralsavex.locallog.ZConfig
import com.ralsavex.module.core.boot.Boot
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import wormhole.store.SpManager

@Boot(
    name = "ZLog"
)
public class ZLogBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        val app: Application = config.application
        val debug: Boolean = config.debug
        // debugMode is set before the instance is built and initialized, all under the ZLogManager
        // class lock.
        synchronized(ZLogManager::class.java) {
            ZLogManager.debugMode = debug
            ZLogManager.instance = ZLogManager(app)
            ZLogManager.instance.init("4.20.0", debug)
        }
        val zLogManager: ZLogManager = ZLogManager.instance
        // This flag is both written to preferences and used below to decide whether a config is
        // parsed.
        zLogManager.isTraceDisallowed = false

        val spManager: SpManager? = SpManager.getInstance()
        if (spManager != null) {
            // The flag is stored only when SpManager returns an instance; apply() writes it
            // asynchronously.
            spManager.prefs.edit().putBoolean("zlog_config_disallow_trace", zLogManager.isTraceDisallowed).apply()
        }
        var zConfig: ZConfig? = null
        if (!zLogManager.isTraceDisallowed) {
            // 解析日志拉取配置
            zConfig = ZConfig.parse("{\n  \"collectConfig\": {\n    \"level\": \"verbose\",\n    \"mparams\": []\n  }\n}")
        }
        // 持久化拉取配置
        if (spManager != null && !TextUtils.isEmpty("zlog_config")) {
            // A null config removes the stored key rather than leaving an older value in place.
            if (zConfig == null) {
                // 删除配置
                spManager.prefs.edit().remove("zlog_config").apply()
            } else {
                // 保存/更新配置
                val bos: ByteArrayOutputStream = ByteArrayOutputStream()
                var oos: ObjectOutputStream? = null
                try {
                    // 序列化对象
                    oos = ObjectOutputStream(bos)
                    // writeObject needs ZConfig and every object it reaches to be Serializable;
                    // otherwise a NotSerializableException, which is an IOException, is caught
                    // below and nothing is stored.
                    oos.writeObject(zConfig)
                    // 将字节流转换为Base64编码的字符串
                    val base64String: String = String(Base64.encode(bos.toByteArray(), Base64.DEFAULT))
                    spManager.prefs.edit().putString("zlog_config", base64String).apply()
                } catch (ignore: IOException) {
                } finally {
                    try {
                        // Closing a ByteArrayOutputStream has no effect; oos stays null if its
                        // constructor threw.
                        bos.close()
                        oos?.close()
                    } catch (ignore: IOException) {
                    }
                }
            }
        }
        // Without a config, both the collect config and the uploader's config are set to null.
        if (zLogManager.isTraceDisallowed || zConfig == null) {
            zLogManager.applyCollectConfig(null)
            LocalLogUploader.uploadConfig = null
        } else {
            zLogManager.applyCollectConfig(zConfig.collectConfig)
            LocalLogUploader.uploadConfig = zConfig.uploadConfig
        }
        // 检查是否需要执行日志文件压缩
        val logDir: File? = ZLogManager.instance.logDir
        if (logDir != null && logDir.exists()) {
            val uploadConfig: ZConfig.UploadConfig? = LocalLogUploader.uploadConfig
            // Zipping runs only when an upload config exists and LogLevelValidator accepts its
            // levels.
            if (uploadConfig != null && LogLevelValidator.isValidLevels(uploadConfig.levels)) {
                val builder: LogFileFilter.FileFilterBuilder = LogFileFilter.FileFilterBuilder()
                builder.dir = logDir
                builder.tags = uploadConfig.levels
                builder.startDate = uploadConfig.startDate
                builder.endDate = uploadConfig.endDate
                val filter: LogFileFilter = builder.build()
                // The zipper gets the date- and level-based filter, a fixed long limit and the
                // shared CompressAndUploadCallback instance.
                val zipper: LogZipper = LogZipper(filter, 2097152L, CompressAndUploadCallback.instance)
                zipper.zipLogs()
            }
        }
        if (debug) {
            LocalLogDecodeHelper.initWorkspace()
        }
    }
}
