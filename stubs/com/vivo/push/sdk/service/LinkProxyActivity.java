/*
 * Stand-in for com.vivo.push.sdk.service.LinkProxyActivity (vivo push SDK): the transparent activity
 * the push service starts to wake the app; it has nothing to relay here and closes at once.
 */
package com.vivo.push.sdk.service;

import android.app.Activity;
import android.os.Bundle;

public class LinkProxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
