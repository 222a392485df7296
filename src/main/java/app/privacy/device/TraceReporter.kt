/*
 * Reports a privacy trace event for a scene code and value at most once per cached key, masking
 * the value by scene-code prefix before sending it. Context must be set for anything to be sent.
 */
package app.privacy.device

import android.content.Context
import privacy.log.PrivacyLogger
import i.trace.core.EventReporter
import com.ralsavex.module.privacy.information.LruTraceCache
import com.ralsavex.module.privacy.information.SensitiveDataEncryptor
import org.json.JSONObject

object TraceReporter {

    @JvmField
    val logger = PrivacyLogger.create("Information")

    @JvmField
    var context: Context? = null

    fun report(sceneCode: String, value: String? = null) {
        // A null value is treated as empty, so report(code) and report(code, "") share one dedup
        // key.
        val replaceValue = value?:""
        val key = "${sceneCode}_$replaceValue"
        // Repeat keys are skipped while LruTraceCache still holds them.
        if (LruTraceCache.hasCached(key)) {
            logger.info("trace-ignore -> cacheSize=${LruTraceCache.cacheSize} "
                    + "sceneCode=$sceneCode")
            return
        }
        LruTraceCache.cache(key)
        logger.info("trace-report -> cacheSize=${LruTraceCache.cacheSize} "
                + "sceneCode=$sceneCode")
        // Spaces are replaced only after the key is built, so "a b" and "a_b" are cached
        // separately but send the same text.
        val useValue = replaceValue.replace(' ', '_')
        val processedValue = processValueBySceneCode(sceneCode, useValue)
        val jsonObject = JSONObject()
        // Payload is a one-field JSON object keyed by the scene code, e.g. {"A02_x":"masked"}.
        jsonObject.put(sceneCode, processedValue)
        context?.let {
            EventReporter.report(it, "privacy", "information", "value", jsonObject.toString())
        }
    }

    // 按场景码前缀对取值进行脱敏
    fun processValueBySceneCode(sceneCode: String, value: String): String {
        var newValue = value
        // Takes the text before the first underscore, e.g. "A02_phone" gives "A02"; with no
        // underscore, indexOf is -1, the prefix is empty and the value stays unmasked.
        val prefix: String = sceneCode.substring(0, Math.max(sceneCode.indexOf("_"), 0))
        when (prefix) {
            "A02" -> newValue = SensitiveDataEncryptor.maskMobile(value)
            "A12" -> newValue = SensitiveDataEncryptor.encryptBirthday(value)
            "A05" -> newValue = SensitiveDataEncryptor.maskAddress(value)
            "A14" -> newValue = SensitiveDataEncryptor.maskQQ(value)
            "A01" -> newValue = SensitiveDataEncryptor.maskName(value)
            "A13" -> newValue = SensitiveDataEncryptor.maskWechat(value)
            "C01" -> newValue = SensitiveDataEncryptor.maskBankCardNo(value)
            "D21" -> newValue = SensitiveDataEncryptor.maskPwd(value)
            "G09" -> newValue = SensitiveDataEncryptor.maskIpAddress(value)
        }
        return newValue
    }

}
