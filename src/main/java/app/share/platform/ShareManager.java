/*
 * Coordinates one share at a time from a lazily created singleton. The static share validates the
 * request, creates the instance once and calls doShare, which stores shareInfo and sharePage for
 * ShareEventHandler and ShareRequestCallback to read, picks a cached or new ShareChannel for the
 * platform and makes itself that channel's view. shareImpl posts start, then either shortens the
 * text through a tiny-URL request for the two Weibo platforms or shares directly. The notify
 * methods post what codes, so visible effects run later on the handler's thread.
 */
package app.share.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.share.model.SharePlatform;
import com.ralsavex.base.share.proxy.ShareInfoProxy;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.interfaces.ICancellable;

import app.request.TinyUrlRequest;
import app.service.adapter.AppContext;
import app.share.base.ShareHandler;

import java.util.HashMap;
import java.util.Map;

public class ShareManager implements ShareView {
  public static ChangeQuickRedirect changeQuickRedirect;


  /**
   * Built in a field initializer, so it binds to the Looper of the thread constructing the
   * manager, and that thread needs a Looper.
   */
  public Handler handler = new ShareEventHandler(this);
  public Context context;
  public ShareInfoProxy shareInfo;
  public ShareHandler sharePage;
  /**
   * One channel per platform, reused across shares; each use re-points its view at this manager.
   */
  public Map<SharePlatform, ShareChannel> handlers;

  /**
   * Volatile so the double-checked creation in initShareComponent publishes a fully built
   * instance.
   */
  public static volatile ShareManager instance;

  public ShareManager(Context context) {
    this.context = context;
    handlers = new HashMap<>();
  }

  /**
   * 开始分享的入口
   */
  public static void share(final ShareInfoProxy shareInfo, ShareHandler sharePage) {

    if (PatchProxy.proxy(new Object[]{shareInfo, sharePage}, null, changeQuickRedirect, true, 1955, new Class[]{ShareInfoProxy.class, ShareHandler.class}, Void.TYPE).isSupported) {
      return;
    }
    // Any missing piece aborts; the error text is shown only when the page itself is present.
    if (shareInfo == null || shareInfo.activityRef == null || shareInfo.activityRef.get() == null || sharePage == null) {
      if (sharePage != null) {
        sharePage.showShareText(shareInfo, "参数错误");
      }
      return;
    }
    if (AppContext.getRouteService().startsWithOption(shareInfo.url, false)) {
      AppContext.getAuthService().report("ZZShare", "shareInfo未设置sharePage");
    }
    // Uses the base service context; only the first call creates the instance, so contexts from
    // later calls are not used.
    Context context = AppContext.getBaseService().getContext();

    initShareComponent(context);

    // initShareComponent can be taken over by a patch, which may leave instance null.
    if (instance == null) {
      sharePage.showShareText(shareInfo, "分享组件未初始化");
      return;
    }

    instance.doShare(shareInfo, sharePage);
  }

