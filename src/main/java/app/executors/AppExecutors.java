/*
 * Lazily built app-wide holder of one Executor: getInstance makes it with a single worker thread
 * on the first call and returns the same object afterwards.
 */
package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor: work handed to it runs off the calling thread, one task
 * after the other.
 */
public final class AppExecutors {

    public static AppExecutors instance;

    public final Executor executor;

    public AppExecutors(Executor executor) {
        this.executor = executor;
    }

    /**
     * Synchronized, so concurrent first calls still create only one executor.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors(Executors.newSingleThreadExecutor());
        }
        return instance;
    }
}
