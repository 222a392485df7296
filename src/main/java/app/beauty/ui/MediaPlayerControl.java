/*
 * Reports playback progress: buffered percentage, current position and total duration.
 */
package app.beauty.ui;

public interface MediaPlayerControl {
    int getBufferPercentage();

    long getCurrentPosition();

    long getDuration();
}
