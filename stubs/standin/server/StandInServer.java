/*
 * Stand-in for the app's own servers (its API, config and page hosts), which cannot be had here. It runs on
 * this machine (loopback, a free port) and is reached through the app's own proxy switch (the stored
 * "proxy_key" setting and the system proxy, see app.boot.BootInitializer): plain http requests arrive with
 * their absolute URL, https requests as a CONNECT tunnel that this server ends with a certificate for the
 * requested host, signed by its own authority (the host trusts that authority, as a user-installed CA).
 * What each request gets is decided by StandInApi from what it was sent and what it stored.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class StandInServer {

    /** One request as it reached the server. */
    public static class Exchange {
        public String method;
        public String host;
        public String path;
        public String query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** What a request gets back. */
    public static class Reply {
        public int code = 200;
        public String contentType = "application/json;charset=utf-8";
        public byte[] body = new byte[0];
        public final Map<String, String> headers = new LinkedHashMap<>();

        public static Reply json(String json) {
            Reply reply = new Reply();
            reply.body = json.getBytes(StandardCharsets.UTF_8);
            return reply;
        }
    }

    private final HeldCertificate authority = new HeldCertificate.Builder()
            .certificateAuthority(0).commonName("stand-in authority").build();
    private final Map<String, SSLSocketFactory> hostFactories = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stand-in-server");
        thread.setDaemon(true);
        return thread;
    });
    private final StandInApi api = new StandInApi();
    private ServerSocket serverSocket;

    public StandInApi api() {
        return api;
    }

    /** Starts on a free loopback port and returns it. */
    public int start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    pool.execute(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return serverSocket.getLocalPort();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        pool.shutdownNow();
    }

    /** A trust store (PKCS12, no password) holding this server's authority, for the host to trust. */
    public KeyStore trustStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in", authority.certificate());
        return store;
    }

    private SSLSocketFactory factoryFor(String host) {
        return hostFactories.computeIfAbsent(host, h -> {
            HeldCertificate leaf = new HeldCertificate.Builder()
                    .commonName(h).addSubjectAlternativeName(h).signedBy(authority).build();
            return new HandshakeCertificates.Builder().heldCertificate(leaf).build().sslSocketFactory();
        });
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            Exchange first = read(in, null);
            if (first == null) {
                return;
            }
            if ("CONNECT".equals(first.method)) {
                String host = first.path.substring(0, first.path.lastIndexOf(':'));
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket tls = (SSLSocket) factoryFor(host).createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                loop(tls, tls.getInputStream(), host, null);
            } else {
                loop(s, in, null, first);
            }
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    private void loop(Socket socket, InputStream in, String host, Exchange pending) throws IOException {
        OutputStream out = socket.getOutputStream();
        Exchange exchange = pending != null ? pending : read(in, host);
        while (exchange != null) {
            if (api.drop.test(exchange)) {
                return;
            }
            Reply reply;
            try {
                reply = api.handle(exchange);
            } catch (RuntimeException e) {
                reply = Reply.json("{\"respCode\":-1,\"errMsg\":\"" + e + "\"}");
                reply.code = 500;
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + reply.code + (reply.code / 100 == 2 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + reply.contentType + "\r\n"
                    + "Content-Length: " + reply.body.length + "\r\n");
            reply.headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            head.append("\r\n");
            out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
            out.write(reply.body);
            out.flush();
            if ("close".equalsIgnoreCase(exchange.headers.get("connection"))) {
                return;
            }
            exchange = read(in, host);
        }
    }

    /** Reads one request; host is the tunnel's host, or null when the request line names it. */
    private static Exchange read(InputStream in, String host) throws IOException {
        String line = readLine(in);
        if (line == null || line.isEmpty()) {
            return null;
        }
        String[] parts = line.split(" ");
        Exchange exchange = new Exchange();
        exchange.method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            int colon = header.indexOf(':');
            if (colon > 0) {
                exchange.headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        header.substring(colon + 1).trim());
            }
        }
        if ("CONNECT".equals(exchange.method)) {
            exchange.path = target;
            return exchange;
        }
        URI uri = URI.create(target);
        exchange.host = host != null ? host : uri.getHost() != null ? uri.getHost()
                : exchange.headers.getOrDefault("host", "").replaceFirst(":.*", "");
        exchange.path = uri.getRawPath();
        exchange.query = uri.getRawQuery();
        String length = exchange.headers.get("content-length");
        if (length != null) {
            exchange.body = in.readNBytes(Integer.parseInt(length));
        } else if ("chunked".equalsIgnoreCase(exchange.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readLine(in);
            exchange.body = body.toByteArray();
        }
        return exchange;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }
}
