/*
 * Single-method callback that reports a click as an integer position.
 */
package app.countdown

interface OnPositionClickListener {
    fun onClick(position: Int)
}
