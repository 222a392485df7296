/*
 * Declares an empty singleton object; it carries no fields or methods.
 */
package webview.plugin

object Defaults
