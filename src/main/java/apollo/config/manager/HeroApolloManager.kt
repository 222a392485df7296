package apollo.config.manager

import app.base.util.ServiceRegistryPort
import app.config.scope.ConfigScope
import com.ralsavex.zennolio.apollo.manager.ApolloInitLifecycleListener
import com.ralsavex.zennolio.apollo.manager.initApolloLoader
import kotlinx.coroutines.launch

/**
 * Apollo (remote switches) start-up: loads the engine data now, and the fore/background switch
 * data on the first real page after each return to the foreground.
 */
object HeroApolloManager {

    fun initApollo() {
        ConfigScope.scope.launch {
            initApolloLoader()
        }
        ServiceRegistryPort.defaultPlatform.addListener(ApolloInitLifecycleListener())
    }
}
