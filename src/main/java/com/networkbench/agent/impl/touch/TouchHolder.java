/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.networkbench.agent.impl.touch;

public class TouchHolder {
}
