/*
 * Passes every touch on a view to the select-text helper, then reports the event as not consumed.
 */
package app.chat.selection;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.SelectTextHelper;

public final class SelectTextTouchListener implements View.OnTouchListener {
    public final SelectTextHelper selectTextHelper;

    public SelectTextTouchListener(SelectTextHelper selectTextHelper) {

        this.selectTextHelper = selectTextHelper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.selectTextHelper.a(view, motionEvent);
        // Returning false lets the view's own touch and click handling still run after the helper.
        return false;
    }
}
