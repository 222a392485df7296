/* Stand-in for com.tencent.thumbplayer.tcmedia.tplayer.plugins.PluginListener of the Tencent ThumbPlayer SDK: a player plugin that receives player events. */
package com.tencent.thumbplayer.tcmedia.tplayer.plugins;

public interface PluginListener {
    void onAttach();

    void onDetach();

    void onEvent(int what, int arg1, int arg2, String msg, Object obj);
}
