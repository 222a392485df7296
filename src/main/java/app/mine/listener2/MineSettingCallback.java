/*
 * Adapts a one-value callback to the setting fragment: each accepted value is cast to Boolean and
 * passed to onProxyConfirmed.
 */
package app.mine.listener2;

import com.ralsavex.zennolio.business.mine.fragment.MineSettingFragment;

import app.callback.ValueCallback2;

public final class MineSettingCallback implements ValueCallback2 {
    public final MineSettingFragment fragment;

    public MineSettingCallback(MineSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        // The value must be a Boolean for this cast to succeed.
        fragment.onProxyConfirmed((Boolean) o);
    }
}
