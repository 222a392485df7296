// Stands in for the start of React Native's native engine (Hermes, `com.facebook.hermes.reactexecutor`),
// which a JVM cannot load: Hermes and the React bridge are Android native libraries. The app's door to
// the engine (ReactInstanceHolder, ZZRNTestActivity) names this object and [HermesExecutorFactory].
package app.rn.engine

object HermesExecutor {
    /** Hermes' native library: this host has none to load, so nothing is loaded. */
    @JvmStatic
    fun loadLibrary() {
    }
}
