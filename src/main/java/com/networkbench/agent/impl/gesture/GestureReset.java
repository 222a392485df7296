/*
 * Callback interface with one method, onReset, which takes no arguments.
 */
package com.networkbench.agent.impl.gesture;

public interface GestureReset {
    void onReset();
}
