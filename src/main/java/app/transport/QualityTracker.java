/*
 * Measures one command exchange. startTracking creates a fresh builder from the outgoing message.
 * buildIndicator later adds the response length and the elapsed time and freezes the result into a
 * QualityIndicator. startTracking must run first, since buildIndicator reads the builder it
 * creates.
 */
package app.transport;

import com.bugsnag.android.n_2;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import terminal.protocol.BaseMessage;

/**
 * Collects reader quality metrics for a sent command and its response.
 */
public final class QualityTracker {
    public QualityIndicator.QualityIndicatorBuilder builder;
    public boolean useRawResponse;
    public EventBus eventBus;

    public final QualityIndicator buildIndicator(byte[] response) {
        if (response != null) {
            QualityIndicator.QualityIndicatorBuilder b = this.builder;
            // The response must hold at least 4 bytes, and at least 5 when useRawResponse is set;
            // for example, a 12-byte response gives rspLength 8.
            int resultLen = response.length - 4;
            byte[] stripped = new byte[resultLen];
            System.arraycopy(response, 1, stripped, 0, stripped.length);
            b.rspLength = stripped.length;
            if (this.useRawResponse) {
                this.builder.rndPed = n_2.toHex(n_2.toBigEndianBytes(response[4] & 0xFF, 0, 0));
            }
        }
        QualityIndicator.QualityIndicatorBuilder b = this.builder;
        // Elapsed milliseconds from startTime to this call.
        b.durationMs = new Date().getTime() - b.startTime.getTime();
        return new QualityIndicator(b);
    }

    public final void startTracking(BaseMessage message) {
        Objects.toString(message);
        this.builder = new QualityIndicator.QualityIndicatorBuilder();
        this.builder.cmdLength = message.bytes.length - 4;
        this.builder.seqNo = n_2.toHex(n_2.toBigEndianBytes(message.sequenceNumber, 0, 0));
        this.builder.startTime = new Date();
        // Protected messages record rndSrv, and later rndPed, in place of the command and module
        // ids.
        this.useRawResponse = message.protectedMessage;
        if (!message.protectedMessage) {
            this.builder.commandId = n_2.toHex(n_2.toBigEndianBytes(message.commandId, 0, 0));
            this.builder.moduleId = n_2.toHex(n_2.toBigEndianBytes(message.moduleId, 0, 0));
            return;
        }
        this.builder.rndSrv = n_2.toHex(n_2.toBigEndianBytes(message.randomServerNumber, 0, 0));
    }
}
