/*
 * Declares two constant ChannelCreator entries under the "qq-zone" key, for "img" and "link". They
 * use the QQZone channel classes rather than the QQ session ones.
 */
package share.qq.channels;

import com.ralsavex.module.share.platform.qq.channel.QQZoneImageChannel;
import com.ralsavex.module.share.platform.qq.channel.QQZoneLinkChannel;

import app.share2.ChannelCreator;

public interface QQZoneChannels {
  ChannelCreator<QQZoneImageChannel> qqZoneImage = new ChannelCreator<>("qq-zone", "img", QQZoneImageChannel.class);
  ChannelCreator<QQZoneLinkChannel> qqZoneLink = new ChannelCreator<>("qq-zone", "link", QQZoneLinkChannel.class);
}
