/*
 * Finishes a Weibo share once the tiny-URL request returns. On success it swaps in the shortened
 * URL when one came back and shares with rebuilt params, but only for Sina or supergroup params.
 * On error or failure it copies the unshortened text to the clipboard and shares with the params
 * as they stand. Activity and params come from the manager's current shareInfo, while the
 * clipboard text and URL update use the shareInfo captured when the request was sent.
 */
package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;

import app.service.adapter.AppContext;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.share.proxy.ShareInfoProxy;
import com.ralsavex.base.share.vo.LongToTinyValueVo;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;

import java.lang.ref.WeakReference;

public class ShareRequestCallback implements IReqWithEntityCaller {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final ShareManager manager;

  public final ShareInfoProxy shareInfo;

  public final ShareChannel platformHandler;

  public ShareRequestCallback(ShareManager manager, ShareInfoProxy shareInfo, ShareChannel platformHandler) {
    this.manager = manager;
    this.shareInfo = shareInfo;
    this.platformHandler = platformHandler;
  }

  @Override
  public void onError(ReqError reqError, IRequestEntity requestEntity) {
    if (PatchProxy.proxy(new Object[]{reqError, requestEntity}, this, changeQuickRedirect, false, 1973, new Class[]{ReqError.class, IRequestEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    // Copies the full text through the legacy android.text ClipboardManager before sharing.
    ClipboardManager mClipboardManager = (ClipboardManager) AppContext.getBaseService().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    mClipboardManager.setText(shareInfo.getText());
    WeakReference<BaseActivity> weakReference = manager.shareInfo.activityRef;
    // A non-null reference can still hold a collected activity; a null activity is passed to the
    // channel as is.
    if (weakReference != null) {
      Activity activity = weakReference.get();
      ShareChannel.ShareContent shareParam = manager.shareInfo.buildPlatformParams();
      platformHandler.share(activity, shareParam);
    }

  }

  @Override
  public void onFail(ResponseErrorEntity responseErrorEntity, IRequestEntity requestEntity) {
    if (PatchProxy.proxy(new Object[]{responseErrorEntity, requestEntity}, this, changeQuickRedirect, false, 1972, new Class[]{ResponseErrorEntity.class, IRequestEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    ClipboardManager mClipboardManager = (ClipboardManager) AppContext.getBaseService().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // Same clipboard-and-share fallback as onError.
    mClipboardManager.setText(shareInfo.getText());
    WeakReference<BaseActivity> weakReference = manager.shareInfo.activityRef;
    if (weakReference != null) {
      Activity activity = weakReference.get();
      ShareChannel.ShareContent shareParam = manager.shareInfo.buildPlatformParams();
      platformHandler.share(activity, shareParam);
    }
  }

  @Override
  public void onSuccess(Object o, IRequestEntity requestEntity) {
    if (PatchProxy.proxy(new Object[]{o, requestEntity}, this, changeQuickRedirect, false, 1974, new Class[]{Object.class, IRequestEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    // The cast throws for any other result type; a null result passes through, and the share goes
    // ahead with the unshortened URL.
    LongToTinyValueVo tinyUrlVo = (LongToTinyValueVo) o;
    onSuccess(tinyUrlVo, requestEntity);
  }

  public void onSuccess(LongToTinyValueVo tinyUrlVo, IRequestEntity requestEntity) {
    if (PatchProxy.proxy(new Object[]{tinyUrlVo, requestEntity}, this, changeQuickRedirect, false, 1971, new Class[]{LongToTinyValueVo.class, IRequestEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    // Params are rebuilt for each check and again for sharing; for any other params type nothing
    // is shared and no message is posted.
    if (manager.shareInfo.buildPlatformParams() instanceof SinaShareHandler.SinaShareParams
            || manager.shareInfo.buildPlatformParams() instanceof SupergroupShareHandler.SupergroupShareParams) {
      if (tinyUrlVo != null && tinyUrlVo.getUrl() != null) {
        // Set before the params are rebuilt below, so the rebuild sees the updated shareInfo.
        shareInfo.setShareUrl(tinyUrlVo.getUrl());
      }
      WeakReference<BaseActivity> weakReference = manager.shareInfo.activityRef;
      if (weakReference != null) {
        Activity activity = weakReference.get();
        ShareChannel.ShareContent shareParam = manager.shareInfo.buildPlatformParams();
        platformHandler.share(activity, shareParam);
      }
    }
  }
}
