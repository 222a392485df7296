/*
 * Operations a dialog body exposes to its host: wiring of fragment, callback, listener and data,
 * view creation, lifecycle hooks and closing. onBackPressed is the only method with a default, and
 * that default does nothing.
 */
package app.dialog3;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.ui.dialog.api.DialogController;
import app.dialog.model.DialogArgs;

public interface DialogContract<T> {
    View createView(ViewGroup container);
    void setFragment(Fragment fragment);
    void setCallback(DialogCallback callback);
    void setListener(Object object);
    void setData2(DialogArgs<T> args);
    void dismiss(int type);
    void onDialogCreated(Dialog dialog);
    void onStop();
    void start();
    void closeDialog();

    default void onBackPressed() {
    }

    void onAction(DialogController controller);
}
