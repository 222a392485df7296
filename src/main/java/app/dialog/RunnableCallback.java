/*
 * Network callback that runs a given task once a request succeeds. Errors show a generic network
 * message, and failures toast the server's message. The FollowDialog passed to the constructor is
 * not stored. Each handler first gives a PatchProxy redirect the chance to take over.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

public class RunnableCallback extends ZZCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Runnable task;
    /**
     * The task is kept and run on success. It is expected to be non-null, because onSuccess calls
     * it without a check.
     */
    public RunnableCallback(FollowDialog owner,Runnable task){
        super();
        this.task = task;
    }
    @Override
    public void onError(@NonNull Throwable e) {
        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,16330,new Class[]{Throwable.class},Void.TYPE).isSupported)
            return;
        e.toString();
        CommonUtils.showNetworkError();
    }

    @Override
    public void onFail(int errCode,@Nullable String errMsg){
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(errCode),errMsg},this,changeQuickRedirect,false,16329,new Class[]{Integer.TYPE,String.class},Void.TYPE).isSupported)
            return;
        // errMsg may be null and is passed straight to the toast helper.
        CommonUtils.showToastMessage(errMsg);
    }

    @Override
    public void onSuccess(@Nullable Object data){
        if(PatchProxy.proxy(new Object[]{data},this,changeQuickRedirect,false,16331,new Class[]{Object.class},Void.TYPE).isSupported)
            return;
        // The payload must be a Boolean or null. Any other type throws ClassCastException before
        // the task runs.
        Boolean isResult = (Boolean)data;
        if(PatchProxy.proxy(new Object[]{isResult},this,changeQuickRedirect,false,16328,new Class[]{Boolean.class},Void.TYPE).isSupported)
            return;
        // The task runs on every success that the redirect does not claim, whether the Boolean is
        // true, false or null.
        this.task.run();
    }
}
