package matcher.trie.core

/**
 * A keyword [word] found in a text from index [start] to [end], both inclusive.
 */
class Hit(val start: Int, val end: Int, val word: String) : Comparable<Hit> {

    /** Number of characters covered. */
    fun size(): Int = end - start + 1

    override fun compareTo(other: Hit): Int {
        if (start != other.start) return start.compareTo(other.start)
        if (end != other.end) return end.compareTo(other.end)
        return word.compareTo(other.word)
    }

    override fun equals(other: Any?): Boolean =
        other is Hit && start == other.start && end == other.end && word == other.word

    override fun hashCode(): Int = (start * 31 + end) * 31 + word.hashCode()

    override fun toString(): String = "$start:$end=$word"
}
