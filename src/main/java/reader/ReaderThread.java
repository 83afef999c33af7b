/*
 * Runs the command loop for one ReaderDevice: commands queued by ReaderDevice.sendCommand are
 * taken one at a time, turned into transport frames and sent. After each send the loop blocks on a
 * one-shot latch until releaseLatch is called, so this loop has one command out at a time;
 * ReaderDevice.onTransportError is one caller of releaseLatch. The listener gets onStarted first,
 * onReady if connected, onError for failures and onStopped on the way out.
 */
package reader;

import androidx.lifecycle.h0_2;
import com.bugsnag.android.n_2;
import registry.AppLogger;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import cardreader.CardReaderError;
import app.transport.ReaderTransport;
import app.transport.Responder;
import terminal.protocol.CardCommands;
import app.command.LoadFileCommand;
import app.command.NullCommand;
import app.command.ProcessMessageCommand;
import app.command.RawCommand;
import app.command.Request;
import app.command.TipCommand;

public final class ReaderThread extends WorkerThread {
    /**
     * Unbounded queue filled by ReaderDevice.sendCommand and drained by run; onTransportError
     * clears it to drop commands that were never sent.
     */
    public final LinkedBlockingQueue<Request> commands = new LinkedBlockingQueue<>();
    public final ReaderDevice reader;
    public final ReaderTransport transport;
    /**
     * Checked at the top of each loop pass and when handling failures; once true, the loop exits
     * on its next pass and errors are logged instead of reported.
     */
    public boolean finished;
    /**
     * Replaced with a fresh CountDownLatch(1) after each await, because a latch that has been
     * counted down cannot be reused.
     */
    public CountDownLatch latch;

    public ReaderThread(ReaderDevice reader, ReaderTransport gateway, BaseReader.DeviceListener listener) {
        super(listener);
        this.reader = reader;
        this.transport = gateway;
        this.latch = new CountDownLatch(1);

    }

    /**
     * Ends the wait in run for the current command. A call made while no command is waiting leaves
     * the latch open, so the next await returns at once.
     */
    public final void releaseLatch() {
        latch.countDown();
    }

    /**
     * The outer length field is for the message length plus 4, so a 6-byte message carries 10. It
     * is followed by a fixed header, two bytes from toBigEndianBytes(0, 2, 2) and the message,
     * sent with a 10000 timeout.
     */
    public final void sendMessage(Responder handler, byte[] message) {
        transport.send(10000, handler, n_2.hexToBytes(h0_2.newBuilder(n_2.toHex(n_2.lengthField(4 + message.length)), "FF01FE").append(n_2.toHex(n_2.toBigEndianBytes(0, 2, 2))).append(n_2.toHex(message)).toString()));
    }

    /**
     * The urgent flag goes out as a 01 or 00 byte. The outer length field is for data.length + 5
     * and the inner one for data.length, so a 100-byte chunk carries 105 and 100.
     */
    public final void sendFileChunk(byte[] data, boolean urgent, Responder handler) {
        String sbt = urgent ? "01" : "00";
        transport.send(30000, handler, n_2.hexToBytes(n_2.toHex(n_2.lengthField(data.length + 5)) + "FF0209" + sbt + n_2.toHex(n_2.lengthField(data.length)) + n_2.toHex(data)));
    }

    /**
     * The outer length is the text length plus 2, placed ahead of a fixed header and the raw text
     * bytes; the timeout is 30000.
     */
    public final void sendDisplayText(byte[] string, Responder handler) {
        n_2.toHex(string);
        transport.send(30000, handler, n_2.hexToBytes(h0_2.newBuilder(n_2.toHex(n_2.lengthField(2 + string.length)), "FF0208").append(n_2.toHex(string)).toString()));
    }

