package app.zz.hero.core.launch.info

import androidx.lifecycle.LiveData
import main.tabconfig.TabConfigStore

/**
 * The home URL that the tab config request delivered at launch.
 */
object HomeUrlConfig {

    @JvmStatic
    val homeUrl: LiveData<String?>
        get() = TabConfigStore.jumpUrl
}
