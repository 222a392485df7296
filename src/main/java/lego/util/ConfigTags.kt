/*
 * Holds a tag equal to the simple class name, ConfigTags.
 */
package lego.util

import lego.log.Logger2

object ConfigTags {
    val TAG = Logger2.classTag(ConfigTags::class.java)
}
