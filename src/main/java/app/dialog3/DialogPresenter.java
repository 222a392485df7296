/*
 * Base for dialog bodies. createView inflates the subclass layout, then runs initViews and
 * bindData in that order against args set earlier by setData2. Subclasses report outcomes through
 * sendResult or its variants, which build a PopupInfo, attach the fragment when it is a
 * DialogHandle, and pass it to the callback's two hooks together with getDialogTag. closeDialog
 * dismisses through the Dismissible from setListener and then clears it, so a later dismiss no
 * longer reports a result.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.netcontroller.interfaces.ICancellable;
import com.ralsavex.uilib.dialog.page.DialogFragmentV2;

import app.core.ui.dialog.api.DialogController;
import app.dialog.api.DialogHandle;
import app.ui.popup.animation.Dismissible;
import app.dialog.model.DialogArgs;
import app.dialog.model2.PopupInfo;
import app.util.common.log.Logger2;

@NBSInstrumented
public abstract class DialogPresenter<T> implements DialogContract<T>, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * dismiss cancels whatever is held here; the default's onCancel does nothing.
     */
    public ICancellable cancellable = new ICancellable() {
        @Override
        public void onCancel() {

        }
    };
    public Fragment fragment;
    public DialogCallback callback;
    /**
     * Set by setListener only when the object is a Dismissible, and cleared by closeDialog, which
     * makes it single-use.
     */
    public Dismissible dismissible;
    public DialogArgs<T> args;
    /**
     * The same arguments as args, under the name the dialog bodies read.
     */
    public DialogArgs<T> dialogArgs;
    public View rootView;

    public Context context;

    public abstract int getLayoutId();

    public abstract void initViews(DialogPresenter<T> presenter, @NonNull View rootView);

    public abstract void bindData();

    @Override
    public final View createView(ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 29460,
                new Class[]{ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The container's context is kept for subclasses before inflation.
        context = container.getContext();
        // attachToRoot is false, so the view is returned for the host to attach, and the container
        // only supplies layout params.
        rootView = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        // Views must be found before bindData fills them, and args must already be set through
        // setData2 for bindData to see them.
        initViews(this, rootView);
        bindData();
        return rootView;
    }

    @Override
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setListener(Object object) {

        // Any other object, including null, leaves the current dismissible unchanged.
        if (object instanceof Dismissible) {
            this.dismissible = (Dismissible) object;
        }
    }
    @Override
    public void dismiss(int type){
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29461,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Pending work is cancelled first, whether or not a result is sent below.
        if (cancellable != null) {
            cancellable.cancel();
        }
        // Code 1000, the same one the close buttons send, goes out only while both a dismissible
        // and a callback are held; once closeDialog has cleared dismissible, nothing is reported
        // here.
        if (dismissible != null && callback != null) {
            PopupInfo popupInfo = PopupInfo.create(1000);
            if (fragment instanceof DialogHandle) {
                popupInfo.popup = (DialogHandle) fragment;
            }
            callback.onResult(popupInfo);
            callback.onResultWithTag(popupInfo,getDialogTag());
        }
    }
    @Override
    public void onDialogCreated(Dialog dialog) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void start() {
    }

    @Override
    public void onAction(DialogController controller) {
    }

    @Override
    public void setData2(DialogArgs<T> args) {
        this.args = args;
        this.dialogArgs = args;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29469, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Subclasses that override onClick and call super get this tracking.
        AutoTrackClick.INSTANCE.autoTrackOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void closeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29462, new Class[0], void.class).isSupported) {
            return;
        }
        if (dismissible != null) {
            // While Logger2.dismissLocked is set, the call does nothing and dismissible is kept,
            // so a later call can still close the dialog.
            if (!Logger2.dismissLocked) {
                dismissible.dismiss(null);
                dismissible = null;
                // The close type is recorded on DialogFragmentV2 only when a dismiss actually
                // happened.
                DialogFragmentV2.sDialogCloseType = 103;
            }
        }

    }
    public void sendResult(int code){
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 29465,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The PopupInfo is built even without a callback, but it is delivered only when one is
        // set.
        PopupInfo popupInfo = PopupInfo.create(code);
        if (callback != null) {
            if (fragment instanceof DialogHandle) {
                popupInfo.popup = (DialogHandle) fragment;
            }
            callback.onResult(popupInfo);
            callback.onResultWithTag(popupInfo,getDialogTag());
        }
    }

    public void sendResultWithData(int code, Object object){
        if (PatchProxy.proxy(new Object[]{new Integer(code), object}, this, changeQuickRedirect, false, 29468,
                new Class[]{int.class, Object.class}, void.class).isSupported) {
            return;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{new Integer(code), object}, null,
                PopupInfo.changeQuickRedirect, true, 29457, new Class[]{int.class, Object.class}, PopupInfo.class);
        PopupInfo popupInfo;
        // A patch may build the PopupInfo; otherwise code and payload are set directly.
        if (createResult.isSupported) {
            popupInfo = (PopupInfo) createResult.result;
        } else {
            popupInfo = new PopupInfo();
            popupInfo.code = code;
            popupInfo.payload = object;
        }
        if (callback != null) {
            if (fragment instanceof DialogHandle) {
                popupInfo.popup = (DialogHandle) fragment;
            }
            callback.onResult(popupInfo);
            callback.onResultWithTag(popupInfo,getDialogTag());
        }
    }

    public void sendResultWithMessage(int code, String s){
        if (PatchProxy.proxy(new Object[]{new Integer(code), s}, this, changeQuickRedirect, false, 29467,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        // The message s is stored through createWithTag, while the tag passed to onResultWithTag
        // is still getDialogTag.
        PopupInfo popupInfo = PopupInfo.createWithTag(code,s);
        if (callback != null) {
            if (fragment instanceof DialogHandle) {
                popupInfo.popup = (DialogHandle) fragment;
            }
            callback.onResult(popupInfo);
            callback.onResultWithTag(popupInfo,getDialogTag());
        }
    }

    @Nullable public String getDialogTag(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29463, new Class[0],
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The tag is args.rightButton, or null when no args were set.
        return args == null ? null : args.rightButton;
    }
}
