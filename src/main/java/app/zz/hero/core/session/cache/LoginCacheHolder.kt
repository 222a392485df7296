package app.zz.hero.core.session.cache

/**
 * Login info and login config cached for the signed-in account; cleared when another login
 * succeeds so that nothing of the previous account is reused.
 */
object LoginCacheHolder {

    @JvmStatic
    @Volatile
    var cachedInfo: Any? = null

    @JvmStatic
    @Volatile
    var cachedConfig: Any? = null
}
