/*
 * Drives a card payment terminal over a TCP socket using framed byte messages. getStatus sends one
 * status request and reports the terminal offline only when the socket cannot be opened, written
 * or closed. pay can first send the print-ticket command, then sends the amount frame built by
 * IngenicoFrames. It then loops over the terminal's replies, passing display messages to the
 * listener and returning once the outcome frame arrives. readFrame, skipAck and acks built with
 * IngenicoFrames.appendChecksum form the framing shared by all these paths, and printReceipt
 * gathers receipt text into the result when the terminal does not print it.
 */
package payment.ingenico;

import android.os.Handler;

import app.tasks.ActionTask;
import app.payment.procedure.AlroVioProcedure;
import app.billing.workflow.ProcedureStep;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioResult;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioResultImpl;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

import org.apache.commons.lang3.ArrayUtils;

public final class IngenicoAlroVio {

    public static final String TAG = "Ingenico";

    /**
     * Supplies address, port, the print-ticket-on-POS flag and the test-mode flag.
     */
    public final IngenicoEmvItConfig config;
    /**
     * May be null; when set, its target must be an AlroVioProcedure, which shows the 0x01 message
     * frames during pay.
     */
    public final ActionTask listener;

    public IngenicoAlroVio(IngenicoEmvItConfig config, ActionTask listener) {
        this.config = config;
        this.listener = listener;
    }

    /**
     * Discards the next two bytes unchecked, matching the three-byte ack layout this class sends
     * (0x06 plus the two bytes appendChecksum adds) once its first byte has been read.
     */
    public static void skipAck(Socket connection) throws IOException {
        InputStream inputStream = connection.getInputStream();
        inputStream.read();
        inputStream.read();
    }

    // A frame starts with 0x01 (read up to 0x04) or 0x02 (read up to 0x03, then the checksum byte is skipped)
    public static byte[] readFrame(Socket connection, Boolean sendAck) throws IOException {
        InputStream inputStream = connection.getInputStream();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // At end of stream read returns -1 and write keeps its low byte, so the frame becomes the
        // single byte 0xFF, which pay treats as failure. Any first byte other than 0x01 or 0x02
        // also yields a one-byte frame.
        int b = inputStream.read();
        byteArrayOutputStream.write(b);
        if (b == 0x01) {
            // A 0x01 frame keeps both its leading 0x01 and the closing 0x04.
            while (b != 0x04) {
                b = inputStream.read();
                if (b == -1) {
                    throw new EOFException();
                }
                byteArrayOutputStream.write(b);
            }
        } else if (b == 0x02) {
            // A 0x02 frame keeps its leading 0x02 but not the 0x03, and the byte after 0x03 is
            // read and dropped.
            int s = inputStream.read();
            while (s != 0x03) {
                if (s == -1) {
                    throw new EOFException();
                }
                byteArrayOutputStream.write(s);
                s = inputStream.read();
            }
            inputStream.read();
        }
        byteArrayOutputStream.flush();
        byte[] frame = byteArrayOutputStream.toByteArray();
        // The ack goes out only after the whole frame is read; its bytes are 0x06, 0x03 and
        // 0x7F^0x06^0x03 = 0x7A.
        if (sendAck) {
            OutputStream outputStream = connection.getOutputStream();
            ByteBuffer ack1 = ByteBuffer.allocate(3);
            ack1.put((byte) 0x06);
            IngenicoFrames.appendChecksum(ack1);
            outputStream.write(ack1.array());
        }
        return frame;
    }

    /**
     * Uses a 500 ms connect timeout and a 5 s read timeout. IOExceptions while reading the reply
     * are swallowed, so OK is returned once connecting and writing succeed, whether or not the
     * terminal answers.
     */
    public final AlroVioStatus getStatus() {
        IngenicoEmvItConfig config = this.config;
        InetSocketAddress address = new InetSocketAddress(config.getAddress(), config.getPort());

        try (Socket connection = new Socket()) {
            connection.setSoTimeout(5000);
            connection.connect(address, 500);

            OutputStream outputStream = connection.getOutputStream();
            // 13 bytes: 0x02, the ten command characters, then the 0x03 and check byte added by
            // appendChecksum.
            ByteBuffer frame = ByteBuffer.allocate(13);
            frame.put((byte) 0x02);
            frame.put("000000000s".getBytes());
            IngenicoFrames.appendChecksum(frame);
            byte[] data = frame.array();
            outputStream.write(data);
            try {
                int b = connection.getInputStream().read();
                if (b == 0x06) {
                    skipAck(connection);
                    // Read with sendAck set, so this reply is acknowledged before the socket
                    // closes.
                    byte[] responseFrame = readFrame(connection, Boolean.TRUE);
                    new String(responseFrame);
                }
            } catch (IOException ignored) {
            }
            return AlroVioStatus.OK;
        } catch (IOException e) {
            return AlroVioStatus.OFF_LINE;
        }
    }

