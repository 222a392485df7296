package i.n.a.a

import app.pinyin.core.engine.PinyinDict

/**
 * A pinyin dictionary given as a map [mapping]: word to one upper-case syllable per character.
 */
abstract class PinyinMapDict : PinyinDict {

    abstract fun mapping(): Map<String, Array<String>>

    override fun words(): Set<String>? = mapping().keys

    override fun pinyinOf(word: String): Array<String> =
        mapping()[word] ?: throw IllegalArgumentException("Not in dictionary: $word")
}
