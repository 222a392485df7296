/*
 * Opens an image message in the full-screen image and video viewer, in reverse mode, when a view
 * is tapped. The tap is bracketed by click instrumentation enter and exit calls, with a tracking
 * call between them. The viewer activity is then started from the application context.
 */
package chat.mediahistory.listeners;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public final class ImageOpenClickListener implements View.OnClickListener {
    public final ImageMessageBean message;

    @Override
    public final void onClick(View view) {
        ImageMessageBean message = this.message;
        NBSActionInstrumentation.onClickEventEnter(view);
        AutoTrackClick.INSTANCE.autoTrackOnClick(view);
        // The application context is not an activity, so Android requires the new-task flag added
        // below for startActivity to succeed.
        Intent intent = new Intent(TUIChatService.getAppContext(), ImageVideoScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("open_message_scan", message);
        intent.putExtra("reverse_mode", true);
        TUIChatService.getAppContext().startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }

    public ImageOpenClickListener(ImageMessageBean message) {
        this.message = message;
    }
}
