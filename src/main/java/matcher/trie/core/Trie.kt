package matcher.trie.core

/**
 * A keyword trie: callers add keywords below [root] and then link the failure states.
 */
class Trie(val config: FileDownloader, root: TrieNode?) {
    val root: TrieNode = root ?: TrieNode(0).also { it.failure = it }
}
