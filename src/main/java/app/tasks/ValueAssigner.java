/*
 * When run, writes the stored value into the callbacks' activity field; the value is fixed at
 * construction, so every run assigns that same object.
 */
package app.tasks;

public final class ValueAssigner implements Runnable {
    public final BaseConverter.LifecycleCallbacks holder;
    public final Object value;

    public ValueAssigner(BaseConverter.LifecycleCallbacks lifecycleCallbacks, Object obj) {
        this.holder = lifecycleCallbacks;
        this.value = obj;
    }

    @Override
    public final void run() {
        this.holder.activity = this.value;
    }
}
