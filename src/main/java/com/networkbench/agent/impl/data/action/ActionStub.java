/*
 * Declares an empty public class with no fields or methods.
 */
package com.networkbench.agent.impl.data.action;

public class ActionStub {
}
