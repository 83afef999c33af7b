/*
 * Sends card-reader commands one at a time. send frames the payload with the next sequence number
 * and claims the connection by swapping in a fresh latch. It then records the pending responder,
 * starts quality tracking, schedules the retry task and writes the bytes.
 */
package app.transport;

import android.util.Base64;

import registry.AppLogger;

import terminal.protocol.BaseMessage;
import terminal.protocol.CardCommands;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class ReaderTransport {
    public static final int LEAVE_PROTECTED_MODE_TIMEOUT_MS = 5000;
    public static final String LOAD_FILE_COMMAND = "0209";
    public static final String PREPARE_FILE_LOAD_COMMAND = "0208";
    public static final int TIMEOUT_GET_DEVICE_INFO_MS = 30000;
    public HashMap commands;
    public int sequence;
    public CardReaderConnection reader;

    public final byte[] getPayload(CardCommands.CardCommand command) {
        // The command must be present in commands.
        return Base64.decode(((CardCommands) commands.get(command)).commandData, Base64.DEFAULT);
    }

    /**
     * Returns the entry's appTimeout; like getPayload, it throws NullPointerException for a
     * command that is absent from the map.
     */
    public final int getLength(CardCommands.CardCommand command) {
        return ((CardCommands) commands.get(command)).appTimeout;
    }

    public final void send(int retryDelay, Responder responder, byte[] command) {
        com.bugsnag.android.n_2.toHex(command);
        byte[] sequenced = com.bugsnag.android.n_2.frameCommand(this.sequence++, command);
        com.bugsnag.android.n_2.toHex(sequenced);
        CardReaderConnection reader = this.reader;
        Objects.toString(responder);
        try {
            byte seq = sequenced[3];
            CountDownLatch pending;
            // A latch at count 0 means no exchange is in flight. Otherwise the loop waits on the
            // latch outside the lock and retries, so any later send blocks until the new latch is
            // counted down.
            while (true) {
                synchronized (reader) {
                    pending = reader.latch;
                    if (pending.getCount() == 0) {
                        reader.latch = new CountDownLatch(1);
                        break;
                    }
                }
                pending.await();
            }
            seq = sequenced[3];
        } catch (InterruptedException e) {
            AppLogger.i("InterruptedException: " + e);
            return;
        }
        synchronized (reader) {
            reader.lastPayload = sequenced;
            reader.setState(reader.state.next());
            Objects.toString(responder);
            reader.pendingCallback = responder;
            // Byte 3 of the framed command, read unsigned as 0 to 255, becomes the reader's
            // sequence.
            reader.sequence = sequenced[3] & 0xFF;
            reader.retryDelay = retryDelay;
            BaseMessage message = new BaseMessage(sequenced);
            reader.messageDispatcher.startTracking(message);
            // The retry delay scales with frame size: a 20-byte frame schedules retryTask after 20
            // * 50 + 2500 = 3500 ms.
            reader.handler.postDelayed(reader.retryTask, (long) ((sequenced.length * 50) + 2500));
            com.bugsnag.android.n_2.toHex(sequenced);
            reader.sender.write(sequenced);
        }
    }
}