  /**
   * 初始化分享组件
   */
  private static void initShareComponent(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1954, new Class[]{Context.class}, Void.TYPE).isSupported) {
      return;
    }
    /* 防止重复初始化 */
    if (instance == null) {
      synchronized (ShareManager.class) {
        if (instance == null) {
          instance = new ShareManager(context);
        }
      }
    }
  }

  /**
   * 分享
   */
  public void doShare(final ShareInfoProxy shareInfo, ShareHandler sharePage) {
    if (PatchProxy.proxy(new Object[]{shareInfo, sharePage}, this, changeQuickRedirect, false, 1956, new Class[]{ShareInfoProxy.class, ShareHandler.class}, Void.TYPE).isSupported) {
      return;
    }
    this.shareInfo = shareInfo;
    this.sharePage = sharePage;
    SharePlatform platform = shareInfo.sharePlatform;
    // shareInfo and sharePage are already stored, so the failure posted when no channel can be
    // made still reaches the page.
    ShareChannel shareHandler = handlers.get(platform);
    if (shareHandler == null) {
      shareHandler = ShareConfig.createShareHandler(context, platform);
    }

    if (shareHandler != null) {
      handlers.put(platform, shareHandler);
      shareHandler.view = this;
      shareImpl(shareInfo, shareHandler);
    } else {
      notifyFailure("分享组件初始化失败");
    }
  }

  /**
   * 分享入口实现
   */
  private void shareImpl(final ShareInfoProxy shareInfo, ShareChannel shareHandler) {

    // Start is posted first, so the handler processes it before any failure or complete posted
    // later. A thrown exception becomes a failure, and a null message falls back to the default
    // text.
    try {
      onShareStart();
      shareInfo.appendFromTag();
      // Sina Weibo and supergroup shares with non-empty text go through the tiny-URL request,
      // whose callback performs the share; the business type is "weiBo" only for the supergroup.
      if ((shareInfo.sharePlatform == SharePlatform.SINA_WEIBO || shareInfo.sharePlatform == SharePlatform.WEIBO_SUPERGROUP) && !TextUtils.isEmpty(shareInfo.getText())) {
        ICancellable cancelable = null;
        // The request uses the top activity's cancellable when that activity is a BaseActivity,
        // else null.
        if (AppContext.getBaseService().getTopActivity() instanceof BaseActivity) {
          cancelable = ((BaseActivity) AppContext.getBaseService().getTopActivity()).getCancellable();
        }
        String businessType = "";
        if (shareInfo.sharePlatform == SharePlatform.WEIBO_SUPERGROUP) {
          businessType = "weiBo";
        }

        FormRequestEntity.get().addReqParamInfo(TinyUrlRequest.class).setUrl(shareInfo.getText()).setBusinessType(businessType).send(cancelable, new ShareRequestCallback(this, shareInfo, shareHandler));
      } else {
        shareHandler.share(shareInfo.activityRef.get(), shareInfo.buildPlatformParams());
      }
    } catch (Exception e) {
      notifyFailure(e.getMessage());
    }
  }

  @Override
  public void cancelShare() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1965, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    Message msg = handler.obtainMessage();
    msg.what = 258;
    msg.sendToTarget();
  }

  @Override
  public void notifySuccess() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1963, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The success message is queued, while tracking runs at once on the calling thread.
    Message msg = handler.obtainMessage();
    msg.what = 257;
    msg.sendToTarget();

    onShareSuccess();
  }

  @Override
  public void notifyFailure(String text) {
    if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1964, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    Message msg = handler.obtainMessage();
    msg.what = 259;
    // Empty or null text leaves obj unset, so the handler uses its default failure text.
    if(!TextUtils.isEmpty(text)){
      msg.obj = text;
    }
    msg.sendToTarget();
  }

  @Override
  public void notifyComplete() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1962, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    Message msg = handler.obtainMessage();
    msg.what = 261;
    msg.sendToTarget();
  }

  protected void onShareStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1961, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    Message msg = handler.obtainMessage();
    msg.what = 260;
    msg.sendToTarget();
  }

  protected void onShareSuccess() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1966, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Tracking keys off the enum ordinal: ordinals 0 to 4 each map to one logger key and other
    // platforms are not tracked, so reordering SharePlatform changes which key is logged.
    switch (shareInfo.sharePlatform.ordinal()) {
      case 0:
        ShareTracker.trackShareEvent("PAGESUCCESSSHARE", "SUCCESSSHARELOGGERKEYPENGYOUQUAN", shareInfo);
        break;
      case 1:
        ShareTracker.trackShareEvent("PAGESUCCESSSHARE", "SUCCESSSHARELOGGERKEYWEIXIN", shareInfo);
        break;
      case 2:
        ShareTracker.trackShareEvent("PAGESUCCESSSHARE", "SUCCESSSHARELOGGERKEYSINA", shareInfo);
        break;
      case 3:
        ShareTracker.trackShareEvent("PAGESUCCESSSHARE", "SUCCESSSHARELOGGERKEYZONE", shareInfo);
        break;
      case 4:
        ShareTracker.trackShareEvent("PAGESUCCESSSHARE", "SUCCESSSHARELOGGERKEYQQ", shareInfo);
        break;
    }
  }
}
