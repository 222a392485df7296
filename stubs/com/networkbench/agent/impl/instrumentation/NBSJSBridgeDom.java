/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSJSBridgeDom of the Tingyun APM agent: the JavaScript object that page DOM changes report to; it keeps nothing. */
package com.networkbench.agent.impl.instrumentation;

public class NBSJSBridgeDom {
}
