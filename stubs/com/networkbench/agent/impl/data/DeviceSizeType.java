/* Stand-in for com.networkbench.agent.impl.data.DeviceSizeType of the Tingyun APM agent; ordinals follow Configuration.SCREENLAYOUT_SIZE_*. */
package com.networkbench.agent.impl.data;

public enum DeviceSizeType {
    UNKNOWN,
    SMALL,
    NORMAL,
    LARGE,
    XLARGE
}
