/*
 * Declares an empty singleton object with no members.
 */
package app.video.upload.utils

object UtilsHolder
