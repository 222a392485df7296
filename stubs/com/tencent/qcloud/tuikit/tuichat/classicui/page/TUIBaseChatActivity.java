/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity of Tencent TUIKit: a chat page, hosting its chat fragment with the intent's extras. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public abstract class TUIBaseChatActivity extends FragmentActivity {
    protected abstract TUIBaseChatFragment createChatFragment();

    /** 1 one-to-one, 2 group. */
    protected abstract int chatType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.putInt("chatType", chatType());
            TUIBaseChatFragment fragment = createChatFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }
}
