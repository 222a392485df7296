/*
 * Declares a memberless singleton object that holds no state at all.
 */
package app.common.util

object UnusedHolder
