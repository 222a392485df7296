/*
 * Holds one shared, reassignable coroutine scope on the main dispatcher. Its SupervisorJob keeps
 * one failed child from cancelling the others.
 */
package app.config.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ConfigScope {
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
}
