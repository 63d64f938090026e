/*
 * Lets Robolectric tests wait for work that the app finishes off the main thread. until keeps
 * running the main looper's queued tasks and polls a condition until it holds, and value builds on
 * it to wait for a LiveData emission that passes a predicate. freshDatabase resets the shared
 * database singleton so that each test starts on empty tables.
 */
package com.alsavio.traveler;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alsavio.traveler.db.TreaderOnlineDatabase;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Waits for work that the app posts to the main looper from background threads. */
public final class Await {
    private Await() {
    }

    /** A fresh database for each test: Robolectric gives each test a new application. */
    public static void freshDatabase() {
        // The old instance is closed before the field is cleared, so its connection is not left
        // open when the file under it is deleted.
        if (TreaderOnlineDatabase.instance != null) {
            TreaderOnlineDatabase.instance.close();
        }
        TreaderOnlineDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("db_treaderOnline");
        // Getting the instance again recreates the database straight away, so it exists before the
        // test's first call.
        TreaderOnlineDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Gives up after 15 seconds. Each round first runs 20 ms of main-looper time, so that posted
     * results land before the check. It then sleeps 10 ms of real time so that background threads
     * can progress.
     */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static <T> T value(LiveData<T> data, Predicate<T> accept) {
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        data.observeForever(observer);
        try {
            // Only the latest emission is tested. The null check covers the case where nothing has
            // been emitted yet.
            until("a value of " + data, () -> last.get() != null && accept.test(last.get()));
            return last.get();
        } finally {
            // The observer is removed even on timeout, so it stops collecting values after the
            // call.
            data.removeObserver(observer);
        }
    }
}
