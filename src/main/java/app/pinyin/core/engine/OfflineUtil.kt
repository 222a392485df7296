package app.pinyin.core.engine

import matcher.trie.core.Trie

/**
 * The search state the kit panel builds once and its search reads from another thread: the
 * dictionaries, the trie of all their words and the per-character pinyin source.
 */
object OfflineUtil {
    @JvmField
    @Volatile
    var sDicts: List<PinyinDict>? = null

    @JvmField
    @Volatile
    var sTrie: Trie? = null

    @JvmField
    @Volatile
    var sPinyinSource: PinyinHelper? = null

    /** Pinyin of one character through [sPinyinSource] (a new helper when none is set). */
    @JvmStatic
    fun charToPinyin(c: Char): String = (sPinyinSource ?: PinyinHelper()).toPinyin(c)
}
