/*
 * Holds one popup request as public mutable fields: an integer code, an optional tag, an untyped
 * payload and a dialog handle. The two factory methods fill in only the code, or the code and the
 * tag, and leave the other fields null.
 */
package app.dialog.model2;

import app.dialog.api.DialogHandle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PopupInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String tag;
    public Object payload;
    public DialogHandle popup;

    /**
     * If the patch redirect reports the call as supported, its result is returned in place of a
     * new instance.
     */
    public static PopupInfo create(int code){
        PatchProxyResult patchProxySir = PatchProxy.proxy(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, 29454, new Class[]{Integer.TYPE},PopupInfo.class);
        if(patchProxySir.isSupported){
            return (PopupInfo)patchProxySir.result;
        }
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.code = code;
        return popupInfo;
    }

    /**
     * Same as create, but also stores the tag as given, including null.
     */
    public static PopupInfo createWithTag(int code, String tag){
        PatchProxyResult patchProxySir = PatchProxy.proxy(new Object[]{new Integer(code), tag}, null, changeQuickRedirect, true, 29456, new Class[]{Integer.TYPE, String.class},PopupInfo.class);
        if(patchProxySir.isSupported){
            return (PopupInfo)patchProxySir.result;
        }
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.code = code;
        popupInfo.tag = tag;
        return popupInfo;
    }

}
