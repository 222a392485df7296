/* Stand-in for com.networkbench.agent.impl.performance.cpu.data.StatDetail of the Tingyun APM agent: only named as a type; it has no members. */
package com.networkbench.agent.impl.performance.cpu.data;

public class StatDetail {
}
