/*
 * Carries one progress snapshot (percent, bytes read, content length) for a download's state; when
 * run, it posts a ProgressDispatch through Logger2.post to notify the listeners.
 */
package app.welvilio;

import app.util.Logger2;

public class ProgressRunnable implements Runnable {
    public final DownloadState state;
    public final long percent;
    public final long bytesRead;
    public final long contentLength;

    public ProgressRunnable(DownloadState state, long percent, long bytesRead, long contentLength) {
        this.state = state;
        this.percent = percent;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        final long nowLastProgress = state.owner.lastPercent;
        // The values are fixed at construction, so later changes to lastPercent do not change what
        // is dispatched.
        Logger2.post(new ProgressDispatch(this));
    }
}
