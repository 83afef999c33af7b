// Ingenico card terminal stand-in (not a real terminal): speaks the terminal's ECR frames on this
// machine (STX, 9-digit terminal id, command, ETX, XOR checksum). Every frame is acknowledged
// (ACK ETX checksum). An amount request ('P') is approved as a credit card payment of that amount;
// if the ECR asked to print the receipt itself ('E1'), the receipt text follows in one frame,
// ended by six new-line bytes and ESC. A status request ('s') is answered with a ready frame.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class PaymentTerminalStandIn extends DeviceStandIn {

    public PaymentTerminalStandIn(int port) throws IOException {
        super(port);
    }

    @Override
    protected void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException {
        boolean ecrPrints = false;
        String frame;
        while ((frame = readFrame(in, log)) != null) {
            if (frame.length() < 10) {
                continue; // an ACK of ours
            }
            send(out, "\u0006");
            char command = frame.charAt(9);
            if (command == 'E') {
                ecrPrints = frame.startsWith("E1", 9);
            } else if (command == 's') {
                send(out, "\u0002000000000s00");
            } else if (command == 'P') {
                String cents = frame.substring(23, 31);
                // outcome 'E', result "00" (approved), card type '2' (credit card) at byte 48
                StringBuilder outcome = new StringBuilder("\u0002000000000E00").append(cents);
                while (outcome.length() < 48) {
                    outcome.append('0');
                }
                send(out, outcome.append('2').toString());
                if (ecrPrints) {
                    int amount = Integer.parseInt(cents);
                    send(out, "\u0002000000000R" + "PAGAMENTO\u007dEURO " + amount / 100 + "," + String.format("%02d", amount % 100)
                            + "\u007d\u007d\u007d\u007d\u007d\u007d\u001b");
                }
            }
        }
    }

    /** The next frame's text between STX and ETX, or the 1-char control frame; null at the end. */
    private static String readFrame(InputStream in, ByteArrayOutputStream log) throws IOException {
        int b;
        do {
            b = in.read();
        } while (b == 0); // padding after a fixed-size frame
        if (b == -1) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        log.write(b);
        while ((b = in.read()) != -1 && b != 0x03) {
            log.write(b);
            text.append((char) b);
        }
        log.write(0x03);
        log.write(in.read()); // checksum
        return text.toString();
    }

    private static void send(OutputStream out, String body) throws IOException {
        byte[] data = (body + "\u0003").getBytes(StandardCharsets.ISO_8859_1);
        byte checksum = 0x7F;
        for (byte d : data) {
            checksum ^= d;
        }
        out.write(data);
        out.write(checksum);
        out.flush();
    }
}
