package app.quanenex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import quanenex.Connection;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot TCP connection: a Socket cannot be reconnected once closed, so each instance is used
 * for a single exchange.
 */
public final class SocketDeviceConnection implements Connection {
    public final Socket socket = new Socket();
    public final InetSocketAddress address;

    public SocketDeviceConnection(String mHost, Integer mPort) {
        // 31416 is used when no port is configured
        this.address = new InetSocketAddress(mHost, mPort != null ? mPort.intValue() : 31416);
    }

    @Override
    public final void write(String data) throws IOException {
        Intrinsics.checkNotNullParameter(data, "data");
        Socket socket = this.socket;
        OutputStream outputStream = socket.getOutputStream();
        byte[] bytes = data.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        outputStream.write(bytes);
        socket.getOutputStream().flush();
    }

    @Override
    public final void close() throws IOException {
        this.socket.close();
    }

    @Override
    public final void open() throws IOException {
        Socket socket = this.socket;
        // A timeout of about 2,000,000,000 ms, roughly 23 days, means reads and connects
        // practically never time out.
        socket.setSoTimeout(2000000000);
        socket.connect(this.address, 2000000000);
    }

    @Override
    public final String read() throws IOException {
        // The reply is one line, as the request is: reads go on until its newline, or until the
        // device closes the stream (read returns -1), and the bytes received so far are returned.
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        InputStream in = this.socket.getInputStream();
        byte[] bytes = new byte[4096];
        int receivedBytes;
        while ((receivedBytes = in.read(bytes)) != -1) {
            reply.write(bytes, 0, receivedBytes);
            if (bytes[receivedBytes - 1] == '\n') {
                break;
            }
        }
        return new String(reply.toByteArray(), Charsets.UTF_8);
    }

}
