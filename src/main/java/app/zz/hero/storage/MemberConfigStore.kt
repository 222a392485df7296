package app.zz.hero.storage

import android.content.Context
import app.base.util.ServiceRegistry

/**
 * Member config (JSON text) of the signed-in user, kept per uid in shared preferences and in
 * memory.
 */
object MemberConfigStore {

    private const val PREFS_NAME = "hero_member_config"
    private const val KEY_PREFIX = "member_"

    @Volatile
    private var cachedUid: String? = null

    @Volatile
    private var cachedMember: String? = null

    /** Clears the cached member config of the previous account. */
    @JvmStatic
    fun clearMember() {
        val uid = cachedUid
        cachedUid = null
        cachedMember = null
        if (!uid.isNullOrEmpty()) {
            ServiceRegistry.appInfo.appContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(KEY_PREFIX + uid)
                .apply()
        }
    }

    /** Saves the member config of [uid]. */
    @JvmStatic
    fun saveMember(context: Context, uid: String?, memberJson: String) {
        cachedUid = uid
        cachedMember = memberJson
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PREFIX + (uid ?: ""), memberJson)
            .apply()
    }
}
