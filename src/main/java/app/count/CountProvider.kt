/*
 * Supplies a count on demand, which may be null.
 */
package app.count

fun interface CountProvider {
    fun getCount(): Int?
}
