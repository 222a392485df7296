/*
 * A builder-style holder that collects layout config, dialog args, tag and callback in public
 * fields, then hands them all to a DialogShower in show.
 */
package app.dialog3;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.dialog.api.DialogHandle;
import app.dialog.impl.DialogShower;
import app.dialog.impl.DialogShowerImpl;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;

public class DialogLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DialogLayoutConfig config;
    public DialogArgs dialogData;
    public String tag;
    public DialogCallback<?> callback;
    /**
     * Static factory; a patch may supply the instance instead of a fresh one.
     */
    public static DialogLauncher create(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29471, new Class[0],
                DialogLauncher.class);
        if (proxyResult.isSupported) {
            return (DialogLauncher) proxyResult.result;
        }
        return new DialogLauncher();
    }
    public DialogHandle show(FragmentManager manager){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 29470,
                new Class[]{FragmentManager.class}, DialogHandle.class);
        if (proxyResult.isSupported) {
            return (DialogHandle) proxyResult.result;
        }
        // The shower comes from a patch when one is installed; otherwise each call makes a new
        // DialogShowerImpl.
        PatchProxyResult showerResult = PatchProxy.proxy(new Object[0], null, DialogShower.changeQuickRedirect, true, 29794,
                new Class[0], DialogShower.class);
        DialogShower shower = showerResult.isSupported ? (DialogShower) showerResult.result : new DialogShowerImpl();
        // The fields are passed as they stand, so set them before calling show; any left unset go
        // through as null.
        return shower.show(manager,config,dialogData,tag,callback);
    }
}
