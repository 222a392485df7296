package app.zz.module.user.sync

import com.ralsavex.module.lego.logic.core.LegoClient

/**
 * The signed-in uid, kept for the process and handed to the lego log clients so that their
 * records carry it.
 */
object UserIdCache {

    @Volatile
    private var cachedUid: String? = null

    @JvmStatic
    fun getUid(): String? = cachedUid

    @JvmStatic
    fun setUid(uid: String?) {
        cachedUid = uid
        for (client in LegoClient.getClients()) {
            client.setUid(uid)
        }
    }
}
