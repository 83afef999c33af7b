/*
 * A text transport: open it, write a request, read one reply, then close.
 */
package quanenex;

import java.io.IOException;

public interface Connection {
    void close() throws IOException;

    void open() throws IOException;

    String read() throws IOException;

    void write(String request) throws IOException;
}
