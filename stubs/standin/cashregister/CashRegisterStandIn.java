// Stand-in for the master cash register on the LAN (not the real cash register), for runs and tests
// on this machine: a TCP listener on 127.0.0.1 that speaks the comandi service as app.comandi's
// ComandiClient does (one JSON request per line, {"id", "service", "type": "REQUEST", "body"}; one
// JSON answer per line with the same id and service, "type": "RESPONSE" and a "body" or an
// "error" {"errorCode", "errorMsg"}). It answers from what it was given at start (its sales point
// and licence ids, its service version, the users and passwords it holds) and what it was sent:
//   CASH_REGISTER_INFO  its service version, sales point and licence ids;
//   LOGIN               a new session token for a user and password that it holds;
//   SAVE_ORDER          keeps the order of a live session (saved again under the same id: replaced)
//                       and answers it with the time it was kept.
// Anything else is refused with an error. The kiosk is pointed at it by its manual connection
// setting (shared preferences "connection": manual_address = address(), manual_port = port()), or
// by the address that NSD discovery of SERVICE_TYPE / SERVICE_NAME stores.
package standin.cashregister;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CashRegisterStandIn implements AutoCloseable {

    /** The NSD service type that the kiosk discovers (discovery.DiscoveryRestarter). */
    public static final String SERVICE_TYPE = "_fenlevia._tcp.";
    /** The NSD service name that the kiosk looks for until one is set (TotemStatusManager). */
    public static final String SERVICE_NAME = "Comandi";

    /** Error codes of this stand-in's refusals. */
    public static final int ERROR_UNKNOWN_SERVICE = 1;
    public static final int ERROR_BAD_REQUEST = 2;
    public static final int ERROR_LOGIN_REFUSED = 10;
    public static final int ERROR_SESSION_UNKNOWN = 11;
    public static final int ERROR_ORDER_INVALID = 20;

    private final ServerSocket server;
    private final long salesPointId;
    private final long licenseId;
    private final String serviceVersion;
    private final Map<String, String> passwords;
    /** Session token -> the user logged in with it. */
    private final Map<String, String> sessions = new HashMap<>();
    /** The orders kept, by order id, in the order they first came. */
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int unnamedOrders;

    private CashRegisterStandIn(int port, long salesPointId, long licenseId, String serviceVersion,
                                Map<String, String> passwords) throws IOException {
        this.salesPointId = salesPointId;
        this.licenseId = licenseId;
        this.serviceVersion = serviceVersion;
        this.passwords = new HashMap<>(passwords);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "CashRegisterStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Starts the cash register on 127.0.0.1 (port 0: a free port) for the sales point and licence
     * of the kiosk's activation, with its service version and its users (id -> password).
     */
    public static CashRegisterStandIn start(int port, long salesPointId, long licenseId, String serviceVersion,
                                            Map<String, String> passwords) throws IOException {
        return new CashRegisterStandIn(port, salesPointId, licenseId, serviceVersion, passwords);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The address of the kiosk's manual_address setting. */
    public String address() {
        return server.getInetAddress().getHostAddress();
    }

    /** The orders kept so far, as they were sent, in the order they first came. */
    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders.values());
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    // --- Connections ---

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> serve(socket), "CashRegisterStandIn-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers each request line of the connection with one line, until the client closes it. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                out.write(answer(line).toString());
                out.write('\n');
                out.flush();
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    // --- Services ---

    private JSONObject answer(String line) {
        JSONObject request;
        try {
            request = new JSONObject(line);
        } catch (JSONException e) {
            return reply(null, error(ERROR_BAD_REQUEST, "Not a JSON request: " + e.getMessage()), null);
        }
        String service = request.optString("service", null);
        JSONObject body = request.optJSONObject("body");
        try {
            if ("CASH_REGISTER_INFO".equals(service)) {
                return reply(request, null, new JSONObject()
                        .put("comandiServiceVersion", serviceVersion)
                        .put("cnSalesPointId", salesPointId)
                        .put("cnLicenseId", licenseId));
            } else if ("LOGIN".equals(service)) {
                return login(request, body);
            } else if ("SAVE_ORDER".equals(service)) {
                return saveOrder(request, body);
            }
            return reply(request, error(ERROR_UNKNOWN_SERVICE, "Unknown service " + service), null);
        } catch (JSONException e) {
            return reply(request, error(ERROR_BAD_REQUEST, "Bad request: " + e.getMessage()), null);
        }
    }

    private synchronized JSONObject login(JSONObject request, JSONObject body) throws JSONException {
        String user = body == null ? null : body.optString("idUser", null);
        String password = body == null ? "" : body.optString("password", "");
        if (user == null || !passwords.containsKey(user) || !password.equals(nullToEmpty(passwords.get(user)))) {
            return reply(request, error(ERROR_LOGIN_REFUSED, "Wrong user or password"), null);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return reply(request, null, new JSONObject().put("sessionToken", token));
    }

    private synchronized JSONObject saveOrder(JSONObject request, JSONObject body) throws JSONException {
        String token = body == null ? null : body.optString("token", null);
        if (token == null || !sessions.containsKey(token)) {
            return reply(request, error(ERROR_SESSION_UNKNOWN, "Not logged in"), null);
        }
        JSONObject order = body.optJSONObject("order");
        JSONArray items = order == null ? null : order.optJSONArray("orderItems");
        if (items == null || items.length() == 0) {
            return reply(request, error(ERROR_ORDER_INVALID, "The order has no items"), null);
        }
        String id = order.optString("id", null);
        orders.put(id != null ? id : "unnamed-" + (++unnamedOrders), order);
        return reply(request, null, new JSONObject()
                .put("order", order)
                .put("ecrLastUpdate", System.currentTimeMillis()));
    }

    private static JSONObject reply(JSONObject request, JSONObject error, JSONObject body) {
        JSONObject reply = new JSONObject();
        try {
            if (request != null) {
                reply.putOpt("id", request.opt("id"));
                reply.putOpt("service", request.opt("service"));
            }
            reply.put("type", "RESPONSE");
            reply.put("success", error == null);
            if (error != null) {
                reply.put("error", error);
            } else {
                reply.put("body", body);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("errorCode", code).put("errorMsg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Runs the cash register until stopped: arguments salesPoint=ID licence=ID [version=1]
     * [port=0] user=ID:PASSWORD...; prints the address and port that the kiosk's setting takes.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        Map<String, String> options = new HashMap<>();
        Map<String, String> users = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            String key = eq < 0 ? arg : arg.substring(0, eq);
            String value = eq < 0 ? "" : arg.substring(eq + 1);
            if (key.equals("user")) {
                int colon = value.indexOf(':');
                users.put(colon < 0 ? value : value.substring(0, colon), colon < 0 ? "" : value.substring(colon + 1));
            } else {
                options.put(key, value);
            }
        }
        if (!options.containsKey("salesPoint") || !options.containsKey("licence")) {
            System.err.println("usage: CashRegisterStandIn salesPoint=ID licence=ID [version=1] [port=0] user=ID:PASSWORD...");
            System.exit(2);
        }
        CashRegisterStandIn cashRegister = start(Integer.parseInt(options.getOrDefault("port", "0")),
                Long.parseLong(options.get("salesPoint")), Long.parseLong(options.get("licence")),
                options.getOrDefault("version", "1"), users);
        System.out.println("cash register stand-in on " + cashRegister.address() + ":" + cashRegister.port()
                + " (manual_address / manual_port of the kiosk's \"connection\" preferences)");
        Thread.currentThread().join();
    }
}
