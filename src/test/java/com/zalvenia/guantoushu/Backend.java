package com.zalvenia.guantoushu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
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
        awaitImages();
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

    /**
     * Waits until Glide's engine runs no image load (the ones that the test's screens started) and
     * the main looper has taken what they posted back. Glide keeps its running loads in its
     * engine's jobs, private to it, so they are read by reflection.
     */
    public static void awaitImages() {
        Object glide = read(Glide.class, null, "glide");
        if (glide == null) {
            return;
        }
        Object engine = read(Glide.class, glide, "engine");
        Object jobs = read(engine.getClass(), engine, "jobs");
        int[] quiet = {0};
        waitFor(() -> {
            synchronized (engine) {   // the engine adds and removes jobs under its own lock
                boolean none = ((Map<?, ?>) read(jobs.getClass(), jobs, "jobs")).isEmpty()
                        && ((Map<?, ?>) read(jobs.getClass(), jobs, "onlyCacheJobs")).isEmpty();
                // a job posts its result just after it leaves the engine: stay for two more turns
                quiet[0] = none ? quiet[0] + 1 : 0;
            }
            return quiet[0] > 2;
        });
    }

    private static Object read(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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
