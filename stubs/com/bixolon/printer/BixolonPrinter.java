// Stand-in for the Bixolon printer SDK's BixolonPrinter (not served by any registry): a plain
// network ESC/POS printer client. connect() opens a TCP socket on a worker thread and reports the
// connection state to the handler (what 1, arg1 2 = connected, 0 = not connected); the print
// calls send ESC/POS bytes; kickOutDrawer() reports what 8 once the pulse is sent.
package com.bixolon.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class BixolonPrinter {
    public static final boolean D = false;

    private final Handler handler;
    private Socket socket;
    private OutputStream out;

    public BixolonPrinter(Context context, Handler handler, Looper looper) {
        this.handler = handler;
    }

    public void connect(final String address, final int port, final int timeout) {
        new Thread(() -> {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(address, port), timeout);
                synchronized (BixolonPrinter.this) {
                    socket = s;
                    out = s.getOutputStream();
                }
                handler.obtainMessage(1, 2, -1).sendToTarget();
            } catch (IOException e) {
                handler.obtainMessage(1, 0, -1).sendToTarget();
            }
        }).start();
    }

    public synchronized void disconnect() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
    }

    private synchronized boolean send(byte[]... parts) {
        if (out == null) {
            return false;
        }
        try {
            for (byte[] p : parts) {
                out.write(p);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            handler.obtainMessage(1, 0, -1).sendToTarget();
            return false;
        }
    }

    /** alignment 0/4/16 = left/center/right; attribute 1 = font B, 2 = font C; size 16 = double height. */
    public void printText(String text, int alignment, int attribute, int size, boolean getResponse) {
        int justify = alignment == 4 ? 1 : alignment == 16 ? 2 : 0;
        send(new byte[]{0x1B, 0x61, (byte) justify}, new byte[]{0x1B, 0x4D, (byte) attribute},
                new byte[]{0x1D, 0x21, (byte) size}, text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public void printQrCode(String data, int alignment, int model, int size, boolean getResponse) {
        byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
        int len = bytes.length + 3;
        send(new byte[]{0x1D, 0x28, 0x6B, 4, 0, 0x31, 0x41, (byte) (48 + model), 0},
                new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, (byte) size},
                new byte[]{0x1D, 0x28, 0x6B, (byte) len, (byte) (len >> 8), 0x31, 0x50, 0x30}, bytes,
                new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30});
    }

    public void cutPaper(int feed, boolean getResponse) {
        send(new byte[]{0x1D, 0x56, 0x42, (byte) feed});
    }

    public void kickOutDrawer(int connector) {
        boolean sent = send(new byte[]{0x1B, 0x70, (byte) (connector - 1), 0x19, (byte) 0xFA});
        handler.obtainMessage(sent ? 8 : 13).sendToTarget();
    }
}
