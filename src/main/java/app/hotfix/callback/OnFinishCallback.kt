/*
 * Functional interface whose single method a lambda can implement to signal completion.
 */
package app.hotfix.callback

fun interface OnFinishCallback {
    fun onFinish()
}
