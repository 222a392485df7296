/*
 * Fans one OkHttp EventListener out to many: DispatchingEventListener is the single listener
 * handed to OkHttp, and each callback it receives is forwarded synchronously, on the thread that
 * raised it, to each EventListener in the enclosing instance's listeners list, in list order. A
 * shared instance lives in InstanceHolder, and callers register interest by adding to that
 * instance's listeners. Every override follows the same steps: it offers the call to the Robust
 * redirect and stops if the redirect handles it, then runs the base EventListener method, then
 * loops over the list. Because events pass straight through, each listener sees them in the order
 * OkHttp emits them.
 */
package net.quarofen;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多代理类
 */
public class MultiEventListener {
    /**
     * Redirect slot for MultiEventListener's own methods; EventListenerInitializer passes it to
     * PatchProxy when resolving the shared instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot. Listeners added or removed on
     * another thread while an event is being forwarded cause no exception and take part only from
     * the next event. Every add or remove copies the backing array. Duplicates are kept, so a
     * listener added twice gets every event twice. With an empty list, only the super call runs.
     * The field is public and not final, so replacing the list changes what every later dispatch
     * iterates.
     */
    public CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One dispatcher per MultiEventListener. Being an inner class, it reads this instance's
     * listeners on every event, so it is the object to register with OkHttp rather than the
     * individual listeners.
     */
    public DispatchingEventListener dispatcher = new DispatchingEventListener();

    /**
     * Public, so instances besides the holder's can be created; each gets its own list and
     * dispatcher, and only the holder's is wired by EventListenerInitializer.
     */
    public MultiEventListener() {
    }

