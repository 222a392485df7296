/*
 * Declares two constant ChannelCreator entries under the "qq-session" key, one for "img" and one
 * for "link", each tied to its own channel class.
 */
package share.qq.channels;

import com.ralsavex.module.share.platform.qq.channel.QQImageChannel;
import com.ralsavex.module.share.platform.qq.channel.QQLinkChannel;

import app.share2.ChannelCreator;

public interface QQChannels {
  ChannelCreator<QQImageChannel> qqImage = new ChannelCreator<>("qq-session", "img", QQImageChannel.class);
  ChannelCreator<QQLinkChannel> qqLink = new ChannelCreator<>("qq-session", "link", QQLinkChannel.class);
}
