package com.zalvenia.guantoushu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.StubBackend;

/** The stub backend (stubs/backend) for one test, with the app pointed at it. */
public final class Backend {
    public final StubBackend server;

    public Backend() throws Exception {
        server = StubBackend.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("guantoushu.backend", server.baseUrl());
    }

    public void stop() {
        System.clearProperty("guantoushu.backend");
        server.stop();
    }

    /**
     * Runs work while the stub keeps every request waiting (it answers them one at a time under its
     * own lock), so that a call which the app starts in work is still running when work returns.
     */
    public void holding(Runnable work) {
        synchronized (server) {
            work.run();
        }
    }

    public boolean logged(String line) {
        return server.log().contains(line);
    }

    /** Runs the main looper until the condition holds (work on Dispatchers.IO posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
