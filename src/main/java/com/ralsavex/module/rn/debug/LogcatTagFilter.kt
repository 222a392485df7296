/*
 * Maps a container id to a logcat filter spec, e.g. "abc" becomes "abc:V".
 */
package com.ralsavex.module.rn.debug

/**
 * 在过滤项后追加:V（表示所有日志级别）
 */
object LogcatTagFilter : (String) -> CharSequence {

    override fun invoke(uniqueId: String): CharSequence = uniqueId + ":V"
}
