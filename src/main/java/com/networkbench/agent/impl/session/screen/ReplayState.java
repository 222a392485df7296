/*
 * Lifecycle states of screen replay that NBSReplayManager moves between.
 */
package com.networkbench.agent.impl.session.screen;

public enum ReplayState {
    REPLAY_STATE_EMPTY,
    REPLAY_STATE_START,
    REPLAY_STATE_PAUSE,
    REPLAY_STATE_RESUME,
    REPLAY_STATE_STOP
}
