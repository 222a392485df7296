/*
 * Single-method callback that receives one Int value.
 */
package app.res.color2

interface IntCallback {

    fun accept(value: Int)
}
