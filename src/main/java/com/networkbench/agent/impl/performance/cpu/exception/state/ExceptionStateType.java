/*
 * Names the two states, as returned by each state's getType.
 */
package com.networkbench.agent.impl.performance.cpu.exception.state;

public enum ExceptionStateType {
    THREAD_DETECT,
    IDLE
}
