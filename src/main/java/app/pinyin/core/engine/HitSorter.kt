package app.pinyin.core.engine

import matcher.trie.core.Hit

/** Orders of keyword hits. */
object HitSorter {
    /** By position in the text: start, then end. */
    @JvmField
    val sByPosition: Comparator<Hit> = Comparator { a, b ->
        if (a.start != b.start) a.start.compareTo(b.start) else a.end.compareTo(b.end)
    }
}
