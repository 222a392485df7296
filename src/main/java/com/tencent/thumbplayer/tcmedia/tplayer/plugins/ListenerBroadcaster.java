/*
 * Fans plugin events out to a copy-on-write list of PluginListener objects. addListener attaches
 * each new listener before storing it, onEvent forwards every event to each stored listener, and
 * release detaches them all and drops the list. After release, both addListener and onEvent do
 * nothing.
 */
package com.tencent.thumbplayer.tcmedia.tplayer.plugins;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerBroadcaster implements PluginEventHub {
    /**
     * Copy-on-write lets onEvent iterate a stable snapshot while addListener or release change the
     * list on another thread.
     */
    private CopyOnWriteArrayList<PluginListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onAttach() {
    }

    @Override
    public void onEvent(int what, int arg1, int arg2, String msg, Object obj) {
        // Reading the field into a local once means that a concurrent release, which nulls the
        // field, cannot cause a null dereference partway through the loop.
        CopyOnWriteArrayList<PluginListener> listeners = this.listeners;
        if (listeners != null) {
            for (PluginListener listener : listeners) {
                if (listener != null) {
                    listener.onEvent(what, arg1, arg2, msg, obj);
                }
            }
        }
    }

    @Override
    public synchronized void addListener(PluginListener listener) {
        CopyOnWriteArrayList<PluginListener> listeners = this.listeners;
        if (listeners == null) {
            return;
        }
        // The contains check makes a second add of the same listener a no-op. onAttach runs before
        // add, so a listener is attached before it can receive any event.
        if (!listeners.contains(listener)) {
            listener.onAttach();
            listeners.add(listener);
        }
    }

    @Override
    public void onDetach() {
    }

    // Detaches every listener; once released, no further listeners are accepted.
    @Override
    public void release() {
        CopyOnWriteArrayList<PluginListener> listeners = this.listeners;
        if (listeners != null) {
            for (PluginListener listener : listeners) {
                if (listener != null) {
                    listener.onDetach();
                }
            }
            this.listeners.clear();
        }

        // With the field null, later onEvent calls are dropped silently.
        this.listeners = null;
    }
}
