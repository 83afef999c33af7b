// Stand-in for the wallet (Talrotix) server (not the real service), for runs and tests on this
// machine: an HTTP server on 127.0.0.1 that answers the two requests of talrotix.api.TalrotixClient,
// the authenticator lookup (GET /authenticators) and a payment on a circuit
// (POST /circuits/{id}/transactions/payments), from the circuits, wallets and authenticators it
// keeps in memory, seeded from seed.json beside this file. A payment moves its value (cents) from
// the sender's wallet to the receiver's and is refused when the sender's balance is short. A
// request without a bearer token is refused (401), after which the client asks the app for one.
// The app is pointed at it by the system property fenlevia.wallet.address (= address()).
package standin.wallet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletStandIn implements AutoCloseable {

    /** The system property that the app's setting reads for the wallet server address. */
    public static final String ADDRESS_PROPERTY = "fenlevia.wallet.address";

    /** The seed, relative to the project folder (the working folder of runs and tests). */
    public static final Path DEFAULT_SEED = Paths.get("stubs", "standin", "wallet", "seed.json");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, JSONObject> circuits = new LinkedHashMap<>();
    private final Map<String, JSONObject> wallets = new LinkedHashMap<>();
    private final Map<String, JSONObject> authenticators = new LinkedHashMap<>();
    private final List<JSONObject> transactions = new ArrayList<>();

    private WalletStandIn(int port, Path seed) throws IOException {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
            load(json.getJSONArray("circuits"), circuits);
            load(json.getJSONArray("wallets"), wallets);
            load(json.getJSONArray("authenticators"), authenticators);
        } catch (JSONException e) {
            throw new IOException("Unreadable seed " + seed, e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "WalletStandIn");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port) with the default seed. */
    public static WalletStandIn start(int port) throws IOException {
        return new WalletStandIn(port, DEFAULT_SEED);
    }

    /** The address the app's setting takes, e.g. http://127.0.0.1:41234. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The wallet's balance in cents of the currency (0 when it holds none). */
    public synchronized int balance(String walletId, String currency) throws JSONException {
        return wallets.get(walletId).getJSONObject("value").optInt(currency, 0);
    }

    /** The payments taken, as posted with the id and date given to them. */
    public synchronized List<JSONObject> transactions() {
        return new ArrayList<>(transactions);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static void load(JSONArray array, Map<String, JSONObject> store) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            store.put(array.getJSONObject(i).getString("id"), array.getJSONObject(i));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = exchange.getRequestBody().read(buffer)) != -1; ) {
                in.write(buffer, 0, read);
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (authorization == null || authorization.trim().equals("Bearer")) {
                status = 401;
                body = error("Unauthorized", "No access token", "A bearer token is required").toString();
            } else if (path.equals("/authenticators") && method.equals("GET")) {
                status = 200;
                body = authenticators(query(exchange.getRequestURI().getRawQuery())).toString();
            } else if (path.startsWith("/circuits/") && path.endsWith("/transactions/payments") && method.equals("POST")) {
                String circuitId = path.substring("/circuits/".length(), path.length() - "/transactions/payments".length());
                JSONObject answer = payment(circuitId, new JSONObject(new String(in.toByteArray(), StandardCharsets.UTF_8)));
                status = answer.has("id") ? 200 : 400;
                body = answer.toString();
            } else {
                status = 404;
                body = error("BadRequest", "Not found", path + " is not served").toString();
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = "{\"BadRequest\":{\"message\":\"Bad request\",\"reason\":\"Unreadable request\"}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query parameters by name, each with all its values (ids=a&ids=b). */
    private static Map<String, List<String>> query(String raw) throws UnsupportedEncodingException {
        Map<String, List<String>> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static boolean matches(Map<String, List<String>> query, String key, Object value) {
        return !query.containsKey(key) || query.get(key).contains(String.valueOf(value));
    }

    /** The authenticators that every sent filter matches, each with its circuit and its wallet. */
    private synchronized JSONArray authenticators(Map<String, List<String>> query) throws JSONException {
        JSONArray found = new JSONArray();
        for (JSONObject authenticator : authenticators.values()) {
            boolean deleted = authenticator.has("deletedAt");
            if (matches(query, "searchByExternalId", authenticator.get("externalId"))
                    && matches(query, "ids", authenticator.get("id"))
                    && matches(query, "walletId", authenticator.get("walletId"))
                    && matches(query, "select[wallet][select][id]", authenticator.get("walletId"))
                    && matches(query, "select[circuit][select][id]", authenticator.get("circuitId"))
                    && matches(query, "isDetached", authenticator.optBoolean("detached", false))
                    && matches(query, "isDeleted", deleted)) {
                found.put(new JSONObject(authenticator.toString())
                        .put("circuit", circuits.get(authenticator.getString("circuitId")))
                        .put("wallet", wallets.get(authenticator.getString("walletId"))));
            }
        }
        return found;
    }

    /**
     * Takes the payment of the body's transaction, authorised by an authenticator of the sender's
     * wallet, when both wallets are in the circuit and the sender holds the value; else the error.
     */
    private synchronized JSONObject payment(String circuitId, JSONObject body) throws JSONException {
        JSONObject transaction = body.getJSONObject("transaction");
        JSONObject authenticator = authenticators.get(body.getJSONObject("authorization").optString("authenticatorId"));
        JSONObject sender = wallets.get(transaction.getString("senderWalletId"));
        JSONObject receiver = wallets.get(transaction.getString("receiverWalletId"));
        String currency = transaction.getString("currency");
        int value = transaction.getInt("value");
        if (!circuits.containsKey(circuitId)) {
            return error("BadRequest", "Unknown circuit", "Circuit " + circuitId + " not found");
        }
        if (sender == null || !circuitId.equals(sender.getString("circuitId"))) {
            return error("BadRequest", "Unknown wallet", "Sender wallet not found");
        }
        if (receiver == null || !circuitId.equals(receiver.getString("circuitId"))) {
            return error("BadRequest", "Unknown wallet", "Receiver wallet not found");
        }
        if (authenticator == null || !sender.getString("id").equals(authenticator.getString("walletId"))) {
            return error("Unauthorized", "Not authorised", "The authenticator does not open the sender wallet");
        }
        int balance = sender.getJSONObject("value").optInt(currency, 0);
        if (value < 0 || value > balance) {
            JSONObject threshold = new JSONObject().put("type", "ABSOLUTE").put("currency", currency).put("min", 0).put("max", balance);
            return new JSONObject().put("ThresholdOutOfBound", new JSONObject()
                    .put("message", "The wallet holds " + balance).put("threshold", threshold).put("from", "wallet"));
        }
        JSONObject receiverValue = receiver.getJSONObject("value");
        sender.getJSONObject("value").put(currency, balance - value);
        receiverValue.put(currency, receiverValue.optInt(currency, 0) + value);
        JSONObject kept = new JSONObject(transaction.toString())
                .put("id", UUID.randomUUID().toString())
                .put("createdAt", Instant.now().toString())
                .put("deviceId", transaction.opt("device"))
                .put("kind", "PAYMENT");
        transactions.add(kept);
        return kept;
    }

    private static JSONObject error(String kind, String message, String reason) throws JSONException {
        return new JSONObject().put(kind, new JSONObject().put("message", message).put("reason", reason));
    }
}
