/*
 * Closes the media history screen when its close control is tapped, bracketing the finish call
 * with click instrumentation enter and exit calls.
 */
package chat.mediahistory.listeners;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.qcloud.tuikit.tuichat.component.mediahistory.MediaHistoryActivity;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

import java.util.Objects;

public final class MediaHistoryCloseListener implements View.OnClickListener {
    public final MediaHistoryActivity activity;

    @Override
    public final void onClick(View view) {
        MediaHistoryActivity activity = this.activity;
        // A null activity throws NullPointerException here, before the enter hook runs, so no
        // unmatched enter call is recorded.
        Objects.requireNonNull(activity);
        NBSActionInstrumentation.onClickEventEnter(view);
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public MediaHistoryCloseListener(MediaHistoryActivity activity) {
        this.activity = activity;
    }
}
