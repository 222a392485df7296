package i.n.a.a

import app.pinyin.core.engine.PinyinDict

/**
 * A pinyin dictionary given as a map [c]: word to one upper-case syllable per character.
 */
abstract class i_2 : PinyinDict {

    abstract fun c(): Map<String, Array<String>>

    override fun words(): Set<String>? = c().keys

    override fun pinyinOf(word: String): Array<String> =
        c()[word] ?: throw IllegalArgumentException("Not in dictionary: $word")
}
