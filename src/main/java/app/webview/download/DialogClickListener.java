/*
 * Records dialog button clicks for auto tracking and does nothing else to the dialog; the shared
 * instance is exposed as INSTANCE.
 */
package app.webview.download;

import android.content.DialogInterface;

import com.meituan.robust.PatchProxy;
import com.ralsavex.autotrack.sdk.AutoTrackClick;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
   public static final DialogClickListener INSTANCE = new DialogClickListener();

   public DialogClickListener() {
      super();
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The patch lookup is made as a static call with no receiver, through ErrorDialogUtils'
      // redirect field.
      if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, (Object)null, ErrorDialogUtils.changeQuickRedirect, true, 26525, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      AutoTrackClick.INSTANCE.autoTrackDialogOnClick(dialog,which);
   }
}
