/*
 * Runs a CampusBackend on a fresh temporary folder, where each reply is a JSON file named after
 * the service or path. It saves the server's host through HostUtil, so the app's requests go to
 * it. Tests write replies with ok, reply or replyAt before making the request, then call await.
 * await polls the recorded requests while running the main looper, then lets replies still on
 * their way be delivered. calls and param read back what was sent; stop must follow every test so
 * the next can start its own server.
 */
package com.example.microcampus.support;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.example.microcampus.utils.HostUtil;

import campus.backend.CampusBackend;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the campus backend stand-in on 127.0.0.1 with replies written per service (or per
 * path, for the https addresses written in the code), the app pointed at it through its own host
 * setting, and a wait that runs the main looper.
 */
public class Backend {
    /**
     * Each Backend gets its own temporary folder, so replies written by one test never answer
     * another.
     */
    private final File dir;
    private final CampusBackend server;

    private Backend(File dir) throws IOException {
        this.dir = dir;
        server = new CampusBackend(dir);
        server.start(0);
        // Saving the host here means any request the app makes afterwards reaches this server.
        HostUtil.saveHost(server.getHost());
        forgetFileRoots();
    }

    /** FileProvider keeps the app folders of the first test that shared a file; each test has its own. */
    private static void forgetFileRoots() {
        try {
            // sCache is a private static field of the support library's FileProvider; if that name
            // changes, getDeclaredField throws and every Backend start fails with
            // IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Backend start() throws IOException {
        // createTempDirectory gives a new empty folder on every call.
        return new Backend(Files.createTempDirectory("campus-backend").toFile());
    }

    /**
     * Also answers https on port 443, where src/test/resources/hosts points the host gate and the
     * PC log-in, with the key that the test JVM trusts; stop() frees the port for the next test.
     */
    public static Backend startHttps() throws IOException {
        Backend backend = start();
        try {
            // The server's certificate must be in the trust store the test JVM was started with,
            // so the same system properties give both the file and its password.
            backend.server.startHttps(443, new File(System.getProperty("javax.net.ssl.trustStore")),
                    System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        } catch (IOException e) {
            // If https cannot start, the http server already running is stopped before rethrowing,
            // so it does not stay up for later tests.
            backend.stop();
            throw e;
        }
        return backend;
    }

    /** The host that the app's module hosts (api_url values) are pointed at. */
    public String host() {
        return server.getHost();
    }

    /** The reply for a service, as the backend sends it: {"ret":"200","msg":"","data":data}. */
    public Backend ok(String service, String data) {
        // Example: ok("X", "[]") writes {"ret":"200","msg":"","data":[]} to X.json; data is pasted
        // in as raw JSON, so a string must bring its own quotes, as in "\"success\"".
        return reply(service, "{\"ret\":\"200\",\"msg\":\"\",\"data\":" + data + "}");
    }

    public Backend reply(String service, String json) {
        // Writing again for the same service overwrites the file, so a later reply replaces the
        // earlier one.
        return write(new File(dir, service + ".json"), json);
    }

    private Backend write(File file, String json) {
        try {
            // Files.write with no options creates or truncates the file, and the UTF-8 bytes keep
            // non-ASCII replies intact.
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The reply to a request without a service, by its path ("/" for the host gate). */
    public Backend replyAt(String path, String json) {
        // A path ending in / maps to its index.json, so "/" becomes index.json in the folder and
        // "a/b" becomes a/b.json; File(parent, child) resolves the leading slash inside dir.
        File file = new File(dir, path.endsWith("/") ? path + "index.json" : path + ".json");
        // Parent folders are made so nested paths can be written.
        file.getParentFile().mkdirs();
        return write(file, json);
    }

    /** The requests made so far for one service (or path), oldest first. */
    public List<CampusBackend.Call> calls(String service) {
        // Matching is by exact name; a path request such as the gate is matched by its path
        // string, which is how await("/") works.
        List<CampusBackend.Call> calls = new ArrayList<>();
        for (CampusBackend.Call call : server.getRequests()) {
            if (call.service.equals(service)) {
                calls.add(call);
            }
        }
        return calls;
    }

    /** The first value of a parameter of the last request for a service. */
    public String param(String service, String name) {
        List<CampusBackend.Call> calls = calls(service);
        // Only the last request counts, so after two calls for X, param("X", "sign") reads the
        // second call's sign; null when there was no call or it lacked the parameter.
        List<String> values = calls.isEmpty() ? null : calls.get(calls.size() - 1).params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Waits until a request for the service has been answered and the main looper is idle. */
    public void await(final String service) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition is only that a request was recorded; its reply may still be in
                // transit, which settle covers.
                return !calls(service).isEmpty();
            }
        });
        settle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(Callable<Boolean> condition) {
        // The deadline is checked only after the condition fails, so a condition that holds at the
        // last poll still passes.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // Each round runs what background threads have posted to the main looper, then
                // sleeps 20 ms to let them make progress.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives replies on their way time to arrive, then runs what they posted to the main looper. */
    public static void settle() {
        // Fifteen rounds of 20 ms give about 300 ms for replies already sent to reach the client;
        // the final idle runs whatever they posted during the last sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        // Must be called after each test; startHttps binds port 443, which the next test needs
        // free.
        server.stop();
    }
}
