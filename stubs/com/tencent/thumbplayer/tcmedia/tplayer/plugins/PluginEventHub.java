/* Stand-in for com.tencent.thumbplayer.tcmedia.tplayer.plugins.PluginEventHub of the Tencent ThumbPlayer SDK: passes player events on to the plugins added to it. */
package com.tencent.thumbplayer.tcmedia.tplayer.plugins;

public interface PluginEventHub extends PluginListener {
    void addListener(PluginListener listener);

    void release();
}
