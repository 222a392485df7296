/*
 * Declares four constant ChannelCreator entries under the "weixin-session" key, one each for
 * "text", "img", "link" and "miniProgram". In the shown code, "miniProgram" appears only here.
 */
package share.wechat.channels;

import com.ralsavex.module.share.platform.wechat.channel.WeChatImageChannel;
import com.ralsavex.module.share.platform.wechat.channel.WeChatLinkChannel;
import com.ralsavex.module.share.platform.wechat.channel.WeChatMiniAppChannel;

import app.share2.ChannelCreator;
import share.wechat.check.WeChatShareDelegate;

public interface WeChatSessionChannels {
  /**
   * The text entry is bound to WeChatShareDelegate from the check package, not to a class from the
   * platform channel package like the others.
   */
  ChannelCreator<WeChatShareDelegate> textChannel = new ChannelCreator<>("weixin-session", "text", WeChatShareDelegate.class);
  ChannelCreator<WeChatImageChannel> imageChannel = new ChannelCreator<>("weixin-session", "img", WeChatImageChannel.class);
  ChannelCreator<WeChatLinkChannel> linkChannel = new ChannelCreator<>("weixin-session", "link", WeChatLinkChannel.class);
  ChannelCreator<WeChatMiniAppChannel> miniAppChannel = new ChannelCreator<>("weixin-session", "miniProgram", WeChatMiniAppChannel.class);
}
