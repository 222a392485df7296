/*
 * Keeps ImageContentDialog's behaviour but swaps in a vertical layout and its own click mapping.
 * The two operate buttons report 1003 and 1004 and close only when dismissOnClick is set. The
 * close button reports 1000 and always closes, and the top image reports 1005 while leaving the
 * dialog open.
 */
package app.dialog.module;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;

import app.dialog.countdown.LayoutRes2;
import app.dialog.countdown.ViewIds;

@NBSInstrumented
@DialogDataType(name = "topImageTitleContentLeftAndRightTwoBtnTypeAllHighVertical")
public class TopImageContentVerticalDialog extends ImageContentDialog {
   public static ChangeQuickRedirect changeQuickRedirect;


   @Override
   public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A patch that supports this call replaces the whole click handling, and the enter call is
        // still paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29582, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
      if (v.getId() == ViewIds.common_dialog_operate_one_btn) {
         sendResult(1003);
         // dismissOnClick decides whether an operate-button click also closes the dialog. The
         // result is sent either way.
         if (dismissOnClick) {
            closeDialog();
         }
         NBSActionInstrumentation.onClickEventExit();
         return;
      }
      if (v.getId() == ViewIds.common_dialog_operate_two_btn) {
         sendResult(1004);
         if (dismissOnClick) {
            closeDialog();
         }
         NBSActionInstrumentation.onClickEventExit();
         return;
      }
      if (v.getId() == ViewIds.common_dialog_close_btn) {
          sendResult(1000);
          closeDialog();
          NBSActionInstrumentation.onClickEventExit();
          return;
      }
       // A top-image click sends its result but never closes the dialog.
       if (v.getId() == ViewIds.common_dialog_top_image) {
           sendResult(1005);
           NBSActionInstrumentation.onClickEventExit();
           return;
       }
       // Any other view sends no result.
       NBSActionInstrumentation.onClickEventExit();
   }

   @Override
   public int getLayoutId() {
      return LayoutRes2.common_dialog_layout_image_content_all_high_vertical;
   }

}
