/*
 * An immutable pair of a quality indicator and the reader response it describes, carried on the
 * EventBus; toString shows the response through n_2.toHex.
 */
package app.transport;

import com.bugsnag.android.n_2;

public final class QualityEvent {
    public final QualityIndicator indicator;
    public final byte[] response;

    public QualityEvent(QualityIndicator indicator, byte[] response) {
        this.indicator = indicator;
        this.response = response;
    }

    @Override
    public final String toString() {
        return "ReaderQualityIndicatorEvent{" +
                "mReaderQualityIndicator=" +
                this.indicator +
                ", mReaderResponse=" +
                n_2.toHex(this.response) +
                '}';
    }
}
