package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

import app.dialog.model.DialogArgs;

/**
 * A dialog module that also follows the page's lifecycle. Besides the presenter's getLayoutId,
 * initViews and bindData, a module may override getIconLayoutId, onBindView and initData, which
 * those call by default; onDialogCreate comes with onCreate and onPopupShow once the dialog is
 * created. dialogArgs and params are the presenter's args under other names.
 */
public abstract class BaseDialog<T> extends DialogPresenter<T> implements DialogModuleLifecycle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogArgs<T> dialogArgs;

    @Override
    public int getLayoutId() {
        return getIconLayoutId();
    }

    public int getIconLayoutId() {
        return 0;
    }

    @Override
    public void initViews(DialogPresenter<T> presenter, @NonNull View rootView) {
        onBindView(presenter, rootView);
    }

    public void onBindView(DialogPresenter presenter, @NonNull View view) {
    }

    @Override
    public void bindData() {
        initData();
    }

    public void initData() {
    }

    public DialogArgs<T> getParams() {
        return args;
    }

    @Override
    public void setData2(DialogArgs<T> args) {
        super.setData2(args);
        dialogArgs = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onDialogCreate(savedInstanceState);
    }

    public void onDialogCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        onPopupShow();
    }

    public void onPopupShow() {
    }
}
