/*
 * Registers a kit item in RootKitGroup, of type MORE. Unless a patch handles it, starting the item
 * hides the kit's floating entry by calling ZZKit.hide().
 */
package app.welsatix.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.zzkit.core.annotation.WelsaTix;
import com.ralsavex.zzkit.core.kit.KitType;
import com.ralsavex.zzkit.entry.ZZKit;

import app.welsatix.kit.WelsaTixItem;
import app.welsatix.kit.RootKitGroup;

/**
 * sortNum is Integer.MAX_VALUE, the largest value an int sort key can take.
 */
@WelsaTix(name = "隐藏小工具悬浮入口",
        group = RootKitGroup.class,
        type = KitType.MORE,
        sortNum = Integer.MAX_VALUE)
public class FloatingEntryKit extends WelsaTixItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onStart(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33708, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ZZKit.hide();
    }
}
