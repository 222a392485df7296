// Stands in for the start of React Native's native engine (see HermesExecutor): the served Hermes
// factory, whose engine, once asked for, does not start on this host. No JS runs and no bundle is read.
package app.rn.engine

import com.facebook.react.bridge.JavaScriptExecutor

class HermesExecutorFactory : com.facebook.hermes.reactexecutor.HermesExecutorFactory() {
    /**
     * React's instance manager asks for the engine on its own thread before it builds the bridge; here
     * it gets the failure an engine that cannot load gives, and its React context is not created.
     * Outside developer mode React throws that failure again on the same thread: the thread prints it
     * and ends there, and the app's process goes on.
     */
    override fun create(): JavaScriptExecutor {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        throw UnsupportedOperationException("React Native's engine (Hermes and the bridge) is native code that this JVM host cannot load")
    }
}
