/*
 * Rebuilds a Bundle key by key through typed put calls. The copy holds only the types matched in
 * the when, and RNContainerParams.fromBundle uses it to build nativeProps.
 */
package app.rn

import android.os.Bundle
import java.io.Serializable

/**
 * 复制Bundle（跳过 url 键，不支持的类型不复制）
 */
fun Bundle.cloneBundle(): Bundle {
    val newBundle = Bundle()
    val keys = keySet()
    if (keys != null) {
        for (key in keys) {
            // Because url is skipped, it reaches RNContainerParams only through its own url field,
            // not through nativeProps.
            if (key == "url") continue
            when (val value = get(key)) {
                // A null value is kept as a null String entry, so the key still appears in the
                // copy's keySet.
                null -> newBundle.putString(key, null)
                is String -> newBundle.putString(key, value)
                is Boolean -> newBundle.putBoolean(key, value)
                is Int -> newBundle.putInt(key, value)
                is Double -> newBundle.putDouble(key, value)
                is Float -> newBundle.putFloat(key, value)
                is Long -> newBundle.putLong(key, value)
                is Bundle -> newBundle.putBundle(key, value)
                is Array<*>, is List<*> -> newBundle.putSerializable(key, value as Serializable)
                else -> "Unsupported type for key $key: ${value.javaClass}"
            }
        }
    }
    return newBundle
}
