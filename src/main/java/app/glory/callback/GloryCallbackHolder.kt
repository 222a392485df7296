/*
 * Declares an empty singleton object with no members.
 */
package app.glory.callback

object GloryCallbackHolder
