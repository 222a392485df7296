/*
 * Declares four constant ChannelCreator entries under the "weibo" key, for "text", "img",
 * "imgText" and "link".
 */
package share.weibo.channels;

import com.ralsavex.module.share.platform.weibo.channel.WeiboImageChannel;
import com.ralsavex.module.share.platform.weibo.channel.WeiboImageWithTextChannel;
import com.ralsavex.module.share.platform.weibo.channel.WeiboLinkChannel;

import app.share2.ChannelCreator;
import app.share.weibo.action.WeiboTextAction;

public interface WeiboChannels {
  /**
   * Text goes through WeiboTextAction from the app action package, while the other three use
   * platform channel classes.
   */
  ChannelCreator<WeiboTextAction> textChannel = new ChannelCreator<>("weibo", "text", WeiboTextAction.class);

  ChannelCreator<WeiboImageChannel> imageChannel = new ChannelCreator<>("weibo", "img", WeiboImageChannel.class);

  /**
   * "imgText" is its own type key, separate from "img", with a dedicated channel class.
   */
  ChannelCreator<WeiboImageWithTextChannel> imageWithTextChannel = new ChannelCreator<>("weibo", "imgText", WeiboImageWithTextChannel.class);

  ChannelCreator<WeiboLinkChannel> linkChannel = new ChannelCreator<>("weibo", "link", WeiboLinkChannel.class);
}
