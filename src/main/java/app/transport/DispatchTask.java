/*
 * A Runnable that, when run, wraps a quality indicator and its response bytes in a QualityEvent
 * and posts it on the owning tracker's EventBus.
 */
package app.transport;

public final class DispatchTask implements Runnable {
    public final QualityTracker owner;
    public final QualityIndicator indicator;
    public final byte[] response;

    public DispatchTask(QualityTracker owner, QualityIndicator indicator, byte[] response) {
        this.owner = owner;
        this.indicator = indicator;
        this.response = response;
    }

    @Override
    public final void run() {
        QualityTracker tracker = this.owner;
        // eventBus is read when the task runs; if it is null, the event is dropped.
        if (tracker.eventBus != null) {
            QualityEvent event = new QualityEvent(indicator, response);
            event.toString();
            tracker.eventBus.post(event);
        }
    }
}
