/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSInstrumented of the Tingyun APM agent: marks code the agent's build plugin instrumented. */
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
