/*
 * Flattens an object's fields into a name-to-value map by reflection and builds a time-based token
 * string. toMap reads the declared fields of the object's direct superclass and then of its own
 * class, passing each array to putFields, which copies only values it does not treat as unset.
 */
package app.media.image

import android.text.TextUtils
import android.util.Base64
import androidx.annotation.RestrictTo
import media.upload.base.UploadLogger
import app.log.Logger2
import java.lang.reflect.Field
import kotlin.text.Charsets

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object BeanUtils {
    private val TAG = UploadLogger.formatTag("Image-Utils")

    /**
     * 获取对象每个属性的属性名、属性值，记录到Map中
     *
     * @param javaBean java对象
     * @return Map对象
     */
    @JvmStatic
    fun toMap(javaBean: Any): Map<String, Any> {
        val result = HashMap<String, Any>()
        try {
            // Class.forName on the runtime class name resolves the object's own class; only the
            // immediate superclass is read after this, not further ancestors.
            val clazz = Class.forName(javaBean.javaClass.name)
            clazz.superclass?.let {
                val superFields = it.declaredFields
                // Superclass fields are stored first, so a subclass field with the same name
                // overwrites that entry.
                putFields(javaBean, result, superFields)
            }
            val fields = clazz.declaredFields
            putFields(javaBean, result, fields)
        } catch (e: Exception) {
            Logger2.logThrowable(30, TAG, e)
        }
        return result
    }

    fun putFields(javaBean: Any, result: MutableMap<String, Any>, fields: Array<Field>) {
        for (field in fields) {
            field.isAccessible = true
            val key = field.name
            val value = field.get(javaBean)
            // Empty strings, nulls, and -1 for Int, Double or Long count as unset and are left
            // out; for example width=-1 and name="" add no keys, while width=0 is kept.
            if (value is String) {
                if (!TextUtils.isEmpty(value)) {
                    result[key] = value
                }
            } else if (value is Int) {
                if (value != -1) {
                    result[key] = value
                }
            } else if (value is Double) {
                if (value != -1.0) {
                    result[key] = value
                }
            } else if (value is Long) {
                if (value != -1L) {
                    result[key] = value
                }
            } else if (value != null) {
                result[key] = value
            }
        }
    }

    /**
     * 生成token
     *
     * @return token
     */
    fun generateToken(): String {
        // Current epoch millis as decimal text, UTF-8 encoded, Base64 without line wraps, then the
        // characters reversed.
        val time = System.currentTimeMillis().toString().toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(time, Base64.NO_WRAP).reversed()
    }
}
