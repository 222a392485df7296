/*
 * Supplies a class blacklist backed by an internal list and always gives a null whitelist.
 */
package webview.ability.close

import i.d0.i.f0.b.e.a.reflect.ClassListProvider

class AbilityClassRegistry : ClassListProvider {

    private val registeredClasses = mutableListOf<Class<*>>()

    /**
     * Each read returns the same mutable list instance.
     */
    override val blacklistClasses: List<Class<*>>?
        get() = registeredClasses

    override val whitelistClasses: List<Class<*>>? = null
}
