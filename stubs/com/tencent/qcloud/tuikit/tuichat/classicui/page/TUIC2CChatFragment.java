/* Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment of Tencent TUIKit: the one-to-one chat page; the peer's membership mark follows the app's face-url cache. */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.chat.input.callback.VipStatusObserver;
import i.d0.e.l.facecache.FaceUrlCache;

public class TUIC2CChatFragment extends TUIBaseChatFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FaceUrlCache.faceUrlLiveData.observe(getViewLifecycleOwner(), new VipStatusObserver(this));
    }
}
