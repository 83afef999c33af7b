/*
 * Provides one shared TaskExecutor whose executor runs tasks on the Android main thread.
 * getInstance builds it on first use; MainThreadExecutor posts each task to a Handler on the main
 * Looper.
 */
package app.bill;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    public static final Object LOCK = new Object();
    public static TaskExecutor instance;
    public final Executor executor;

    public TaskExecutor(final MainThreadExecutor executor) {
        this.executor = executor;
    }

    public static TaskExecutor getInstance() {
        if (TaskExecutor.instance == null) {
            synchronized (LOCK) {
                final Executor diskIO = Executors.newSingleThreadExecutor();
                final Executor networkIO = Executors.newFixedThreadPool(3);
                final MainThreadExecutor mainThread = new MainThreadExecutor();
                TaskExecutor.instance = new TaskExecutor(mainThread);
            }
        }
        return TaskExecutor.instance;
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(final Runnable command) {
            // post only queues the task, so it runs later on the main thread in posting order,
            // never inside this call.
            handler.post(command);
        }
    }

}
