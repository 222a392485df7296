/* Stand-in for com.networkbench.agent.impl.performance.cpu.core.ExceptionStateContext of the Tingyun APM agent: only named as a type; it has no members. */
package com.networkbench.agent.impl.performance.cpu.core;

public interface ExceptionStateContext {
}
