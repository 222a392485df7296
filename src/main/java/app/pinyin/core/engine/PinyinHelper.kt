package app.pinyin.core.engine

import matcher.trie.core.Hit
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Reads single characters as pinyin (pinyin4j's table): a Chinese character gives its first
 * reading in upper case without tone, e.g. '调' gives "DIAO"; any other character is kept as it is.
 */
class PinyinHelper {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    fun toPinyin(c: Char): String {
        val readings = try {
            net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format)
        } catch (e: Exception) {
            null
        }
        return if (readings.isNullOrEmpty()) c.toString() else readings[0]
    }

    companion object {
        /**
         * Earliest start first; of two hits at one start the longer first, so a forward pass
         * keeps the longest word.
         */
        @JvmField
        val sByStart: Comparator<Hit> = Comparator { a, b ->
            if (a.start != b.start) a.start.compareTo(b.start) else b.size().compareTo(a.size())
        }
    }
}
