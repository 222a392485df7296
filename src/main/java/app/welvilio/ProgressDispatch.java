/*
 * Delivers one progress update to every listener in the state, using the byte counts and percent
 * captured in the parent ProgressRunnable.
 */
package app.welvilio;

public class ProgressDispatch implements Runnable {
    public final ProgressRunnable parent;

    public ProgressDispatch(ProgressRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        final long cacheLastProgress = parent.percent;
        final long nowLastProgress = parent.state.owner.lastPercent;

        for (ProgressListener listener : parent.state.listeners) {
            // The 0–100 percent becomes a fraction; for example, 25 becomes 0.25.
            listener.onProgress(parent.state.key, parent.bytesRead, parent.contentLength, parent.percent * 0.01f);
        }
    }
}
