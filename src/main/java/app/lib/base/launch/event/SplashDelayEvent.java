package app.lib.base.launch.event;

import app.request.model.TimeoutRequest;

/**
 * Posted when a splash image is shown: the launch container counts down this many milliseconds
 * (showing its skip button) before it moves on to the main screen. It is a TimeoutRequest, so the
 * container's TimeoutRequest subscriber receives it.
 */
public class SplashDelayEvent extends TimeoutRequest {

    public SplashDelayEvent(long delayMillis) {
        super(delayMillis);
    }
}
