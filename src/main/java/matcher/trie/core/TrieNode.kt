package matcher.trie.core

import java.util.TreeSet

/**
 * One state of an Aho-Corasick keyword trie: [depth] characters from the root, its [children] by
 * character, the [failure] state to fall back to on a miss and the keywords ([outputs]) that end
 * here.
 */
class TrieNode(val depth: Int) {
    val children: MutableMap<Char, TrieNode> = HashMap()

    /** Set for every state once the trie is built; the root falls back to itself. */
    lateinit var failure: TrieNode

    var outputs: TreeSet<String>? = null

    /**
     * The state reached on [ch]; the root stays the root on a character no keyword starts with, so
     * a failure walk always ends there.
     */
    fun child(ch: Char): TrieNode? = children[ch] ?: if (depth == 0) this else null
}
