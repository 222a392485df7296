/*
 * Appends one message to the presenter's loaded list and refreshes the adapter. It skips a null
 * message, and it skips one that checkExist reports as already present, so repeated runs add no
 * duplicates.
 */
package chat.presenter.tasks;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.Objects;

public final class AddMessageTask implements Runnable {
    public final ChatPresenter presenter;
    public final TUIMessageBean message;

    @Override
    public final void run() {
        ChatPresenter presenter = this.presenter;
        TUIMessageBean message = this.message;
        // A null presenter fails fast here with NullPointerException.
        Objects.requireNonNull(presenter);
        if (message != null && !presenter.checkExist(message)) {
            presenter.loadedMessageInfoList.add(message);
            presenter.updateAdapter(8, 1);
        }
    }

    public AddMessageTask(ChatPresenter presenter, TUIMessageBean message) {
        this.presenter = presenter;
        this.message = message;
    }
}
