/* Stand-in for com.networkbench.agent.impl.performance.fps.LogLevels of the Tingyun APM agent: how often frames were skipped by a given number, with its severity level. */
package com.networkbench.agent.impl.performance.fps;

class LogLevels {
    final int level;
    final int frames;
    final int count;

    LogLevels(int level, int frames, int count) {
        this.level = level;
        this.frames = frames;
        this.count = count;
    }
}
