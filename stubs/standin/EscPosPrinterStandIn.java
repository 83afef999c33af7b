// ESC/POS network printer stand-in (not a real printer): takes the bytes a print job sends on its
// port (9100 for the code's network printers) and answers the real-time status request
// DLE EOT n with a status byte that reports the printer ready.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EscPosPrinterStandIn extends DeviceStandIn {

    public EscPosPrinterStandIn(int port) throws IOException {
        super(port);
    }

    @Override
    protected void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException {
        int previous = -1;
        int beforePrevious = -1;
        int b;
        while ((b = in.read()) != -1) {
            log.write(b);
            if (beforePrevious == 0x10 && previous == 0x04) {
                // DLE EOT n: fixed bits 0x12, no error or paper-end bit set
                out.write(0x12);
                out.flush();
            }
            beforePrevious = previous;
            previous = b;
        }
    }
}
