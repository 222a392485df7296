/*
 * Listener base class whose single callback, quoteMessage, does nothing unless a subclass
 * overrides it.
 */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

public abstract class OnActionListener {
    public void quoteMessage() {
    }
}
