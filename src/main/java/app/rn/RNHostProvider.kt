/*
 * Supplies the cookie and user-agent strings, and either one may be null.
 */
package app.rn

interface RNHostProvider {
    fun getCookie(): String?
    fun getUserAgent(): String?
}
