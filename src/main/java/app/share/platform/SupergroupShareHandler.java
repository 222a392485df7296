/*
 * Shares text, a description and an optional image to a Weibo supergroup through the supergroup
 * image-with-text channel. Outcomes go through ShareCallbackListener to this channel's view, and
 * complete is posted right after the hand-off, followed by a refresh through the Refreshable
 * remote proxy.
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
import share.weibo.channels.WeiboSuperGroupChannels;

import java.io.File;

public class SupergroupShareHandler extends ShareChannel {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SupergroupShareHandler(Context mContext) {
    super(mContext);
  }

  @Override
  public void share(final Activity activity, ShareContent shareParam) {

    if (PatchProxy.proxy(new Object[]{activity, shareParam}, this, changeQuickRedirect, false, 1949, new Class[]{Activity.class, ShareContent.class}, Void.TYPE).isSupported) {
      return;
    }
    // Any other content type throws here; inside shareImpl that becomes a failure message.
    SupergroupShareParams params = (SupergroupShareParams) shareParam;
    shareImageWithText(params, activity);
  }

  /**
   * 图文分享到微博超话
   */
  private void shareImageWithText(SupergroupShareParams shareParam, Activity activity) {

    if (PatchProxy.proxy(new Object[]{shareParam, activity}, this, changeQuickRedirect, false, 1950, new Class[]{SupergroupShareParams.class, Activity.class}, Void.TYPE).isSupported) {
      return;
    }
    if (shareParam == null) {
      return;
    }
    ShareImage shareImage = null;
    // Same image rule as the Sina channel: an http or https prefix means a remote URL, any other
    // non-empty path a local file, and an empty path means no image.
    if (!TextUtils.isEmpty(shareParam.imagePath)) {
      if (shareParam.imagePath.startsWith("http://") || shareParam.imagePath.startsWith("https://")) {
        shareImage = ShareImage.fromUrl(shareParam.imagePath);
      } else {
        shareImage = ShareImage.fromFile(new File(shareParam.imagePath));
      }
    }

    // Description is set in addition to the text; the listener reads this channel's view when
    // results arrive, so view must stay set until then.
    ShareChannelFactory.create(WeiboSuperGroupChannels.imageWithTextChannel)
            .setDescription(shareParam.description)
            .setText(shareParam.getDesc())
            .setImage(shareImage)
            .share(activity, new ShareCallbackListener(this));

    // Posted before the listener reports a result; the handler keeps the page so that result still
    // reaches it.
    view.notifyComplete();

    app.remote.RemoteCallerFactory.getInstance().createProxy(Refreshable.class, false).refresh();
  }

  public static class SupergroupShareParams extends ShareChannel.ShareContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imagePath;
    public String description;
  }
}
