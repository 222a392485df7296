package app.common.ui.dialog.module;

import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;

import app.dialog.model.DialogArgs;
import app.dialog3.DialogPresenter;

/**
 * A dialog module on the app's dialog framework ({@link app.dialog3.BaseDialog}) in the form some
 * dialogs are written in: the args the dialog was shown with are its params, initView gets the
 * module and the inflated view (before initData), and callBack reports a result code with a
 * payload to the dialog's callback.
 */
public abstract class BaseDialog<T> extends app.dialog3.BaseDialog<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogArgs<T> params;

    public abstract void initView(BaseDialog<T> dialog, @NonNull View view);

    @Override
    public void onBindView(DialogPresenter presenter, @NonNull View view) {
        initView(this, view);
    }

    @Override
    public void setData2(DialogArgs<T> args) {
        super.setData2(args);
        params = args;
    }

    public void callBack(int code, Object payload) {
        sendResultWithData(code, payload);
    }
}
