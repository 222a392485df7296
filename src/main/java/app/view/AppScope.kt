/*
 * App-wide scope on the main thread, where the supervisor job keeps one failed child from
 * cancelling the others.
 */
package app.view

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope : CoroutineScope {
    private val context = SupervisorJob(null) + Dispatchers.Main.immediate
    override val coroutineContext: CoroutineContext
        get() = context
}
