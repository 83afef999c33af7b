/*
 * login and submitOrder each build a request with the next id and pass it to call. call sends it
 * through send and decodes either the body or the error into an Either. address and port must be
 * set before any request. nextId is shared by all requests, so ids rise by one across logins and
 * orders alike.
 */
package app.comandi;

import com.torvifen.fenlevia.bl.risto.entity.ComandiRequest;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.impl.ComandiErrorImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.ComandiRequestImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.LoginRequestBodyImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.LoginResponseBodyImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderRequestBodyImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderResponseBodyImpl;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import util.either.Either;

/**
 * Client of the master cash register's comandi service on the LAN, at address:port.
 * <p>
 * Each request is a new TCP connection that carries one request and its answer, each a JSON
 * object on one line (UTF-8). The request is the ComandiRequest as the project's JSONSerializer
 * writes it: {"id", "service", "type": "REQUEST", "body"}. The answer carries the same id and
 * service, "type": "RESPONSE", and either the "body" asked for or an "error"
 * ({"errorCode", "errorMsg"}).
 * <p>
 * A cash register that can't be reached or doesn't answer in time throws SocketTimeoutException,
 * ConnectException or EOFException (undeclared, as the callers run it in an Rx callable that maps
 * them to a network error); an answer that isn't the expected JSON throws
 * UnsupportedOperationException.
 */
public final class ComandiClient {

    /**
     * Connecting may take at most 5 seconds, and each read may wait at most 30 seconds.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 5000;
    private static final int READ_TIMEOUT_MILLIS = 30000;

    /**
     * Read on every send, so a change applies from the next request.
     */
    public String address;
    public int port;

    /**
     * The id of the next request that this client makes itself (login, order).
     */
    private int nextId = 1;

    /**
     * Sends the request and returns the cash register's answer as it came.
     */
    public JSONObject send(ComandiRequest request) throws JSONException, JSONSerializerException {
        JSONObject json = JSONSerializer.getInstance().getJSON(request);
        // try-with-resources closes the socket after every answer or failure, so each request uses
        // its own connection.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MILLIS);
            // This timeout limits each blocking read, so a silent cash register ends readLine with
            // SocketTimeoutException after 30 seconds.
            socket.setSoTimeout(READ_TIMEOUT_MILLIS);
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            out.write(json.toString());
            // The newline ends the request line, the same framing the answer is read with.
            out.write('\n');
            // Without the flush, the request could sit in the writer's buffer while readLine waits
            // until it times out.
            out.flush();
            String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            // readLine gives null when the stream ends before any line arrives.
            if (answer == null) {
                throw new EOFException("The cash register closed the connection without an answer");
            }
            return new JSONObject(answer);
        } catch (IOException e) {
            // The IOException is rethrown unchanged but unchecked. The throw form tells the
            // compiler that this branch ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs the user in on the cash register from this device: left the LoginResponseBody with the
     * session token, right the cash register's ComandiError.
     */
    public Either login(String userId, String password, String deviceIdentifier) {
        // The current id is used and then incremented. For example, a first login sends id 1 and
        // the next request sends id 2.
        return call(new ComandiRequestImpl(nextId++, "LOGIN", "REQUEST",
                new LoginRequestBodyImpl(userId, password, deviceIdentifier, null)), LoginResponseBodyImpl.class);
    }

    /**
     * Hands the order to the cash register in the session: left the OrderResponseBody with the
     * order as the cash register keeps it, right the cash register's ComandiError.
     */
    public Either submitOrder(String sessionToken, Order order) {
        return call(new ComandiRequestImpl(nextId++, "SAVE_ORDER", "REQUEST",
                new OrderRequestBodyImpl(sessionToken, order, null)), OrderResponseBodyImpl.class);
    }

    private Either call(ComandiRequest request, Class<?> bodyType) {
        try {
            JSONObject answer = send(request);
            // The presence of a body decides between the two sides. An answer with neither a body
            // nor an error makes getJSONObject throw JSONException, which becomes
            // UnsupportedOperationException.
            if (answer.has("body")) {
                return Either.left(JSONSerializer.getInstance().fromJSON(answer.getJSONObject("body"), bodyType));
            }
            return Either.right(JSONSerializer.getInstance().fromJSON(answer.getJSONObject("error"), ComandiErrorImpl.class));
        } catch (JSONException | JSONSerializerException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through without being
        // declared.
        throw (T) thrown;
    }
}
