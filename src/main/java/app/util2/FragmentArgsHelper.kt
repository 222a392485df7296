package app.util2

import androidx.fragment.app.Fragment
import app.router2.RouteDispatcher

object FragmentArgsHelper {

    /**
     * Passes the host activity's intent extras (or null) to [RouteDispatcher] for the given fragment.
     */
    fun forwardIntentExtras(fragment: Fragment) {
        // activity is null when the fragment is not attached; extras are then passed as null.
        val intent = fragment.activity?.intent
        val extras = intent?.extras
        RouteDispatcher.injectParams(fragment, extras)
    }
}
