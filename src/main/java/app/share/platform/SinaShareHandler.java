/*
 * Shares text and an optional image to Sina Weibo through the image-with-text channel from
 * ShareChannelFactory, with results handed to a WxShareCallback built on this channel. After the
 * hand-off it posts complete to its view and asks the Refreshable remote proxy to refresh.
 */
package app.share.platform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.share.image.ShareImage;
import app.share2.ShareChannelFactory;
import i.b0.g.callback.Refreshable;
import share.weibo.channels.WeiboChannels;

import java.io.File;

public class SinaShareHandler extends ShareChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SinaShareHandler(Context mContext) {
    super(mContext);
  }

  @Override
  public void share(final Activity activity, ShareContent shareParam) {

    if (PatchProxy.proxy(new Object[]{activity, shareParam}, this, changeQuickRedirect, false, 1944, new Class[]{Activity.class, ShareContent.class}, Void.TYPE).isSupported) {
      return;
    }
    // Throws ClassCastException for any other content type; inside shareImpl that becomes a
    // failure message.
    SinaShareParams params = (SinaShareParams) shareParam;
    shareImageWithText(params, activity);
  }

  /**
   * 图文分享到新浪微博
   */
  private void shareImageWithText(SinaShareParams shareParam, Activity activity) {

    if (PatchProxy.proxy(new Object[]{shareParam, activity}, this, changeQuickRedirect, false, 1945, new Class[]{SinaShareParams.class, Activity.class}, Void.TYPE).isSupported) {
      return;
    }
    if (shareParam == null) {
      return;
    }
    ShareImage shareImage = null;
    if (!TextUtils.isEmpty(shareParam.imagePath)) {
      if (shareParam.imagePath.startsWith("http://") || shareParam.imagePath.startsWith("https://")) {
        shareImage = ShareImage.fromUrl(shareParam.imagePath);
      } else {
        shareImage = ShareImage.fromFile(new File(shareParam.imagePath));
      }
    }

    ShareChannelFactory.create(WeiboChannels.imageWithTextChannel)
            .setText(shareParam.getDesc())
            .setImage(shareImage)
            .share(activity, new WxShareCallback(this));

    // Posted right after the hand-off, before the channel reports a result; view must already be
    // set by doShare.
    view.notifyComplete();

    app.remote.RemoteCallerFactory.getInstance().createProxy(Refreshable.class, false).refresh();
  }

  public static class SinaShareParams extends ShareChannel.ShareContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Either a remote URL or a local file path.
     */
    public String imagePath;
  }
}
