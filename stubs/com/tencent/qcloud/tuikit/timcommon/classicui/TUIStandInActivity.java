/* Part of the Tencent TUIKit stand-in: the plain screen that the stand-ins of TUIKit's pages show; no IM service is reached, so a page shows its title and the id it was opened for. */
package com.tencent.qcloud.tuikit.timcommon.classicui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public abstract class TUIStandInActivity extends Activity {
    protected abstract String pageTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        String id = null;
        if (extras != null) {
            for (String key : new String[]{"chatId", "groupId", "userId", "conversationId"}) {
                Object value = extras.get(key);
                if (value != null) {
                    id = String.valueOf(value);
                    break;
                }
            }
        }
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(id == null ? pageTitle() : pageTitle() + "\n" + id);
        setContentView(view);
        setTitle(pageTitle());
    }
}
