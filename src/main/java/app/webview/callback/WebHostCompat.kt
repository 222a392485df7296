/*
 * Adds nothing to DeprecatedWebHost; implementers get its empty applyTitle and showError defaults.
 */
package app.webview.callback

interface WebHostCompat : DeprecatedWebHost
