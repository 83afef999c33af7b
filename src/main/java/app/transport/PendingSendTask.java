/*
 * Writes the owning connection's last stored payload to the reader again through its sender, then
 * counts one resend in the connection's statistics when a statistics builder is present.
 */
package app.transport;

/**
 * Re-sends the last payload to the reader.
 */
public final class PendingSendTask implements Runnable {
    public final CardReaderConnection owner;

    public PendingSendTask(CardReaderConnection parent) {
        this.owner = parent;
    }

    @Override
    public final void run() {
        CardReaderConnection connection = this.owner;
        com.bugsnag.android.n_2.toHex(connection.lastPayload);
        connection.sender.write(connection.lastPayload);
        QualityIndicator.QualityIndicatorBuilder stats = connection.messageDispatcher.builder;
        // The write happens even without a builder; only the resend count is skipped.
        if (stats != null) {
            stats.resend++;
        }
    }
}
