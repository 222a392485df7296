/*
 * Bundles the downloader, its listener list and the cache key, so queued progress tasks can notify
 * listeners and reach the owner's lastPercent.
 */
package app.welvilio;

import java.util.List;

public class DownloadState {
    public final CacheDownloader owner;
    public final List<ProgressListener> listeners;
    public final String key;

    public DownloadState(CacheDownloader owner, List<ProgressListener> listeners, String key) {
        this.owner = owner;
        this.listeners = listeners;
        this.key = key;
    }
}
