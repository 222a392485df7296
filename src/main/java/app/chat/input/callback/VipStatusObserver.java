/*
 * Observes face-URL cache records for a one-to-one chat page. When a record belongs to the peer
 * and has both a level and a status, it sets the VIP icon in the chat view's title bar. Whenever
 * the chat view exists, it then makes the message list adapter redraw every row.
 */
package app.chat.input.callback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.ralsavex.zennolio.common.helper.vo.FaceUrlCacheBeanVo;

public final class VipStatusObserver implements Observer {
    public final TUIC2CChatFragment fragment;

    public VipStatusObserver(TUIC2CChatFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TUIBaseChatFragment chatFragment = fragment;
        FaceUrlCacheBeanVo vo = (FaceUrlCacheBeanVo) obj;
        // Show the peer's VIP icon in the title bar
        if (vo != null && !vo.isSelf()) {
            String level = vo.getLevel();
            String currentStatus = vo.getCurrentStatus();
            // Either field empty returns at once, so this case also skips the adapter refresh
            // below.
            if (level.isEmpty() || currentStatus.isEmpty()) {
                return;
            }
            ChatView chatView = chatFragment.chatView;
            if (chatView != null && chatView.getTitleBar() != null) {
                chatFragment.chatView.getTitleBar().setTitleVipIcon(level, currentStatus);
            }
        }
        // A null record or the user's own record falls through to here, so the list is still
        // refreshed.
        if (chatFragment.chatView == null) {
            return;
        }
        RecyclerView.Adapter adapter = chatFragment.chatView.getMessageLayout().getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
