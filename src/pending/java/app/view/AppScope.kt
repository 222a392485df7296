package app.view

import k.b.a.f.a_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope as d0
import n.a.m2.p_2

object AppScope : d0 {
    /**
     * Built once at init and returned on every access.
     */
    private val context = a_2.i(null, 1) + p_2.b.p()
    override val coroutineContext: CoroutineContext
        get() = context
}
