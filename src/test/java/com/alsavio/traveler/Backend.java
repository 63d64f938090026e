/*
 * Runs one StubServer for the test JVM, serving the stub catalog file, and sends form POSTs to it
 * as another device would. start must come before any request. It skips a second start when either
 * the static field is set or the JVM-wide system property is set, so a test that finds server null
 * still does not start a second server.
 */
package com.alsavio.traveler;

import com.alsavio.traveler.server.StubServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

/** Starts the stand-in server once, on the port of the app's backend setting (traveler.url). */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized void start() {
        if (server == null && System.getProperty("backend.started") == null) {
            try {
                // The server listens on the port from traveler.url, the address the app sends its
                // requests to.
                int port = URI.create(System.getProperty("traveler.url")).getPort();
                server = new StubServer(port, Paths.get("stubs/server/catalog.json"));
                System.setProperty("backend.started", "yes");
            } catch (Exception e) {
                throw new AssertionError("the stand-in server did not start", e);
            }
        }
    }

    /** A form POST to the server, as another device of the same account would send it. */
    public static String post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // The arguments are read as key/value pairs, and only values are URL-encoded. For example,
        // ("a", "1", "b", "2 3") gives a=1&b=2+3. An odd count fails on keysAndValues[i + 1].
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("traveler.url") + path).openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST once the body is
        // written.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException for an error status, so a failed POST fails the
        // test instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