    /**
     * Returns TRUE only for an approved outcome frame, or for a declined one in test mode. Every
     * IOException, including the 120 s read timeout when the terminal stays silent, ends in a
     * FALSE result with no payment type. Frames starting with other bytes, and 0x02 frames that
     * are not outcomes, are skipped while the loop keeps waiting.
     */
    public final AlroVioResult pay(Payment payment) {
        IngenicoEmvItConfig config = this.config;
        InetSocketAddress address = new InetSocketAddress(config.getAddress(), config.getPort());

        try (Socket connection = new Socket()) {
            connection.setSoTimeout(120000);
            connection.connect(address, 2000);

            // Se richiesto, manda il comando all'ingenico per stampare o no il ticket
            if (config.getPrintTicketOnPOS() != null && config.getPrintTicketOnPOS() == false) {
                ByteBuffer frame = ByteBuffer.allocate(170);
                frame.put((byte) 0x02);
                frame.put("000000000E1".getBytes());
                IngenicoFrames.appendChecksum(frame);
                byte[] data = frame.array();
                connection.getOutputStream().write(data);

                int b = connection.getInputStream().read();
                if (b == 0x06) {
                    skipAck(connection);
                } else {
                    // A reply other than 0x06 still has two more bytes consumed before pay gives
                    // up.
                    skipAck(connection);
                    return new AlroVioResultImpl().setResult(Boolean.FALSE);
                }
            }

            byte[] amountFrame = IngenicoFrames.buildAmountFrame(payment.getAmount());

            connection.getOutputStream().write(amountFrame);
            int b = connection.getInputStream().read();
            if (b == 0x06) {
                skipAck(connection);
            } else
                return new AlroVioResultImpl().setResult(Boolean.FALSE);

            while (true) {
                // Read without auto-ack: 0x02 frames are acked below, 0x01 frames get none.
                byte[] responseFrame = readFrame(connection, Boolean.FALSE);

                if (responseFrame[0] == (byte) 0xFF) {
                    return new AlroVioResultImpl().setResult(Boolean.FALSE);

                } else if (responseFrame[0] == 0x01) {
                    // message keeps the trailing 0x04, since only the leading byte is cut.
                    byte[] data = ArrayUtils.subarray(responseFrame, 1, responseFrame.length);
                    String message = new String(data);
                    ActionTask onResultListener = listener;
                    if (onResultListener != null) {
                        AlroVioProcedure context = (AlroVioProcedure) onResultListener.target;
                        // Posted to the main looper, so showAlert runs on the UI thread while this
                        // loop keeps blocking on the socket.
                        Handler handler = new Handler(context.context.getMainLooper());
                        handler.post(() -> context.showAlert(message));
                    }
                } else if (responseFrame[0] == 0x02) {
                    //Invio ACK
                    OutputStream outputStream = connection.getOutputStream();
                    ByteBuffer ack1 = ByteBuffer.allocate(3);
                    ack1.put((byte) 0x06);
                    IngenicoFrames.appendChecksum(ack1);
                    outputStream.write(ack1.array());
                    // type is the byte after the first ten. 69 or 86 with at least 13 bytes marks
                    // the outcome frame, and bytes 11 and 12 both 0x30 take the approved path.
                    byte type = responseFrame.length > 10 ? responseFrame[10] : 0;
                    if (((type == 69) || (type == 86)) && responseFrame.length > 12) { //Esito Transazione
                        new String(responseFrame);
                        if (responseFrame[11] == 0x30 && responseFrame[12] == 0x30) { //Pagamento eseguito correttamente
                            PaymentType paymentType = payment.getPaymentType();
                            //Lettura tipo di pagamento effettuato
                            byte paymentTypeByte = responseFrame.length > 48 ? responseFrame[48] : 0;
                            if (paymentTypeByte == 0x31) //CASH
                                paymentType = PaymentType.CASHCARD;
                            else if(paymentTypeByte == 0x32)  //CARTA DI CREDITO
                                paymentType = PaymentType.CREDITCARD;
                            AlroVioResult result = new AlroVioResultImpl().setResult(Boolean.TRUE).setPaymentType(paymentType);
                            try {
                                printReceipt(connection, result);
                            } catch (IOException ignored) {
                                // The payment is approved even if the receipt cannot be read.
                            }
                            return result;
                        } else { // Errore
                            if (config.getTestMode() == null || config.getTestMode() == false) { // not to be run in test mode
                                AlroVioResult result = new AlroVioResultImpl().setResult(Boolean.FALSE).setPaymentType(payment.getPaymentType());
                                // Unlike the approved path, a receipt read failure here reaches
                                // the outer catch, which returns a new FALSE result with no
                                // payment type or receipt.
                                printReceipt(connection, result);
                                return result;
                            } else { // test mode, forzo un pagamento corretto per poter procedere al test
                                // In test mode a declined outcome is reported as an approved
                                // CASHCARD payment.
                                AlroVioResult result = new AlroVioResultImpl().setResult(Boolean.TRUE).setPaymentType(PaymentType.CASHCARD);
                                printReceipt(connection, result);
                                return result;
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            return new AlroVioResultImpl().setResult(Boolean.FALSE);
        }
    }

    /**
     * Does nothing unless the POS was told not to print. Each frame loses its first 11 bytes and
     * the rest is rendered as text wrapped at maxCount characters, with width and column count
     * carried across frames. The loop ends on a frame whose last seven bytes are six 0x7D then
     * 0x1B, or when sending an ack fails; a read failure throws to the caller. result gets the
     * receipt only if some text was produced.
     */
    public final void printReceipt(Socket connection, AlroVioResult result) throws IOException {
        String receipt = null;
        IngenicoEmvItConfig config = this.config;
        if (config.getPrintTicketOnPOS() != null && config.getPrintTicketOnPOS() == false) {
            // Stampa ricevuta
            boolean finished = false;
            StringBuilder builder = new StringBuilder();

            int count = 0;
            int maxCount = 24;
            while (!finished) {
                byte[] responseFrame = readFrame(connection, Boolean.FALSE);
                byte[] dataSubarray = ArrayUtils.subarray(responseFrame, 11, responseFrame.length);
                for (byte b : dataSubarray) {
                    // The wrap check runs before the byte is classified, so the break comes even
                    // before a marker. Example: at width 12, twelve printable bytes bring count to
                    // 12, and the thirteenth byte starts a new line.
                    if (count == maxCount) {
                        builder.append("\n");
                        count = 0;
                    }
                    // 0x7D breaks the line and restores width 24; 0x7B and 0x7C set width 12, 0x7E
                    // and 0x7F width 24, 0x5E width 42, each restarting the count with no output.
                    if (b == 0x7D) { //New Line
                        builder.append("\n");
                        count = 0;
                        maxCount = 24;
                        continue;
                    }

                    if ((b == 0x7B) || (b == 0x7C)) {
                        count = 0;
                        maxCount = 12;
                        continue;
                    }

                    if ((b == 0x7E) || (b == 0x7F)) {
                        count = 0;
                        maxCount = 24;
                        continue;
                    }

                    if (b == 0x5E) {
                        count = 0;
                        maxCount = 42;
                        continue;
                    }

                    // Bytes are signed, so values from 0x80 up are negative and dropped along with
                    // everything outside 0x20 to 0x7A.
                    if (b >= 0x20 && (b <= 0x7A)) {
                        builder.append(new String(new byte[]{b}));
                        count++;
                    }
                }

                // The six 0x7D of the end marker were already turned into newlines above, so the
                // ticket ends with blank lines.
                int fromIndex = Math.max(responseFrame.length - 7, 0);
                byte[] endFrame = ArrayUtils.subarray(responseFrame, fromIndex, responseFrame.length);
                if ((endFrame.length == 7) && (endFrame[0] == 0x7D) && (endFrame[1] == 0x7D) && (endFrame[2] == 0x7D) && (endFrame[3] == 0x7D) && (endFrame[4] == 0x7D) && (endFrame[5] == 0x7D) && (endFrame[6] == 0x1B)) {
                    finished = true;
                }
                //Invio ACK
                try {
                    // Every receipt frame is acked after parsing, the last one included.
                    OutputStream outputStream = connection.getOutputStream();
                    ByteBuffer ack1 = ByteBuffer.allocate(3);
                    ack1.put((byte) 0x06);
                    IngenicoFrames.appendChecksum(ack1);
                    outputStream.write(ack1.array());
                } catch (Exception e) {
                    finished = true;
                }
            }

            String ticket = builder.toString();
            if (ticket != null && !ticket.isEmpty()) {
                receipt = ticket;
            }
        }
        if (receipt != null && ! receipt.isEmpty()) {
            result.setCardTransactionReceipt(receipt);
        }
    }

}