    /**
     * Lazy-holder singleton: instance is built when InstanceHolder is first initialised, which the
     * JVM does once and thread-safely, so no locking is needed.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Final, so the shared object never changes, though its listeners field can.
         */
        public static final MultiEventListener instance = new MultiEventListener();
    }

    // 事件分发
    public class DispatchingEventListener extends EventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void callStart(Call call) {
            // If the redirect reports isSupported, it has handled the event, and neither the base
            // method nor any registered listener runs; every override below repeats this guard.
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22432, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.callStart(call);
            // Forwarding is synchronous, so a slow listener delays OkHttp's calling thread. An
            // exception thrown by one listener ends the loop: later listeners miss the event, and
            // the exception propagates into OkHttp.
            for (EventListener listener : listeners) {
                listener.callStart(call);
            }
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            if (PatchProxy.proxy(new Object[]{call, domainName}, this, changeQuickRedirect, false, 22433,
                    new Class[]{Call.class, String.class}, void.class).isSupported) {
                return;
            }
            super.dnsStart(call, domainName);
            for (EventListener listener : listeners) {
                listener.dnsStart(call, domainName);
            }
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            if (PatchProxy.proxy(new Object[]{call, domainName, inetAddressList}, this, changeQuickRedirect, false, 22434,
                    new Class[]{Call.class, String.class, List.class}, void.class).isSupported) {
                return;
            }
            super.dnsEnd(call, domainName, inetAddressList);
            for (EventListener listener : listeners) {
                // The same inetAddressList object goes to every listener, so later listeners see
                // any change an earlier one makes to it.
                listener.dnsEnd(call, domainName, inetAddressList);
            }
        }

        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            if (PatchProxy.proxy(new Object[]{call, inetSocketAddress, proxy}, this, changeQuickRedirect, false, 22435,
                    new Class[]{Call.class, InetSocketAddress.class, Proxy.class}, void.class).isSupported) {
                return;
            }
            super.connectStart(call, inetSocketAddress, proxy);
            for (EventListener listener : listeners) {
                listener.connectStart(call, inetSocketAddress, proxy);
            }
        }

        @Override
        public void secureConnectStart(Call call) {
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22436, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.secureConnectStart(call);
            for (EventListener listener : listeners) {
                listener.secureConnectStart(call);
            }
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            if (PatchProxy.proxy(new Object[]{call, handshake}, this, changeQuickRedirect, false, 22437,
                    new Class[]{Call.class, Handshake.class}, void.class).isSupported) {
                return;
            }
            super.secureConnectEnd(call, handshake);
            for (EventListener listener : listeners) {
                listener.secureConnectEnd(call, handshake);
            }
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            if (PatchProxy.proxy(new Object[]{call, inetSocketAddress, proxy, protocol}, this, changeQuickRedirect, false, 22438,
                    new Class[]{Call.class, InetSocketAddress.class, Proxy.class, Protocol.class}, void.class).isSupported) {
                return;
            }
            super.connectEnd(call, inetSocketAddress, proxy, protocol);
            for (EventListener listener : listeners) {
                listener.connectEnd(call, inetSocketAddress, proxy, protocol);
            }
        }

        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            if (PatchProxy.proxy(new Object[]{call, inetSocketAddress, proxy, protocol, ioe}, this, changeQuickRedirect, false,
                    22439,
                    new Class[]{Call.class, InetSocketAddress.class, Proxy.class, Protocol.class, IOException.class},
                    void.class).isSupported) {
                return;
            }
            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            for (EventListener listener : listeners) {
                // Every listener receives the same IOException object; if one listener throws
                // here, the listeners after it never learn of the failure.
                listener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            }
        }

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            if (PatchProxy.proxy(new Object[]{call, connection}, this, changeQuickRedirect, false, 22440,
                    new Class[]{Call.class, Connection.class}, void.class).isSupported) {
                return;
            }
            super.connectionAcquired(call, connection);
            for (EventListener listener : listeners) {
                // connectionAcquired and connectionReleased forward the Connection object
                // unchanged, so a listener can pair the two events by identity.
                listener.connectionAcquired(call, connection);
            }
        }

        @Override
        public void connectionReleased(Call call, Connection connection) {
            if (PatchProxy.proxy(new Object[]{call, connection}, this, changeQuickRedirect, false, 22441,
                    new Class[]{Call.class, Connection.class}, void.class).isSupported) {
                return;
            }
            super.connectionReleased(call, connection);
            for (EventListener listener : listeners) {
                listener.connectionReleased(call, connection);
            }
        }

        @Override
        public void requestHeadersStart(Call call) {
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22442, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.requestHeadersStart(call);
            for (EventListener listener : listeners) {
                listener.requestHeadersStart(call);
            }
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            if (PatchProxy.proxy(new Object[]{call, request}, this, changeQuickRedirect, false, 22443,
                    new Class[]{Call.class, Request.class}, void.class).isSupported) {
                return;
            }
            super.requestHeadersEnd(call, request);
            for (EventListener listener : listeners) {
                listener.requestHeadersEnd(call, request);
            }
        }

        @Override
        public void requestBodyStart(Call call) {
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22444, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.requestBodyStart(call);
            for (EventListener listener : listeners) {
                listener.requestBodyStart(call);
            }
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            // byteCount is boxed to Long to fit the Object[] argument array, while the Class[]
            // entry names primitive long so the redirect matches the real signature.
            if (PatchProxy.proxy(new Object[]{call, new Long(byteCount)}, this, changeQuickRedirect, false, 22445,
                    new Class[]{Call.class, long.class}, void.class).isSupported) {
                return;
            }
            super.requestBodyEnd(call, byteCount);
            for (EventListener listener : listeners) {
                listener.requestBodyEnd(call, byteCount);
            }
        }

        @Override
        public void responseHeadersStart(Call call) {
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22446, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.responseHeadersStart(call);
            for (EventListener listener : listeners) {
                listener.responseHeadersStart(call);
            }
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 22447,
                    new Class[]{Call.class, Response.class}, void.class).isSupported) {
                return;
            }
            super.responseHeadersEnd(call, response);
            for (EventListener listener : listeners) {
                listener.responseHeadersEnd(call, response);
            }
        }

        @Override
        public void responseBodyStart(Call call) {
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22448, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.responseBodyStart(call);
            for (EventListener listener : listeners) {
                listener.responseBodyStart(call);
            }
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            // Same boxing of byteCount as in requestBodyEnd.
            if (PatchProxy.proxy(new Object[]{call, new Long(byteCount)}, this, changeQuickRedirect, false, 22449,
                    new Class[]{Call.class, long.class}, void.class).isSupported) {
                return;
            }
            super.responseBodyEnd(call, byteCount);
            for (EventListener listener : listeners) {
                listener.responseBodyEnd(call, byteCount);
            }
        }

        @Override
        public void callEnd(Call call) {
            if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 22450, new Class[]{Call.class},
                    void.class).isSupported) {
                return;
            }
            super.callEnd(call);
            for (EventListener listener : listeners) {
                // The dispatcher keeps no per-call state, so it neither checks nor enforces that
                // only one of callEnd and callFailed arrives for a Call; each is forwarded on its
                // own.
                listener.callEnd(call);
            }
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            if (PatchProxy.proxy(new Object[]{call, ioe}, this, changeQuickRedirect, false, 22451,
                    new Class[]{Call.class, IOException.class}, void.class).isSupported) {
                return;
            }
            // super runs before the loop here too, so the base hook always sees the failure, even
            // if a listener then throws.
            super.callFailed(call, ioe);
            for (EventListener listener : listeners) {
                listener.callFailed(call, ioe);
            }
        }


    }
}
