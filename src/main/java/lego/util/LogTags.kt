package lego.util

import lego.log.Logger2

object LogTags {
    /**
     * Holds the simple class name for use as a log tag.
     */
    val TAG = Logger2.classTag(LogTags::class.java)
}
