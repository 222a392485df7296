package app.pinyin.core.engine

/**
 * A dictionary of words with a known reading: each word's pinyin, one syllable per character.
 */
interface PinyinDict {
    /** The words this dictionary knows, or null when it knows none. */
    fun words(): Set<String>?

    /** The pinyin of [word], one syllable per character. */
    fun pinyinOf(word: String): Array<String>
}
