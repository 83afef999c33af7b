/*
 * request opens a new socket for each call, writes one frame, reads one frame and hands the data
 * after the result byte to the parser. Any IO or runtime failure, the parser's included, becomes
 * an unsuccessful Result. getStatus must come first, because it stores the token that every later
 * command carries. Before it runs the token is empty, and commands hold only their code and any
 * amount. token is the only state kept between calls, and each status reply that is long enough
 * replaces it.
 */
package cashmatic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import drawerstate.DrawerState;
import paymentstate.PaymentState;

/**
 * Client of a Cashmatic cash drawer on the local network ("host" or "host:port"). Each request
 * opens a connection and sends one frame, [length: 2 bytes, big endian][payload], and reads one
 * reply frame of the same shape whose first byte is the result (0 = done) and the rest the data.
 * A payload starts with its command byte followed by the session token that the drawer hands
 * out with every status reply.
 */
public final class CashmaticClient {
    public static final int DEFAULT_PORT = 50301;
    /**
     * Bytes of the token at the start of each status reply.
     */
    public static final int TOKEN_SIZE = 16;

    public static final byte STATUS = '1';
    public static final byte START_PAYMENT = '2';
    public static final byte START_WITHDRAWAL = '3';
    public static final byte CANCEL = '4';

    /**
     * Reads the data of a reply into a value.
     */
    public interface Parser<T> {
        T parse(byte[] data);
    }

    public static final class Result<T> {
        public final boolean success;
        public final T value;

        public Result(boolean success, T value) {
            this.success = success;
            this.value = value;
        }
    }

    public final String host;
    public final int port;
    public byte[] token = new byte[0];

    public CashmaticClient(String address) {
        int separator = address.lastIndexOf(':');
        // Only a colon after the first character splits the address: host:8000 gives port 8000, a
        // bare host gets the default port, and :8000 is taken whole as the host; a non-numeric
        // port throws NumberFormatException.
        if (separator > 0) {
            this.host = address.substring(0, separator);
            this.port = Integer.parseInt(address.substring(separator + 1));
        } else {
            this.host = address;
            this.port = DEFAULT_PORT;
        }
    }

    public final byte[] getToken() {
        return token;
    }

    /**
     * Sends the payload and waits for the reply up to timeoutSeconds; a drawer that can't be
     * reached or refuses the command gives an unsuccessful result.
     */
    public final <T> Result<T> request(byte[] payload, int timeoutSeconds, Parser<T> parser) {
        try (Socket socket = new Socket()) {
            // The same limit applies to connecting and to each blocking read, not to the request
            // as a whole.
            socket.connect(new InetSocketAddress(host, port), timeoutSeconds * 1000);
            socket.setSoTimeout(timeoutSeconds * 1000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // writeShort keeps only the low 16 bits of the length, so payloads must stay under
            // 65536 bytes.
            out.writeShort(payload.length);
            out.write(payload);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] reply = new byte[in.readUnsignedShort()];
            in.readFully(reply);
            if (reply.length == 0 || reply[0] != 0) {
                return new Result<>(false, null);
            }
            return new Result<>(true, parser.parse(Arrays.copyOfRange(reply, 1, reply.length)));
        } catch (IOException | RuntimeException e) {
            return new Result<>(false, null);
        }
    }

    /**
     * Asks the drawer for its state; the reply also carries the session token of the next
     * commands.
     */
    public final Result<DrawerState> getStatus() {
        Result<byte[]> result = request(command(STATUS), 5, DefaultParser.INSTANCE);
        // A status reply needs 33 bytes: 16 of token, 1 of state code and four big-endian ints of
        // 4 bytes each; the ints are required even when the drawer is idle, and a short reply
        // leaves the token unchanged.
        if (!result.success || result.value.length < TOKEN_SIZE + 17) {
            return new Result<>(false, null);
        }
        ByteBuffer data = ByteBuffer.wrap(result.value);
        byte[] newToken = new byte[TOKEN_SIZE];
        data.get(newToken);
        this.token = newToken;
        int code = data.get();
        if (code == DrawerState.IDLE) {
            return new Result<>(true, new DrawerState(code));
        }
        return new Result<>(true, new PaymentState(code, data.getInt(), data.getInt(), data.getInt(), data.getInt()));
    }

    /**
     * The drawer's state, or null when it doesn't answer.
     */
    public final DrawerState currentState() {
        return getStatus().value;
    }

    public final boolean startPayment(int cents) {
        // Example with a 16-byte token and 1250 cents: 21 bytes, made of the command byte, the
        // token, then 00 00 04 E2.
        return request(ByteBuffer.allocate(1 + token.length + 4).put(START_PAYMENT).put(token).putInt(cents).array(), 5, DefaultParser.INSTANCE).success;
    }

    public final boolean startWithdrawal(int cents) {
        return request(ByteBuffer.allocate(1 + token.length + 4).put(START_WITHDRAWAL).put(token).putInt(cents).array(), 5, DefaultParser.INSTANCE).success;
    }

    public final boolean cancel() {
        return request(command(CANCEL), 5, DefaultParser.INSTANCE).success;
    }

    private byte[] command(byte code) {
        // 17 bytes once a token is held; a single byte before the first status.
        return ByteBuffer.allocate(1 + token.length).put(code).put(token).array();
    }
}
