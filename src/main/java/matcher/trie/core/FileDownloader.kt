package matcher.trie.core

/**
 * Settings a [Trie] is built with; the tool's keyword tries use the defaults.
 */
class FileDownloader
