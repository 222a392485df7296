/*
 * Lets the user pick male or female, coded 1 and 2. newInstance launches the dialog by its "sex"
 * tag and returns a separate SexDialog that only holds the outcome. The shown instance reads the
 * current sex from its args, highlights the matching option, and on a pick closes itself and sends
 * the code as its result. SexEventListener copies that code into the returned holder. The close
 * button closes without sending any result.
 */
package app.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.core.state.GlobalFlags;
import app.dialog.model.DialogArgs;
import app.dialog3.DialogLauncher;
import app.dialog3.DialogPresenter;

@DialogDataType(name = "sex")
public class SexDialog extends DialogPresenter<SexDialog.SexArgs> implements View.OnClickListener {

    public View maleCloseButton;
    public TextView maleButton;
    public TextView femaleButton;
    public LinearLayout container;
    /**
     * Current choice; newInstance sets it on the holder, and initViews resets it from the dialog
     * args on the shown instance.
     */
    public SexArgs args;
    public Runnable onSexSelected;
    /**
     * Set by SexEventListener to 1 or 2 just before onSexSelected runs.
     */
    public int selectedSex;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    public void bindData() {
    }

    @Override
    public void initViews(DialogPresenter dialogPresenter, @NonNull View rootView) {
        args = dialogArgs.data;
        container = (LinearLayout) rootView;
        maleButton = container.findViewById(R.id.male);
        femaleButton = container.findViewById(R.id.female);
        maleCloseButton = container.findViewById(R.id.male_close);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        maleCloseButton.setOnClickListener(this);
        // Highlighting reads args, so it must come after the assignment at the top of this method.
        setSelect();
    }

    @Override
    public void onClick(View v) {
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        switch (v.getId()) {
            // Close sends no result code, so the caller's onSexSelected is not triggered.
            case R.id.male_close:
                closeDialog();
                break;
            case R.id.male:
                closeDialog();
                sendResult(1);
                break;
            case R.id.female:
                closeDialog();
                sendResult(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeDialog() {
        if (dismissible != null && !GlobalFlags.dismissBlocked) {
            dismissible.dismiss(null);
            dismissible = null;
        }
    }

    private void setSelect() {
        // Only 1 and 2 highlight a button; any other value, for example 0, leaves both in their
        // default style.
        switch (args.sex) {
            case 1:
                maleButton.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.text_level_first));
                maleButton.setTypeface(null, Typeface.BOLD);
                break;
            case 2:
                femaleButton.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.text_level_first));
                femaleButton.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    /**
     * Shows the sex picker (dialog type "sex") over the current activity with the given current
     * choice. The returned object receives the choice: SexEventListener sets selectedSex on it and
     * runs its onSexSelected, so the caller sets onSexSelected right after this call.
     */
    public static SexDialog newInstance(SexArgs sexArgs) {
        SexDialog dialog = new SexDialog();
        dialog.args = sexArgs;
        Activity activity = ((ContextResources) ServiceRegistry.appInfo).getCurrentActivity();
        // Outside a FragmentActivity nothing is shown, yet the holder is still returned and never
        // receives a result.
        if (activity instanceof FragmentActivity) {
            DialogArgs<SexArgs> dialogArgs = new DialogArgs<>();
            dialogArgs.data = sexArgs;
            DialogLauncher launcher = DialogLauncher.create();
            // The tag equals this class's DialogDataType name.
            launcher.tag = "sex";
            launcher.dialogData = dialogArgs;
            launcher.callback = new SexEventListener(dialog);
            launcher.show(((FragmentActivity) activity).getSupportFragmentManager());
        }
        return dialog;
    }

    /**
     * Dialog payload; sex uses the same 1 and 2 codes as the result.
     */
    public static class SexArgs {
        public int sex;

        public SexArgs(int sex) {
            this.sex = sex;
        }
    }
}
