/*
 * Runs the UI side of a share on the handler's thread, keyed on the what codes ShareManager posts:
 * 257 success, 258 cancel, 259 failure, 260 start and 261 complete. Each case reads the manager's
 * shared shareInfo and sharePage, toggles the activity's busy flag and either forwards the event
 * to the page or shows a toast. Success, cancel and failure clear sharePage after use, so later
 * messages no longer reach that page.
 */
package app.share.platform;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.base.share.proxy.ShareInfoProxy;

import app.service.adapter.AppContext;
import app.toast.CustomToast;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import lib.common.util.log.LogUtilsV2;

@NBSInstrumented
public class ShareEventHandler extends Handler {
  public static ChangeQuickRedirect changeQuickRedirect;

  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  private final ShareManager shareManager;

  public ShareEventHandler(ShareManager shareManager) {
    this.shareManager = shareManager;
  }

  @Override
  public void handleMessage(Message msg) {
    NBSRunnableInstrumentation.preRunMethod(this);
    // When a patch handles the message, sufRunMethod is still called so each preRunMethod keeps
    // its matching call.
    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1975, new Class[]{Message.class}, Void.TYPE).isSupported) {
      NBSRunnableInstrumentation.sufRunMethod(this);
      return;
    }


    // Stays null unless the route-service check below returns true; it is only used for the
    // success toast.
    String toastText = null;
    switch (msg.what) {
      case 257: /* 分享成功 */
        clearBusy(shareManager);

        // 无 sharePage 时总是提示；有 sharePage 时按 shareInfo 的设置决定是否提示
        boolean showToast = true;
        // With a page set, the page gets the success and shareInfo decides the toast:
        // showSuccessToast true with no patch gives true, while showSuccessToast false or a null
        // shareInfo gives false. Without a page the toast is always shown.
        if (shareManager.sharePage != null) {
          shareManager.sharePage.onShareSuccess(shareManager.shareInfo);
          shareManager.sharePage = null;
          showToast = false;
          ShareInfoProxy shareInfo = shareManager.shareInfo;
          if (shareInfo != null) {
            showToast = false;
            if (shareInfo.showSuccessToast) {
              // A patch that supports this call decides through its boolean result; otherwise the
              // toast is shown.
              PatchProxyResult result = PatchProxy.proxy(new Object[0], shareInfo, ShareInfoProxy.changeQuickRedirect, false, 2191, new Class[0], boolean.class);
              showToast = !result.isSupported || ((Boolean) result.result).booleanValue();
            }
          }
        }
        if (showToast) {
          if (AppContext.getRouteService().isEmpty(null, false)) {
            toastText = "分享成功";
          }
          CustomToast toast = ToastUtils.makeAppText(toastText, ToastStyle.successStyle);
          synchronized (toast) {
            // The success toast appears after a 300 ms delay unless a patch takes over the call.
            if (!PatchProxy.proxy(new Object[0], toast, CustomToast.changeQuickRedirect, false, 29311, new Class[0], Void.TYPE).isSupported) {
              toast.showDelayed(300L);
            }
          }
        }

        // Records whether the success toast was shown.
        LogUtilsV2.log(String.format("shareSuccess showToast=%s", showToast));
        break;
      case 258: /* 分享取消 */
        // 清空setOnBusy
        clearBusy(shareManager);
        if (shareManager.sharePage != null) {
          shareManager.sharePage.onShareCancel(shareManager.shareInfo);
          shareManager.sharePage = null;
        }

        // The cancel toast is shown whether or not a page was notified.
        ToastUtils.makeAppText("分享取消", ToastStyle.defaultStyle).showNow();
        break;
      case 261: /* 分享结束 */
        // 清空setOnBusy
        clearBusy(shareManager);
        // Complete does not clear sharePage, so a success, cancel or failure posted later can
        // still reach the same page.
        if (shareManager.sharePage != null) {
          shareManager.sharePage.onShareComplete(shareManager.shareInfo);
        }

        break;
      case 259: /* 分享失败 */
        // 清空setOnBusy
        clearBusy(shareManager);
        String text = "分享失败";
        // msg.obj is a String only when notifyFailure received non-empty text; otherwise the
        // default text is kept.
        if (msg.obj instanceof String) {
          text = (String) msg.obj;
        }
        // The failure text goes to the waiting page if there is one, else to a toast.
        if (shareManager.sharePage != null) {
          shareManager.sharePage.showShareText(shareManager.shareInfo, text);
          shareManager.sharePage = null;
        } else {
          ToastUtils.makeAppText(text, ToastStyle.legacyStyle).showNow();
        }
        break;
      case 260: /* 分享开始 */

        // Only start sets the busy flag; every other case clears it first.
        setBusy(shareManager);

        if (shareManager.sharePage != null) {
          shareManager.sharePage.onShareStart(shareManager.shareInfo);
        }

        break;
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }

  /**
   * Both the static and the instance patch hooks are checked, then shareInfo, activityRef and its
   * referent are each null-checked, so a collected activity is skipped.
   */
  private static void setBusy(ShareManager shareManager) {
    if (PatchProxy.proxy(new Object[]{shareManager}, null, ShareManager.changeQuickRedirect, true, 1969, new Class[]{ShareManager.class}, Void.TYPE).isSupported) {
      return;
    }
    if (PatchProxy.proxy(new Object[0], shareManager, ShareManager.changeQuickRedirect, false, 1967, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (shareManager.shareInfo != null && shareManager.shareInfo.activityRef != null && shareManager.shareInfo.activityRef.get() != null) {
      shareManager.shareInfo.activityRef.get().setOnBusy(true);
    }
  }

  /**
   * Expects shareManager.shareInfo to be non-null, which holds once doShare has stored it before
   * posting any message.
   */
  private static void clearBusy(ShareManager shareManager) {
    if (PatchProxy.proxy(new Object[]{shareManager}, null, ShareManager.changeQuickRedirect, true, 1970, new Class[]{ShareManager.class}, Void.TYPE).isSupported) {
      return;
    }
    if (PatchProxy.proxy(new Object[0], shareManager, ShareManager.changeQuickRedirect, false, 1968, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (shareManager.shareInfo.activityRef != null && shareManager.shareInfo.activityRef.get() != null) {
      shareManager.shareInfo.activityRef.get().setOnBusy(false);
    }
  }
}
