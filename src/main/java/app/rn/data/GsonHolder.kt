package app.rn.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ralsavex.module.rn.debug.ZZRNBundleTestActivity

/**
 * One shared Gson instance, so callers reuse it instead of building a new one each time.
 */
object GsonHolder {
    val gson:Gson = Gson()

    private const val BUNDLE_SP_NAME = "rn_bundle_test"
    private const val KEY_BUNDLES = "downloaded_bundles"

    /**
     * The downloaded bundles stored as a JSON list in SharedPreferences; empty when none were stored
     * or the stored text does not parse.
     */
    fun getBundles(context: Context): List<ZZRNBundleTestActivity.BundleInfo> {
        val json = context.getSharedPreferences(BUNDLE_SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_BUNDLES, null)
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            gson.fromJson<List<ZZRNBundleTestActivity.BundleInfo?>?>(json, AppListTypeToken().type)
                ?.filterNotNull() ?: emptyList()
        } catch (e: JsonParseException) {
            emptyList()
        }
    }
}
