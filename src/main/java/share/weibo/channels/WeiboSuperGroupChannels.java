/*
 * Mirrors the four Weibo type keys, "text", "img", "imgText" and "link", under the
 * "weibo-superGroup" key. Each entry is bound to the Sg-prefixed channel classes.
 */
package share.weibo.channels;

import com.ralsavex.module.share.platform.weibo.channel.WeiboSgImageChannel;
import com.ralsavex.module.share.platform.weibo.channel.WeiboSgImageWithTextChannel;
import com.ralsavex.module.share.platform.weibo.channel.WeiboSgLinkChannel;

import app.share2.ChannelCreator;
import app.share.weibo.action.WeiboSuperGroupAction;

public interface WeiboSuperGroupChannels {
  /**
   * As in WeiboChannels, text uses an action class, WeiboSuperGroupAction, rather than a platform
   * channel class.
   */
  ChannelCreator<WeiboSuperGroupAction> textChannel = new ChannelCreator<>("weibo-superGroup", "text", WeiboSuperGroupAction.class);
  ChannelCreator<WeiboSgImageChannel> imageChannel = new ChannelCreator<>("weibo-superGroup", "img", WeiboSgImageChannel.class);
  ChannelCreator<WeiboSgImageWithTextChannel> imageWithTextChannel = new ChannelCreator<>("weibo-superGroup", "imgText", WeiboSgImageWithTextChannel.class);
  ChannelCreator<WeiboSgLinkChannel> linkChannel = new ChannelCreator<>("weibo-superGroup", "link", WeiboSgLinkChannel.class);
}
