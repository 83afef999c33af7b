/*
 * Removes the stored activity lifecycle callbacks from the stored Application when run; both are
 * fixed at construction, and each run repeats the same unregister call.
 */
package app.tasks;

import android.app.Application;

public final class UnregisterCallbacksTask implements Runnable {
    public final Application application;
    public final BaseConverter.LifecycleCallbacks callbacks;

    public UnregisterCallbacksTask(Application application, BaseConverter.LifecycleCallbacks lifecycleCallbacks) {
        this.application = application;
        this.callbacks = lifecycleCallbacks;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
