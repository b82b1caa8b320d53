// Stand-in for the sites the app reads, which no machine here reaches: www.websro.com.br,
// www.buscacep.correios.com.br, publisher.example, and ws.correios.com.br and play.google.com
// (https). It is an HTTP proxy on 127.0.0.1: the app's HTTP clients reach it through the JVM's
// proxy properties (useAsProxy), sending absolute URIs for http and CONNECT for https, after which
// it speaks TLS with a key it makes itself at start; the JVM's trust store is then that key's
// certificate, so certificate and host checks pass for these names. What each site answers is in
// Sites.java.
package standin;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServers {

    /** Set once the proxy runs; shared by every class loader of the JVM (Robolectric's sandbox too). */
    public static final String PORT_PROPERTY = "standin.running.port";
    private static final char[] PASSWORD = "standin".toCharArray();

    private StandInServers() {
    }

    /** Starts the proxy on a free port of 127.0.0.1, or returns the port of the one already running. */
    public static int start() {
        return start(0);
    }

    static int start(int port) {
        synchronized (System.getProperties()) {
            String running = System.getProperty(PORT_PROPERTY);
            if (running != null) {
                return Integer.parseInt(running);
            }
            try {
                SSLContext tls = makeTls();
                ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
                Thread accept = new Thread(() -> acceptLoop(server, tls), "standin-accept");
                accept.setDaemon(true);
                accept.start();
                System.setProperty(PORT_PROPERTY, String.valueOf(server.getLocalPort()));
                return server.getLocalPort();
            } catch (Exception e) {
                throw new UncheckedIOException(new IOException("stand-in servers did not start", e));
            }
        }
    }

    /** Points java.net (and so jsoup, OkHttp and Retrofit) at the proxy for http and https. */
    public static void useAsProxy(int port) {
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /** Runs the stand-ins alone: first argument the port (default 8089). */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in servers: proxy on 127.0.0.1:" + port
                + ", data in " + Sites.dataDir().toAbsolutePath());
        Thread.currentThread().join();
    }

    /**
     * A key pair and self-signed certificate made by the JDK's keytool into a temporary PKCS12 file;
     * the certificate alone goes to a second one, which becomes the JVM's trust store.
     */
    private static SSLContext makeTls() {
        File store = null;
        try {
            store = Files.createTempDirectory("standin").resolve("standin.p12").toFile();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=play.google.com, O=Stand-in",
                    "-ext", "SAN=dns:play.google.com,dns:ws.correios.com.br", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin")
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store.toPath())) {
                keys.load(in, PASSWORD);
            }
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("standin", keys.getCertificate("standin"));
            File trust = File.createTempFile("standin-trust", ".p12");
            trust.deleteOnExit();
            try (OutputStream out = Files.newOutputStream(trust.toPath())) {
                trusted.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in: no TLS key", e);
        } finally {
            if (store != null) {
                store.delete();
                store.getParentFile().delete();
            }
        }
    }

    private static void acceptLoop(ServerSocket server, SSLContext tls) {
        while (true) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket, tls), "standin-" + socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                System.err.println("stand-in: accept failed: " + e);
            }
        }
    }

    /** One connection: one request (or a CONNECT and then one request inside TLS), then close. */
    private static void serve(Socket socket, SSLContext tls) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            Request request = Request.read(s.getInputStream(), null);
            if (request == null) {
                return;
            }
            if (request.method.equals("CONNECT")) {
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                out.flush();
                String host = request.target.replaceFirst(":\\d+$", "");
                // Every tunnel gets the one certificate, whose names are only play.google.com and
                // ws.correios.com.br. A CONNECT to any other https host fails the client's host
                // check, unlike a real site, whose own certificate matches it.
                try (SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, 443, false)) {
                    ssl.setUseClientMode(false);
                    Request inner = Request.read(ssl.getInputStream(), host);
                    if (inner != null) {
                        respond(ssl.getOutputStream(), inner);
                    }
                }
            } else {
                respond(s.getOutputStream(), request);
            }
        } catch (Exception e) {
            System.err.println("stand-in: " + e);
        }
    }

    private static void respond(OutputStream out, Request request) throws IOException {
        Response r;
        try {
            r = Sites.answer(request);
        } catch (Exception e) {
            System.err.println("stand-in: " + request.host + request.path + ": " + e);
            r = new Response(500, "text/plain; charset=UTF-8", ("stand-in error: " + e).getBytes(UTF_8));
        }
        String head = "HTTP/1.1 " + r.status + " " + reason(r.status) + "\r\n"
                + "Content-Type: " + r.type + "\r\n"
                + "Content-Length: " + r.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(ISO_8859_1));
        if (!request.method.equals("HEAD")) {
            out.write(r.body);
        }
        out.flush();
    }

    /**
     * Every status other than 200 and 404 gets the reason phrase "Error", where HTTP uses its
     * standard phrases, such as "Internal Server Error" for the 500 this proxy sends on a failed
     * answer.
     */
    private static String reason(int status) {
        return status == 200 ? "OK" : status == 404 ? "Not Found" : "Error";
    }

    /** A parsed request: host and path resolved from an absolute URI, the Host header or the tunnel. */
    static final class Request {
        String method;
        String target;
        String host;
        String path;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new HashMap<>();

        /** Reads head and body byte by byte, so nothing past the request is consumed (TLS follows CONNECT). */
        static Request read(InputStream in, String tunnelHost) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) {
                line = readLine(in);
            }
            if (line == null) {
                return null;
            }
            String[] parts = line.split(" ");
            if (parts.length < 2) {
                throw new IOException("bad request line: " + line);
            }
            Request r = new Request();
            r.method = parts[0].toUpperCase(Locale.ROOT);
            r.target = parts[1];
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) {
                    r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
            }
            // Only Content-Length sizes a request body here. A chunked body, which an HTTP/1.1
            // server must accept, is left unread, so no form parameters come from it.
            byte[] body = in.readNBytes(Integer.parseInt(r.headers.getOrDefault("content-length", "0")));
            String rest = r.target;
            if (rest.matches("(?i)https?://.*")) {
                rest = rest.substring(rest.indexOf("//") + 2);
                int slash = rest.indexOf('/');
                r.host = slash < 0 ? rest : rest.substring(0, slash);
                rest = slash < 0 ? "/" : rest.substring(slash);
            } else {
                r.host = tunnelHost != null ? tunnelHost : r.headers.getOrDefault("host", "");
            }
            r.host = r.host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            int q = rest.indexOf('?');
            r.path = q < 0 ? rest : rest.substring(0, q);
            if (q >= 0) {
                parseForm(rest.substring(q + 1), r.params);
            }
            if (r.headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, ISO_8859_1), r.params);
            }
            return r;
        }

        /** Lenient: empty pairs ("?&a=1") are skipped, a bad escape keeps the raw text. */
        static void parseForm(String form, Map<String, String> into) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1 && b != '\n') {
                if (b != '\r') {
                    line.write(b);
                }
            }
            return b == -1 && line.size() == 0 ? null : line.toString(ISO_8859_1);
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }
    }

    static final class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}
