/*
 * Defines the contract for an in-app message view: render builds the view for a message, show
 * displays it on an activity, and close removes it.
 */
package com.mob.pushsdk.fullscreen;

import android.app.Activity;
import android.view.View;

import com.mob.pushsdk.MobPushInAppMessage;

public interface InAppMessageView {

    void render(Activity activity, MobPushInAppMessage queueMessage) throws Throwable;

    View getView();

    void show(Activity activity, MobPushInAppMessage queueMessage);

    void close(boolean isManual);
}
