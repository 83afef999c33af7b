// Device stand-in base (not a real device): a TCP listener on this machine that accepts one
// connection at a time and hands it to serve(); what each connection sent is kept in received().
// Printers, fiscal printers and cash drawers are not rebuilt; settings point the code's device
// address at this listener.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public abstract class DeviceStandIn implements AutoCloseable {

    private final ServerSocket server;
    private final List<byte[]> received = new ArrayList<>();

    protected DeviceStandIn(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    public final int port() {
        return server.getLocalPort();
    }

    /** What each connection sent, one entry per connection, in order. */
    public final synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    /** Like received(), once count connections have ended (waiting up to ten seconds for them). */
    public final synchronized List<byte[]> received(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (received.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(received);
    }

    protected final synchronized void record(byte[] data) {
        received.add(data);
        notifyAll();
    }

    protected abstract void serve(InputStream in, OutputStream out, ByteArrayOutputStream log) throws IOException;

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                ByteArrayOutputStream log = new ByteArrayOutputStream();
                try {
                    serve(socket.getInputStream(), socket.getOutputStream(), log);
                } catch (IOException ignored) {
                    // the client went away
                }
                record(log.toByteArray());
            } catch (IOException e) {
                return;
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
