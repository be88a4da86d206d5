package campus.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the campus backend (the app's API server, which cannot be had): a plain HTTP
 * server on 127.0.0.1. A call names its function in the query parameter "service"
 * (Module.Function); the answer is the JSON in dataFolder/service.json, or HTTP 404 when there is
 * no such file. A request without "service" (the host gate, the PC log-in) is answered by its
 * path: dataFolder/PATH.json, or dataFolder/PATH/index.json when the path ends in "/". Each call
 * (service or path, query and form fields, multipart field names) is kept in memory (getRequests)
 * and appended to dataFolder/requests.log. startHttps also answers https, with a key from a
 * PKCS12 key store.
 *
 * Run: java campus.backend.CampusBackend DATA_FOLDER [PORT [KEYSTORE PASSWORD]] (https on 443
 * with a key store); in a test: new CampusBackend(dir), start(0), startHttps(443, keyStore,
 * password), getHost(), getRequests(), stop().
 */
public class CampusBackend {
    private final File dataFolder;
    private final List<Call> requests = new ArrayList<>();
    private HttpServer server;
    private HttpsServer httpsServer;

    /**
     * One recorded call. service is the "service" parameter, or the path for a request without
     * one; files holds "field=fileName" for each multipart file part.
     */
    public static class Call {
        public final String service;
        public final Map<String, List<String>> params;
        public final List<String> files;

        Call(String service, Map<String, List<String>> params, List<String> files) {
            this.service = service;
            this.params = params;
            this.files = files;
        }

        @Override
        public String toString() {
            return service + "\t" + params + "\tfiles=" + files;
        }
    }

    public CampusBackend(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** Listens on 127.0.0.1:port (0 for a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        serve(server);
        return getPort();
    }

    /**
     * Also answers https on 127.0.0.1:port (0 for a free port) with the key in keyStore (PKCS12)
     * and returns the port.
     */
    public int startHttps(int port, File keyStore, char[] password) throws IOException {
        SSLContext tls;
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException("key store " + keyStore, e);
        }
        httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        serve(httpsServer);
        return httpsServer.getAddress().getPort();
    }

    private void serve(HttpServer listener) {
        listener.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        listener.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (httpsServer != null) {
            httpsServer.stop(0);
            httpsServer = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's host setting: the function name is appended to it. */
    public String getHost() {
        return "http://127.0.0.1:" + getPort() + "/?service=";
    }

    /** The calls so far, oldest first. */
    public List<Call> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        List<String> services = params.remove("service");
        String service = services == null ? null : services.get(0);
        String path = exchange.getRequestURI().getPath();
        record(new Call(service == null ? path : service, params, files));

        File data;
        if (service == null) {
            data = path.contains("..") || path.contains("\\") ? null
                    : new File(dataFolder, path.endsWith("/") ? path + "index.json" : path + ".json");
        } else {
            data = service.contains("/") || service.contains("\\") || service.startsWith(".")
                    ? null : new File(dataFolder, service + ".json");
        }
        if (data == null || !data.isFile()) {
            byte[] text = ("no data for " + (service == null ? path : "service " + service)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(404, text.length);
            exchange.getResponseBody().write(text);
            return;
        }
        byte[] json = Files.readAllBytes(data.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        OutputStream out = exchange.getResponseBody();
        out.write(json);
    }

    private void record(Call call) throws IOException {
        synchronized (requests) {
            requests.add(call);
            Writer log = new FileWriter(new File(dataFolder, "requests.log"), true);
            try {
                log.write(call + "\n");
            } finally {
                log.close();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void add(Map<String, List<String>> params, String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
    }

    private static void parseForm(String form, Map<String, List<String>> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(params, URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text fields go to params, file parts to files; bytes are kept 1:1 through ISO-8859-1. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> params,
                                       List<String> files) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.add(name + "=" + utf8(fileName));
            } else {
                add(params, utf8(name), utf8(value));
            }
        }
    }

    private static String attribute(String head, String attribute) {
        String marker = " " + attribute + "=\"";
        int start = head.indexOf(marker);
        if (start < 0) {
            marker = ";" + attribute + "=\"";
            start = head.indexOf(marker);
        }
        if (start < 0) {
            return null;
        }
        start += marker.length();
        return head.substring(start, head.indexOf('"', start));
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : ".");
        CampusBackend backend = new CampusBackend(folder);
        backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        if (args.length > 3) {
            backend.startHttps(443, new File(args[2]), args[3].toCharArray());
        }
        System.out.println("campus backend: data " + folder.getAbsolutePath()
                + ", host " + backend.getHost() + (args.length > 3 ? ", https on 443" : ""));
    }
}
