/*
 * Stand-in for com.fm.openinstall.listener.AppWakeUpListener (OpenInstall SDK).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppWakeUpListener {
    void onWakeUpFinish(AppData appData, Error error);
}
