package com.alsavio.traveler;

import com.alsavio.traveler.server.StubServer;

import java.net.URI;
import java.nio.file.Paths;

/** Starts the stand-in server once, on the port of the app's backend setting (traveler.url). */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized void start() {
        if (server == null && System.getProperty("backend.started") == null) {
            try {
                int port = URI.create(System.getProperty("traveler.url")).getPort();
                server = new StubServer(port, Paths.get("stubs/server/catalog.json"));
                System.setProperty("backend.started", "yes");
            } catch (Exception e) {
                throw new AssertionError("the stand-in server did not start", e);
            }
        }
    }
}
