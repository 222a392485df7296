/*
 * Declares the "text", "img" and "link" ChannelCreator entries under the "weixin-timeline" key,
 * using the same classes as the session entries. Because the field names match
 * WeChatSessionChannels, code using both must qualify each field by its interface.
 */
package share.wechat.channels;

import com.ralsavex.module.share.platform.wechat.channel.WeChatImageChannel;
import com.ralsavex.module.share.platform.wechat.channel.WeChatLinkChannel;

import app.share2.ChannelCreator;
import share.wechat.check.WeChatShareDelegate;

public interface WeChatTimelineChannels {
  ChannelCreator<WeChatShareDelegate> textChannel = new ChannelCreator<>("weixin-timeline", "text", WeChatShareDelegate.class);
  ChannelCreator<WeChatImageChannel> imageChannel = new ChannelCreator<>("weixin-timeline", "img", WeChatImageChannel.class);
  ChannelCreator<WeChatLinkChannel> linkChannel = new ChannelCreator<>("weixin-timeline", "link", WeChatLinkChannel.class);
}
