/*
 * Supplies an identifier obtained through MsaSdkHelper.requestTokenSync and keeps a copy in a
 * private SharedPreferences file. fetchOaid is the only method that writes that file and refreshes
 * both cached fields. getUniqueId reads back the stored copy, while getOaid queries the SDK
 * without persisting. All three return null or empty until ZZPrivacyPolicy is granted, and they
 * report non-empty values under the same trace code.
 */
package app.privacy.device

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.module.qtoken.MsaSdkHelper

object OaidProvider {
    private var prefs: SharedPreferences? = null

    private var oaid: String = ""
    private var uniqueId: String = ""

    /**
     * The preferences are opened once and reused, so the context passed on later calls is ignored
     * here.
     */
    fun getPrefs(context: Context): SharedPreferences {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences(
                "ralsavex.shareInfo.notdelete",
                Context.MODE_PRIVATE
            )
        }
        return prefs!!
    }

    fun getUniqueId(context: Context): String {
        if (!ZZPrivacyPolicy.isGranted()) return ""
        // An empty field means nothing has been loaded. If the stored value is also empty, the
        // preference lookup repeats on the next call.
        if (uniqueId.isEmpty()) {
            uniqueId = getPrefs(context).getString("RALSAVEX_UNIQUE_ID_Q_OAID", "") ?: ""
        }
        if (uniqueId.isNotEmpty()) {
            TraceReporter.report("G04_00", uniqueId)
        }
        return uniqueId
    }

    fun fetchOaid(context: Context): String? {
        if (!ZZPrivacyPolicy.isGranted()) return null
        var id: String? = null
        val oaid = MsaSdkHelper.requestTokenSync(context.applicationContext)
        // A null token or an empty oaid leaves id null, and nothing is stored.
        if (oaid != null && !TextUtils.isEmpty(oaid.oaid)) {
            id = oaid.oaid!!
            getPrefs(context).edit().putString("RALSAVEX_UNIQUE_ID_Q_OAID", id).apply()
            this.oaid = id
            // Keeping uniqueId equal to the saved value lets getUniqueId return it without
            // rereading the preferences.
            uniqueId = id
            TraceReporter.report("G04_00", id)
        }
        return id
    }

    fun getOaid(context: Context): String {
        if (!ZZPrivacyPolicy.isGranted()) return ""
        // While oaid stays empty, every call queries the SDK again. The result is cached in memory
        // only.
        if (oaid.isEmpty()) {
            val oaid = MsaSdkHelper.requestTokenSync(context.applicationContext)
            if (oaid != null && !TextUtils.isEmpty(oaid.oaid)) {
                this.oaid = oaid.oaid!!
            }
        }
        if (oaid.isNotEmpty()) {
            TraceReporter.report("G04_00", oaid)
        }
        return oaid
    }
}
