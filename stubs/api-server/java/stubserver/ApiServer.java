/*
 * Stub API server: a stand-in for the backend API of the Android app com.caltazo.session, for tests
 * and local runs. It is not the real backend and holds no real data.
 *
 * It speaks the app's transport over HTTPS on the loopback interface only:
 *  - POST with a JSON body {type, key, time, param:{...}} on the API route (query
 *    r=lockProject/Interf/Index, as Api.apiPort; others get 404): dispatched on "type" (see
 *    Backend), reply {nErrCode, nDescription, nResult}; getVersion replies {code, data}, jgsdkInit
 *    {data}.
 *  - POST form (phone, type, on): the SMS code form post, reply {code, message, data:{}}; the code
 *    goes only to the "phone" (lastCode), and setCancellation's vrCode is checked against it.
 *  - GET /files/<name>: files the server wrote (exports, sheets) and one-colour PNG images.
 * Beyond that route the path of a POST does not matter; every reply is computed from an in-memory
 * state loaded from stubs/api-server/seed.json (relative to the working directory, the project root)
 * and changed by the requests.
 *
 * TLS: a self-signed certificate for localhost / 127.0.0.1 is made with the JDK's keytool the first
 * time (directory: system property stub.tls.dir, default target/stub-tls; password "changeit"):
 * keystore.p12 (server key) and truststore.p12 (just the certificate, for the client JVM's
 * -Djavax.net.ssl.trustStore). Nothing here trusts all certificates.
 *
 * Tests: ApiServer.start(0), baseUrl(), lastCode(phone), reset(), stop().
 * Command line: java -cp <classes>:fastjson.jar stubserver.ApiServer [port]   (default 8443)
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiServer {

    static final String PASSWORD = "changeit";

    private final HttpsServer server;
    private final ExecutorService pool;
    private final Backend backend;
    private final int port;

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub API server could not start: " + e.getMessage(), e);
        }
    }

    private ApiServer(int requestedPort) throws Exception {
        SSLContext tls = tlsContext(Path.of(System.getProperty("stub.tls.dir", "target/stub-tls")));
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        port = server.getAddress().getPort();
        backend = new Backend(Path.of("stubs/api-server/seed.json"), Files.createTempDirectory("stub-api-files"), "https://localhost:" + port);
        server.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api-" + port);
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** "https://localhost:PORT" */
    public String baseUrl() {
        return "https://localhost:" + port;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        backend.deleteFiles();
    }

    /** The latest SMS code made for this phone (by sendCode or the form post), or null. */
    public String lastCode(String phone) {
        return backend.lastCode(phone);
    }

    /** Puts every piece of state back to the seed (users, orders, messages, codes, settings). */
    public void reset() {
        backend.reset();
    }

    /** Switches the maintenance flag that getOvertime reports (-1 while on). Reset restores the seed. */
    public void setMaintenance(boolean on) {
        backend.setMaintenance(on);
    }

    /** Sets the newest app version getVersion compares against, as a forced update. Reset restores the seed. */
    public void setLatestVersion(String version) {
        backend.setLatestVersion(version);
    }

    /** Takes every lock date off the project. Reset restores the seed. */
    public void setLockDates() {
        backend.setLockDates();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(method)) {
                byte[] file = path.startsWith("/files/") ? backend.file(path.substring("/files/".length())) : null;
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Object reply;
            // The app sends "Content-Type: application/json" even with its form posts, so the body
            // decides: a JSON object is a typed request, anything else is the form post.
            if (body.startsWith("{")) {
                if (!"r=lockProject/Interf/Index".equals(ex.getRequestURI().getQuery())) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply = backend.json(body);
            } else {
                reply = backend.form(parseForm(body));
            }
            byte[] out = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=utf-8", out);
        } catch (Throwable t) {
            String msg = "{\"nErrCode\":500,\"nDescription\":" + JSON.toJSONString("服务器内部错误：" + t) + "}";
            try {
                send(ex, 500, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".csv")) return "text/csv; charset=utf-8";
        return "application/octet-stream";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ------------------------------------------------------------------ TLS

    private static synchronized SSLContext tlsContext(Path dir) throws Exception {
        Files.createDirectories(dir);
        Path ks = dir.resolve("keystore.p12");
        Path ts = dir.resolve("truststore.p12");
        if (!Files.isRegularFile(ks) || !Files.isRegularFile(ts)) {
            Files.deleteIfExists(ks);
            Files.deleteIfExists(ts);
            Path cer = dir.resolve("stub-api.cer");
            Files.deleteIfExists(cer);
            keytool("-genkeypair", "-alias", "stub-api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost, OU=stub, O=stub-api-server", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stub-api", "-keystore", ks.toString(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-file", cer.toString());
            // Certificate not encrypted and no MAC, so a client JVM can read the truststore
            // with or without -Djavax.net.ssl.trustStorePassword=changeit.
            keytool("-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
                    "-importcert", "-noprompt", "-alias", "stub-api", "-file", cer.toString(),
                    "-keystore", ts.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + String.join(" ", args) + " failed: " + out);
    }

    // ------------------------------------------------------------------ PNG

    /** A small RGB PNG built by hand (no AWT): one colour computed from the seed. */
    static byte[] png(int w, int h, long seed) {
        int c = (int) (seed * 2654435761L) & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
