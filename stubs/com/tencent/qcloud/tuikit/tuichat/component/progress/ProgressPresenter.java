/* Stand-in for com.tencent.qcloud.tuikit.tuichat.component.progress.ProgressPresenter of Tencent TUIKit: hands a message's upload or download progress to the views that show it. */
package com.tencent.qcloud.tuikit.tuichat.component.progress;

import java.util.HashMap;
import java.util.Map;

public class ProgressPresenter {
    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static final ProgressPresenter INSTANCE = new ProgressPresenter();
    private final Map<String, ProgressListener> listeners = new HashMap<>();

    public static ProgressPresenter getInstance() {
        return INSTANCE;
    }

    public void registerProgressListener(String messageId, ProgressListener listener) {
        if (messageId != null && listener != null) {
            listeners.put(messageId, listener);
        }
    }

    public void unregisterProgressListener(String messageId) {
        listeners.remove(messageId);
    }

    public void updateProgress(String messageId, int progress) {
        ProgressListener listener = listeners.get(messageId);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
