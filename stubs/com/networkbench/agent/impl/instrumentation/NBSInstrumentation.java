/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSInstrumentation of the Tingyun APM agent: the URLConnection hook hands back the connection it was given. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
