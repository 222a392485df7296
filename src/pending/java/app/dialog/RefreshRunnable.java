/*
 * Runnable that closes its owner's FollowDialog and then reports result 1 from it. Each step is
 * guarded by a PatchProxy redirect check.
 */
package app.dialog;

import com.meituan.robust.PatchProxy;

public final class RefreshRunnable implements Runnable {
    public final FollowDialog.ChooseDialogOwner owner;
    @Override
    public final void run() {
        FollowDialog.ChooseDialogOwner thiz = this.owner;
        if(PatchProxy.proxy(new Object[0],thiz,FollowDialog.ChooseDialogOwner.changeQuickRedirect,false,16333,new Class[0],Void.TYPE).isSupported){
            return;
        }
        thiz.dialog.closeDialog();
        FollowDialog dialog = thiz.dialog;
        // This static-style redirect guards only the result. The dialog is already closed at this
        // point, even when the redirect takes over.
        if(!PatchProxy.proxy(new Object[]{dialog,1},null,FollowDialog.changeQuickRedirect,true,16323,new Class[]{FollowDialog.class,Integer.TYPE},Void.TYPE).isSupported){
            dialog.sendResult(1);
        }
    }
    public RefreshRunnable(FollowDialog.ChooseDialogOwner owner){
        this.owner = owner;
    }
}
