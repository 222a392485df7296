/*
 * Interface exposing optional, nullable whitelist and blacklist lists of classes.
 */
package i.d0.i.f0.b.e.a.reflect

interface ClassListProvider {
    val whitelistClasses: List<Class<*>>?
    val blacklistClasses: List<Class<*>>?
}
