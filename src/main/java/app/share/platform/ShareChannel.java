/*
 * Base type for platform share channels and their share parameters. A channel keeps the Context
 * given at construction and a ShareView that callers assign before share() runs. Subclasses read
 * their own ShareContent subtypes.
 */
package app.share.platform;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.service.adapter.ServiceRegistry;

public abstract class ShareChannel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Not set by the constructor. Subclasses cast it to ShareManager.
     */
    public ShareView view;

    public ShareChannel(Context context) {
        this.context = context;
    }

    public abstract void share(Activity shareCxt, ShareContent params);

    public static abstract class ShareContent {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String desc;
        public String logParam;
        public String extra;
        /**
         * Caps the description at 200 chars: a 250-char desc returns its first 200 chars, while a
         * 120-char one is returned whole.
         */
        public String getDesc() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1899, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Values the route service reports as empty are returned as they are, without their
            // length being read.
            if (ServiceRegistry.getRouteService().isEmpty(desc,false)) {
                return desc;
            }
            if ((desc.length()) > 200) {
                return desc.substring(0, 200);
            }
            return desc;
        }

        /**
         * Applies the same 200-char cap and empty check to the title.
         */
        public String getTitle() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1900, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (ServiceRegistry.getRouteService().isEmpty(title,false)) {
                return title;
            }
            if ((title.length()) > 200) {
                return title.substring(0, 200);
            }
            return title;
        }
    }
}
