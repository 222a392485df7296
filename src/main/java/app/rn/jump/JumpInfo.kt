/*
 * Holds one page jump's id, target app and optional route, with a creation time taken when the
 * object is built.
 */
package app.rn.jump

data class JumpInfo(
    val jumpId: String,
    val appName: String,
    val rnRoute: String?,
    val createTime: Long = System.currentTimeMillis(),
)
