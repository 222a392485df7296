/*
 * Two-choice confirmation dialog whose body text is the String passed as dialog data; the positive
 * and negative buttons hand their clicks to ChoiceOneClickListener and ChoiceTwoClickListener,
 * each given this dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.dialog3.DialogPresenter;

@DialogDataType(name = "lineInterrupt")
public class LineInterruptDialog extends DialogPresenter<String> {

    public ZZTextView contentText;
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_line_interrupt;
    }

    @Override
    public void initViews(DialogPresenter dp, @NonNull View root) {
        TextView negative = (ZZTextView) root.findViewById(R.id.tv_negative);
        TextView positive = (ZZTextView) root.findViewById(R.id.tv_positive);
        contentText = (ZZTextView) root.findViewById(R.id.tv_content);
        // The positive button is wired to choice one and the negative button to choice two.
        positive.setOnClickListener(new ChoiceOneClickListener(this));
        negative.setOnClickListener(new ChoiceTwoClickListener(this));
    }

    @Override
    public void bindData() {
        // With no args or null data, the layout's own text stays in place.
        if (dialogArgs == null) {
            return;
        }
        if (dialogArgs.data != null) {
            content = dialogArgs.data;
            contentText.setText(content);
        }
    }

}
