/*
 * Stand-in for com.networkbench.agent.impl.gesture.Companion of the Tingyun APM agent: only named,
 * as a type, by MotionEventRecorder's constructor; it has no members.
 */
package com.networkbench.agent.impl.gesture;

public class Companion {
}
