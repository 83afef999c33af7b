// Stand-in for the Epson ePOS-Print SDK's Print (not served by any registry): opens a TCP
// connection to the printer's address (port 9100) and sends a Builder's bytes. Bluetooth is not
// available here and fails like an unreachable printer.
package com.epson.eposprint;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Print {
    public static final int DEVTYPE_TCP = 0;
    public static final int DEVTYPE_BLUETOOTH = 1;

    private Socket socket;

    public void openPrinter(int deviceType, String address) throws EposException {
        if (deviceType != DEVTYPE_TCP || address == null) {
            throw new EposException("device not reachable: " + address);
        }
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(address, 9100), 15000);
            socket = s;
        } catch (IOException e) {
            throw new EposException(e.getMessage());
        }
    }

    public void sendData(Builder builder, int timeout, int[] status) throws EposException {
        if (socket == null) {
            throw new EposException("printer not open");
        }
        try {
            socket.setSoTimeout(timeout);
            builder.data.writeTo(socket.getOutputStream());
            socket.getOutputStream().flush();
            // status always gets 0 here, while the SDK's sendData reports the printer's real
            // status in it.
            status[0] = 0;
        } catch (IOException e) {
            throw new EposException(e.getMessage());
        }
    }

    public void closePrinter() throws EposException {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            throw new EposException(e.getMessage());
        }
        socket = null;
    }
}
