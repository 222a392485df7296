/* Stand-in for com.networkbench.agent.impl.core.ConfigSection of the Tingyun APM agent: the agent settings handed to a module; it carries none here. */
package com.networkbench.agent.impl.core;

public class ConfigSection {
}
