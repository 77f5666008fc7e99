package com.sybelia;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in on a free port of this machine, which JsonApiClient is pointed at.
 */
public final class TestServer {

    private static int port;
    private static ApiServer server;

    public static void up() throws IOException {
        if (port == 0) {
            ServerSocket socket = new ServerSocket(0);
            port = socket.getLocalPort();
            socket.close();
            System.setProperty("sybelia.api.url", "http://localhost:" + port + "/");
        }
        if (server == null) {
            File timelines = File.createTempFile("timelines", ".tsv");
            Files.write(timelines.toPath(), "2026-12-01\tFirst\n2026-12-02\tSecond\n".getBytes("UTF-8"));
            server = new ApiServer(port, timelines.getPath());
        }
    }

    public static void down() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds, as replies arrive from the network. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }
}
