package app.zz.hero.common.util

import androidx.lifecycle.MutableLiveData

/**
 * Carries the request to exit the app to the main screen, which finishes its task and ends the
 * process.
 */
object ExitAppNotifier {

    @JvmField
    val exitEvent = MutableLiveData<Unit>()
}
