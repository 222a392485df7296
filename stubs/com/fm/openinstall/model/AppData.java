/*
 * Stand-in for com.fm.openinstall.model.AppData (OpenInstall SDK, not served by any registry): the
 * install or wake-up parameters: the channel code and the custom data (a JSON text).
 */
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    public String getChannel() { return channel; }
    public String getData() { return data; }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
