/* Stand-in for com.networkbench.agent.impl.instrumentation.nebula.NBSNebulaJsBridge of the Tingyun APM agent: the JavaScript bridge object of Alipay Nebula pages; it keeps nothing. */
package com.networkbench.agent.impl.instrumentation.nebula;

public class NBSNebulaJsBridge {
}
