package shared.sdk.hero.module.stat

import androidx.fragment.app.Fragment
import app.util2.ExposureTracker

/**
 * Binds a list page to zpm tracking when it is created: the fragment is stored as a zpm page with
 * the common page parameters (the member type), which its later events carry.
 */
object FragmentTrackBinder {

    @JvmStatic
    fun bind(fragment: Fragment) {
        ExposureTracker.reportPageView(fragment, LinkedHashMap())
    }
}
