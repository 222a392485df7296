/*
 * Tracks one replay state and decides whether screenshots may be taken. Start works from any state
 * but STOP. Pause works only from START or RESUME, resume only from PAUSE, and stop from any state
 * but EMPTY. Other requests are logged and ignored. Once stopped, start is refused, so the manager
 * never leaves STOP.
 */
package com.networkbench.agent.impl.session.screen;

import com.networkbench.agent.impl.util.Logger;

public class NBSReplayManager {
    private static String TAG = "NBSReplayManager";

    /**
     * Begins EMPTY, so screenshots stay blocked until startVideo runs.
     */
    private ReplayState replayState = ReplayState.REPLAY_STATE_EMPTY;

    public boolean canShotBitmap() {
        Logger.debug(TAG, "current replayState:" + replayState);
        // Equivalent to being in START or RESUME, the only other ReplayState values.
        return replayState != ReplayState.REPLAY_STATE_EMPTY
                && replayState != ReplayState.REPLAY_STATE_STOP
                && replayState != ReplayState.REPLAY_STATE_PAUSE;
    }

    public void pauseVideo() {
        if (replayState != ReplayState.REPLAY_STATE_START && replayState != ReplayState.REPLAY_STATE_RESUME) {
            Logger.debug(TAG, "not REPLAY_STATE_START or REPLAY_STATE_RESUME, current replayState is:" + replayState);
            return;
        }
        Logger.debug(TAG, "pauseVideo invoked");
        replayState = ReplayState.REPLAY_STATE_PAUSE;
    }

    public void resumeVideo() {
        if (replayState != ReplayState.REPLAY_STATE_PAUSE) {
            Logger.debug(TAG, "not REPLAY_STATE_PAUSE, current replayState is:" + replayState);
            return;
        }
        Logger.debug(TAG, "resumeVideo invoked");
        replayState = ReplayState.REPLAY_STATE_RESUME;
    }

    public void startVideo() {
        if (replayState == ReplayState.REPLAY_STATE_STOP) {
            Logger.debug(TAG, "current replayState is REPLAY_STATE_STOP, skip set");
            return;
        }
        Logger.debug(TAG, "startVideo invoked");
        replayState = ReplayState.REPLAY_STATE_START;
    }

    public void stopVideo() {
        if (replayState == ReplayState.REPLAY_STATE_EMPTY) {
            Logger.debug(TAG, "current replayState is REPLAY_STATE_EMPTY, skip set");
            return;
        }
        Logger.debug(TAG, "stopVideo invoked");
        replayState = ReplayState.REPLAY_STATE_STOP;
    }
}