    @Override
    public final void run() {

        ReaderDevice reader = this.reader;
        BaseReader.DeviceListener listener = this.listener;

        if (listener != null) {
            listener.onStarted(reader);
        }

        // The connection is checked only once. If it is down, no command is ever taken and the
        // listener gets TRANSPORT_ERROR, unless the thread has already finished.
        if (reader.isConnected()) {
            if (listener != null) {
                listener.onReady(reader);
            }

            while (true) {
                try {
                    if (finished) {
                        AppLogger.debug("this reader thread has finished");
                        break;
                    }

                    // Blocks until a command arrives. A finished flag set while blocked is only
                    // seen after the next command or after an interrupt, which lands in the catch
                    // below.
                    final Request command = commands.take();
                    command.type.toString();

                    final ReaderTransport t = transport;
                    Responder h = command.handler;

                    // Fixed reader commands take both the payload and the value passed first to
                    // send from the transport's table for the matching CardCommand. The others
                    // build or carry their own bytes and use fixed timeouts.
                    switch (command.type) {

                        case EnterProtectedMode: {
                            byte[] enterProtectedCmd = t.getPayload(CardCommands.CardCommand.EnterProtectedSession);
                            t.send(t.getLength(CardCommands.CardCommand.EnterProtectedSession), h, enterProtectedCmd);
                            break;
                        }

                        case InitTransaction: {
                            byte[] startCmd = t.getPayload(CardCommands.CardCommand.InitTransaction);
                            t.send(t.getLength(CardCommands.CardCommand.InitTransaction), h, startCmd);
                            break;
                        }

                        case WaitForCard: {
                            byte[] waitCmd = t.getPayload(CardCommands.CardCommand.CardWait);
                            t.send(t.getLength(CardCommands.CardCommand.CardWait), h, waitCmd);
                            break;
                        }

                        case DisplayTextPleaseWait: {
                            byte[] dispPleaseWaitCmd = t.getPayload(CardCommands.CardCommand.DisplayPleaseWait);
                            t.send(t.getLength(CardCommands.CardCommand.DisplayPleaseWait), h, dispPleaseWaitCmd);
                            break;
                        }

                        case ProcessMessage: {
                            ProcessMessageCommand proc = (ProcessMessageCommand) command;
                            // The message carries both its own timeout and its own command bytes.
                            t.send(proc.message.mTimeout, proc.handler, proc.message.mCommandBytes);
                            break;
                        }

                        case CardStatus: {
                            byte[] cstatCmd = t.getPayload(CardCommands.CardCommand.CardStatus);
                            t.send(t.getLength(CardCommands.CardCommand.CardStatus), h, cstatCmd);
                            break;
                        }

                        case DeviceInfo: {
                            t.send(30000, h, n_2.hexToBytes("0011000101C1C2C3C4C5C6C7C8C9CACBCCCDCECF"));
                            break;
                        }

                        case Echo: {
                            NullCommand echo = (NullCommand) command;
                            sendMessage(echo.handler, echo.command);
                            break;
                        }

                        case PrepareFileLoad: {
                            RawCommand raw = (RawCommand) command;
                            sendDisplayText(raw.command, raw.handler);
                            break;
                        }

                        case LoadFile: {
                            LoadFileCommand load = (LoadFileCommand) command;
                            sendFileChunk(load.command, load.urgent, load.handler);
                            break;
                        }

                        case Tip: {
                            TipCommand tip = (TipCommand) command;
                            // Tip has the longest timeout, 65000, and sends bytes the command has
                            // already encoded.
                            t.send(65000, h, tip.encoded);
                            break;
                        }

                        case LeaveProtectedModeUnencrypted: {
                            t.send(5000, h, n_2.hexToBytes(n_2.toHex(n_2.lengthField(2)) + "FF0202"));
                            break;
                        }

                        // An unhandled type throws, the catch below turns that into a
                        // GENERAL_ERROR report, and the loop then goes on with the next command.
                        default:
                            AppLogger.i("Unknown reader command received ");
                            throw new RuntimeException("Unknown reader command received " + command.type);
                    }

                    // Waits for releaseLatch before the next command is taken, so commands go out
                    // strictly in queue order.
                    latch.await();
                    latch = new CountDownLatch(1);

                } catch (Exception e) {
                    // Any failure, including an interrupted take or await, is reported as
                    // GENERAL_ERROR with no lost commands, and the loop keeps running until
                    // finished is set.
                    CardReaderError error = CardReaderError.GENERAL_ERROR;
                    if (finished) {
                        AppLogger.debug("this reader thread has finished");
                    } else if (!finished && listener != null) {
                        listener.onError(reader, null, error);
                    }
                }
            }
        } else {
            CardReaderError error = CardReaderError.TRANSPORT_ERROR;
            if (finished) {
                AppLogger.debug("this reader thread has finished");
            } else if (listener != null) {
                listener.onError(reader, null, error);
            }
        }

        // Reached on both paths: after the loop breaks or after the connection check fails.
        if (listener != null) {
            listener.onStopped(reader);
        }

    }
}
