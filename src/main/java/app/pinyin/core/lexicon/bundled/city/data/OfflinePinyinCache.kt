package app.pinyin.core.lexicon.bundled.city.data

import android.content.Context
import app.pinyin.core.engine.PinyinDict
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Dictionary of Chinese city names and their readings, read once from the app's asset
 * [ASSET] (lines "名称 PIN YIN", one syllable per character); without the asset it knows no words.
 */
class OfflinePinyinCache(context: Context) : PinyinDict {

    private val map: Map<String, Array<String>> = load(context.applicationContext ?: context)

    override fun words(): Set<String>? = if (map.isEmpty()) null else map.keys

    override fun pinyinOf(word: String): Array<String> =
        map[word] ?: throw IllegalArgumentException("Not a city name: $word")

    companion object {
        const val ASSET = "pinyin/cncity.txt"

        @JvmField
        @Volatile
        var instance: OfflinePinyinCache? = null

        private fun load(context: Context): Map<String, Array<String>> {
            val result = HashMap<String, Array<String>>()
            try {
                BufferedReader(InputStreamReader(context.assets.open(ASSET), Charsets.UTF_8)).use { reader ->
                    reader.forEachLine { line ->
                        val parts = line.trim().split(Regex("\\s+"))
                        // A name and one syllable for each of its characters.
                        if (parts.size > 1 && parts.size - 1 == parts[0].length) {
                            result[parts[0]] = parts.subList(1, parts.size).map { it.uppercase() }.toTypedArray()
                        }
                    }
                }
            } catch (e: java.io.IOException) {
                // No asset: the dictionary stays empty.
            }
            return result
        }
    }
}
