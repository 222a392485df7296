package com.ralsavex.zennolio.event;

import app.common.account.base.event.LoginCallback;

/**
 * The login result event of a web page's login call.
 */
public class WebviewLoginEvent extends LoginCallback {
}
