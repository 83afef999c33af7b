// Stand-in for the kiosk's web service (not the real service), for runs and tests on this machine:
// an HTTP server on 127.0.0.1 that answers the requests of OkHttpFenleviaAppBackend and
// UploadDBRepository from the state it keeps in memory (accounts, sales points, synced entities
// with their clocks, fidelity data, what the callers post), seeded from seed.json beside this file.
// The app is pointed at it by the system property fenlevia.server.address (= address()).
// The licence endpoints (/license, /license/{id}, /activateDevice) are a licence server's: they
// always refuse, whatever is sent.
package standin.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebServiceStandIn implements AutoCloseable {

    /** The system property that the app's setting reads for the service address. */
    public static final String ADDRESS_PROPERTY = "fenlevia.server.address";

    /** The seed, relative to the project folder (the working folder of runs and tests). */
    public static final Path DEFAULT_SEED = Paths.get("stubs", "standin", "webservice", "seed.json");

    private static final long SHORT_TOKEN_SECONDS = 3600L;
    private static final long LONG_TOKEN_SECONDS = 30L * 24 * 3600;
    /** Movement lists and the stock status field that their quantityDelta moves. */
    private static final String[][] STOCK_DELTAS = {
            {"stockMovementsList", "stockLevel"},
            {"incomingMovementsList", "incomingQuantity"},
            {"outgoingMovementsList", "outgoingQuantity"}};

    /** An account of the service with everything the server holds for it. */
    private static final class Tenant {
        JSONObject account;
        JSONArray salesPoints;
        final Map<String, Map<String, JSONObject>> entities = new LinkedHashMap<>();
        JSONObject fidelity;
        final List<JSONObject> promoUsages = new ArrayList<>();
        final List<JSONObject> pointsTransactions = new ArrayList<>();
        final List<JSONObject> prepaidTransactions = new ArrayList<>();
    }

    private static final class Token {
        final Tenant tenant;
        final long expiration;

        Token(Tenant tenant, long expiration) {
            this.tenant = tenant;
            this.expiration = expiration;
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Tenant> tenants = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private long clock;
    private long nextId = 1_000_000L;

    private WebServiceStandIn(int port, Path seed) throws IOException {
        try {
            load(new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("Unreadable seed " + seed, e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "WebServiceStandIn");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the service on 127.0.0.1 (port 0: a free port) with the default seed. */
    public static WebServiceStandIn start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static WebServiceStandIn start(int port, Path seed) throws IOException {
        return new WebServiceStandIn(port, seed);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's setting takes, e.g. http://127.0.0.1:41234. */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    /** Ends the sessions opened so far, as their expiry would: the tokens issued are refused from now on. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    // --- State ---

    private void load(JSONObject seed) throws JSONException {
        clock = 1L;
        long now = now();
        JSONArray accounts = seed.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject json = accounts.getJSONObject(i);
            Tenant tenant = new Tenant();
            tenant.salesPoints = (JSONArray) json.remove("salesPoints");
            JSONObject entities = (JSONObject) json.remove("entities");
            tenant.fidelity = (JSONObject) json.remove("fidelity");
            tenant.account = json;
            for (Iterator<String> lists = entities.keys(); lists.hasNext(); ) {
                String list = lists.next();
                JSONArray array = entities.getJSONArray(list);
                Map<String, JSONObject> store = store(tenant, list);
                for (int j = 0; j < array.length(); j++) {
                    JSONObject entity = array.getJSONObject(j);
                    entity.put("clock", clock);
                    if (!entity.has("live")) entity.put("live", true);
                    if (!entity.has("lastUpdate")) entity.put("lastUpdate", now);
                    store.put(entity.getString("id"), entity);
                }
            }
            tenants.add(tenant);
        }
    }

    private static Map<String, JSONObject> store(Tenant tenant, String list) {
        Map<String, JSONObject> store = tenant.entities.get(list);
        if (store == null) {
            store = new LinkedHashMap<>();
            tenant.entities.put(list, store);
        }
        return store;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // --- HTTP ---

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            byte[] body = readAll(exchange);
            answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Content-Type"), body);
        } catch (JSONException | NumberFormatException e) {
            answer = new Answer(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            answer = new Answer(500, "Internal error: " + e);
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer.body.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = exchange.getRequestBody().read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    private synchronized Answer answer(String method, String path, Map<String, String> query,
                                       String contentType, byte[] body) throws JSONException {
        if (path.equals("/access-token")) {
            return method.equals("GET") ? authenticate(query) : new Answer(405, "Method not allowed");
        }
        if (path.equals("/uploadDB")) {
            return method.equals("POST") ? uploadDB(contentType, body) : new Answer(405, "Method not allowed");
        }
        Token token = tokens.get(query.get("access-token"));
        if (token == null || token.expiration <= now()) {
            return new Answer(401, "Request unauthorized");
        }
        // The licence server refuses whatever a signed-in caller sends: it holds no licence for any
        // sales point and activates no device.
        if (path.equals("/license")) {
            return json(200, records(new JSONArray(), query));
        }
        if (path.startsWith("/license/") || path.equals("/activateDevice")) {
            return new Answer(403, "{\"errorMsg\":\"The licence server grants no licence\"}");
        }
        Tenant tenant = token.tenant;
        String expected = path.equals("/sync") || path.equals("/fidelity/pointsTransaction")
                || path.equals("/fidelity/prepaidTransaction") || path.equals("/fidelity/promosUsages") ? "POST" : "GET";
        if (!method.equals(expected)) {
            return new Answer(405, "Method not allowed");
        }
        String text = new String(body, StandardCharsets.UTF_8);
        switch (path) {
            case "/account":
                return json(200, account(tenant, true));
            case "/salesPoint":
                return json(200, salesPoints(tenant, query));
            case "/sync":
                return sync(tenant, new JSONObject(text));
            case "/fidelity/fidelityCard":
                return json(200, records(cards(tenant, filter(query)), query));
            case "/fidelity/appCustomerDevice":
                return json(200, records(customerDevices(tenant, filter(query)), query));
            case "/fidelity/pointsTransaction":
                return pointsTransaction(tenant, new JSONObject(text));
            case "/fidelity/prepaidTransaction":
                return prepaidTransaction(tenant, new JSONObject(text));
            case "/fidelity/promosUsages":
                return promosUsages(tenant, new JSONObject(text));
            default:
                if (path.startsWith("/fidelity/communication/")) {
                    return communication(tenant, path.substring("/fidelity/communication/".length()));
                }
                return new Answer(404, "Not found");
        }
    }

    private static Answer json(int status, JSONObject json) throws JSONException {
        return new Answer(status, json.toString());
    }

    /** A fidelity refusal: the client reads errorId and errorMsg (FidelityErrorImpl). */
    private static Answer fidelityError(int status, String message) throws JSONException {
        return json(status, new JSONObject().put("errorId", 0).put("errorMsg", message));
    }

    /** The list answer: {records, totalCount}, paged by start and limit when they are sent. */
    private static JSONObject records(JSONArray all, Map<String, String> query) throws JSONException {
        int start = query.containsKey("start") ? Integer.parseInt(query.get("start")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.length();
        JSONArray page = new JSONArray();
        for (int i = start; i < all.length() && page.length() < limit; i++) {
            page.put(all.get(i));
        }
        return new JSONObject().put("records", page).put("totalCount", all.length());
    }

    // --- Access token, account, sales points ---

    private Answer authenticate(Map<String, String> query) throws JSONException {
        String code = query.get("code");
        String password = query.get("password");
        if (code == null || password == null) {
            return new Answer(400, "code and password are required");
        }
        for (Tenant tenant : tenants) {
            JSONObject account = tenant.account;
            if (code.equals(account.optString("code")) && password.equals(account.optString("password"))
                    && account.optBoolean("active", true)) {
                long now = now();
                long expiration = now + ("true".equals(query.get("longterm")) ? LONG_TOKEN_SECONDS : SHORT_TOKEN_SECONDS);
                String token = UUID.randomUUID().toString();
                tokens.put(token, new Token(tenant, expiration));
                return json(200, new JSONObject().put("token", token).put("account", account(tenant, false))
                        .put("creationDate", now).put("expirationDate", expiration));
            }
        }
        return new Answer(401, "Wrong user code or password");
    }

    /** The account as the client reads it, never with its password. */
    private static JSONObject account(Tenant tenant, boolean withSalesPoints) throws JSONException {
        JSONObject account = new JSONObject(tenant.account.toString());
        account.remove("password");
        if (withSalesPoints) {
            account.put("salesPoints", new JSONArray(tenant.salesPoints.toString()));
        }
        return account;
    }

    private static JSONObject salesPoints(Tenant tenant, Map<String, String> query) throws JSONException {
        JSONArray all = new JSONArray();
        for (int i = 0; i < tenant.salesPoints.length(); i++) {
            JSONObject salesPoint = new JSONObject(tenant.salesPoints.getJSONObject(i).toString());
            all.put(salesPoint.put("account", account(tenant, false)));
        }
        return records(all, query);
    }

    // --- Sync ---

    /**
     * Keeps the entities the client posts under a new server clock, and answers the entities held
     * with a clock newer than the client's serverClock. A posted entity that someone else changed
     * after that clock, with a later lastUpdate than the client's, stays as held and comes back as
     * a resolved CLOCK_OLD_LASTUPDATE conflict. Posted movement deltas move their stock status.
     */
    private Answer sync(Tenant tenant, JSONObject request) throws JSONException {
        long serverClock = request.optLong("serverClock", 0L);
        JSONObject posted = request.optJSONObject("entities");
        if (posted == null) {
            posted = new JSONObject();
        }
        for (Iterator<String> lists = posted.keys(); lists.hasNext(); ) {
            String list = lists.next();
            JSONArray array = posted.getJSONArray(list);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entity = array.getJSONObject(i);
                if (entity.isNull("id")) {
                    return json(500, new JSONObject().put("errorType", "BL_NOTNULL_INTEGRITY_VIOLATED")
                            .put("msg", "An entity of " + list + " has no id")
                            .put("clientEntity", entity));
                }
            }
        }
        long newClock = posted.length() > 0 ? ++clock : clock;
        Set<String> echoes = new HashSet<>();
        JSONObject resolved = new JSONObject();
        int resolvedCount = 0;
        for (Iterator<String> lists = posted.keys(); lists.hasNext(); ) {
            String list = lists.next();
            JSONArray array = posted.getJSONArray(list);
            Map<String, JSONObject> store = store(tenant, list);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entity = array.getJSONObject(i);
                String id = entity.get("id").toString();
                JSONObject held = store.get(id);
                echoes.add(list + "/" + id);
                if (held != null && held.optLong("clock") > serverClock
                        && held.optLong("lastUpdate") > entity.optLong("lastUpdate")) {
                    resolved.append(list, new JSONObject().put("serverEntity", held)
                            .put("clientEntity", entity).put("conflictType", "CLOCK_OLD_LASTUPDATE"));
                    resolvedCount++;
                    continue;
                }
                JSONObject kept = new JSONObject(entity.toString()).put("clock", newClock);
                if (list.equals("stockStatusList")) {
                    // the levels are the server's (the movements' deltas move them), the deltas
                    // the device's: the client keeps its own where the news leave them out
                    for (String[] delta : STOCK_DELTAS) {
                        kept.put(delta[1], held == null ? kept.opt(delta[1]) : held.opt(delta[1]));
                        kept.remove(delta[1] + "Delta");
                    }
                    kept.remove("ristoOutcomingQuantity");
                }
                store.put(id, kept);
                for (String[] delta : STOCK_DELTAS) {
                    JSONObject status = list.equals(delta[0]) && !kept.isNull("idStockStatus")
                            ? store(tenant, "stockStatusList").get(kept.getString("idStockStatus")) : null;
                    if (status != null && !kept.isNull("quantityDelta")) {
                        status.put(delta[1], decimal(status.opt(delta[1])).add(decimal(kept.get("quantityDelta"))));
                        status.put("clock", newClock);
                        echoes.remove("stockStatusList/" + status.get("id"));
                    }
                }
            }
        }
        JSONObject news = new JSONObject();
        int newsCount = 0;
        for (Map.Entry<String, Map<String, JSONObject>> list : tenant.entities.entrySet()) {
            for (JSONObject entity : list.getValue().values()) {
                if (entity.optLong("clock") > serverClock && !echoes.contains(list.getKey() + "/" + entity.get("id"))) {
                    news.append(list.getKey(), entity);
                    newsCount++;
                }
            }
        }
        return json(200, new JSONObject().put("serverClock", newClock).put("totalNewsCount", newsCount)
                .put("news", news).put("totalResolvedConflictsCount", resolvedCount)
                .put("resolvedConflicts", resolved));
    }

    private static BigDecimal decimal(Object value) {
        return value == null || value == JSONObject.NULL ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    // --- Fidelity and promos ---

    private static JSONObject filter(Map<String, String> query) throws JSONException {
        return query.containsKey("filter") ? new JSONObject(query.get("filter")) : new JSONObject();
    }

    /** True when the filter has no value under key, or the record's value is (one of) it. */
    private static boolean matches(JSONObject record, JSONObject filter, String key) throws JSONException {
        if (filter.isNull(key)) {
            return true;
        }
        Object wanted = filter.get(key);
        String value = record == null ? null : String.valueOf(record.opt(key));
        if (wanted instanceof JSONArray) {
            JSONArray any = (JSONArray) wanted;
            for (int i = 0; i < any.length(); i++) {
                if (String.valueOf(any.get(i)).equals(value)) {
                    return true;
                }
            }
            return false;
        }
        return String.valueOf(wanted).equals(value);
    }

    private static List<JSONObject> list(Tenant tenant, String name) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = tenant.fidelity.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject byId(Tenant tenant, String name, Object id) throws JSONException {
        for (JSONObject record : list(tenant, name)) {
            if (id != null && String.valueOf(record.opt("id")).equals(String.valueOf(id))) {
                return record;
            }
        }
        return null;
    }

    private static JSONArray cards(Tenant tenant, JSONObject filter) throws JSONException {
        JSONArray cards = new JSONArray();
        String query = filter.isNull("query") ? null : filter.getString("query");
        for (JSONObject card : list(tenant, "cards")) {
            if (card.optBoolean("live", true) && matches(card, filter, "id") && matches(card, filter, "code")
                    && matches(card, filter, "idFidelityAccount") && matches(card, filter, "idFidelitySalesPoint")
                    && matches(card.optJSONObject("fidelityIdentifier"), filter, "idFidelityCustomer")
                    && (query == null || card.optString("code").contains(query))) {
                cards.put(withPrepaidAccounts(tenant, card));
            }
        }
        return cards;
    }

    /** The card (or app device) with the current state of its identifier's prepaid accounts. */
    private static JSONObject withPrepaidAccounts(Tenant tenant, JSONObject card) throws JSONException {
        JSONObject copy = new JSONObject(card.toString());
        JSONObject identifier = copy.optJSONObject("fidelityIdentifier");
        JSONArray accounts = identifier == null ? null : identifier.optJSONArray("prepaidAccounts");
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject account = byId(tenant, "prepaidAccounts", accounts.getJSONObject(i).opt("id"));
            if (account != null) {
                accounts.put(i, account);
            }
        }
        return copy;
    }

    private static JSONArray customerDevices(Tenant tenant, JSONObject filter) throws JSONException {
        JSONArray devices = new JSONArray();
        for (JSONObject device : list(tenant, "customerDevices")) {
            if (device.optBoolean("live", true) && matches(device, filter, "id")) {
                devices.put(withPrepaidAccounts(tenant, device));
            }
        }
        return devices;
    }

    /** The communication with its promo's usages, as posted to /fidelity/promosUsages. */
    private Answer communication(Tenant tenant, String id) throws JSONException {
        JSONObject communication = byId(tenant, "communications", id);
        if (communication == null || !communication.optBoolean("live", true)) {
            return fidelityError(404, "No communication " + id);
        }
        JSONObject copy = new JSONObject(communication.toString());
        JSONObject promo = copy.optJSONObject("appPromo");
        if (promo != null) {
            JSONArray usages = new JSONArray();
            for (JSONObject usage : tenant.promoUsages) {
                if (usage.get("idAppPromo").toString().equals(String.valueOf(promo.opt("id")))) {
                    usages.put(usage);
                }
            }
            promo.put("usages", usages);
        }
        return json(200, copy);
    }

    private static JSONObject promo(Tenant tenant, Object idAppPromo) throws JSONException {
        for (JSONObject communication : list(tenant, "communications")) {
            JSONObject promo = communication.optJSONObject("appPromo");
            if (promo != null && String.valueOf(promo.opt("id")).equals(String.valueOf(idAppPromo))) {
                return promo;
            }
        }
        return null;
    }

    /** Keeps the usages, unless a promo is unknown or would go past its limit (then none is kept). */
    private Answer promosUsages(Tenant tenant, JSONObject request) throws JSONException {
        JSONObject posted = request.optJSONObject("promoUsages");
        List<JSONObject> usages = new ArrayList<>();
        Map<String, BigDecimal> used = new HashMap<>();
        for (Iterator<String> keys = posted == null ? new JSONObject().keys() : posted.keys(); keys.hasNext(); ) {
            JSONObject usage = posted.getJSONObject(keys.next());
            JSONObject promo = promo(tenant, usage.opt("idAppPromo"));
            if (promo == null) {
                return fidelityError(404, "No promo " + usage.opt("idAppPromo"));
            }
            String idPromo = promo.get("id").toString();
            BigDecimal total = used.containsKey(idPromo) ? used.get(idPromo) : usedQuantity(tenant, idPromo);
            total = total.add(decimal(usage.opt("quantity")));
            if (!promo.isNull("limit") && total.compareTo(decimal(promo.get("limit"))) > 0) {
                return fidelityError(409, "The promo has reached its limit");
            }
            used.put(idPromo, total);
            usages.add(new JSONObject().put("id", nextId++).put("idAppPromo", Long.parseLong(idPromo))
                    .put("idAppCustomerDevice", usage.isNull("idAppCustomerDevice") ? JSONObject.NULL
                            : Long.parseLong(usage.get("idAppCustomerDevice").toString()))
                    .put("quantity", decimal(usage.opt("quantity"))).put("date", now()));
        }
        tenant.promoUsages.addAll(usages);
        return json(200, new JSONObject());
    }

    private static BigDecimal usedQuantity(Tenant tenant, String idPromo) throws JSONException {
        BigDecimal used = BigDecimal.ZERO;
        for (JSONObject usage : tenant.promoUsages) {
            if (usage.get("idAppPromo").toString().equals(idPromo)) {
                used = used.add(decimal(usage.get("quantity")));
            }
        }
        return used;
    }

    /** Adds each transaction's points to the customer's account of its program; answers the accounts. */
    private Answer pointsTransaction(Tenant tenant, JSONObject request) throws JSONException {
        if (request.isNull("idCustomer")) {
            return fidelityError(400, "idCustomer is required");
        }
        String idCustomer = request.get("idCustomer").toString();
        JSONArray transactions = request.optJSONArray("transactions");
        JSONArray accounts = tenant.fidelity.optJSONArray("pointsAccounts");
        if (accounts == null) {
            accounts = new JSONArray();
            tenant.fidelity.put("pointsAccounts", accounts);
        }
        long now = now();
        for (int i = 0; transactions != null && i < transactions.length(); i++) {
            JSONObject entry = transactions.getJSONObject(i);
            JSONObject transaction = entry.getJSONObject("fidelityPointsTransaction");
            Object program = entry.get("idFidelityPointsProgram");
            JSONObject account = null;
            for (int j = 0; j < accounts.length(); j++) {
                JSONObject candidate = accounts.getJSONObject(j);
                if (idCustomer.equals(candidate.optString("idCustomer"))
                        && String.valueOf(program).equals(String.valueOf(candidate.opt("idFidelityPointsProgram")))) {
                    account = candidate;
                }
            }
            if (account == null) {
                account = new JSONObject().put("id", nextId++).put("idCustomer", idCustomer)
                        .put("idFidelityPointsProgram", program).put("amount", BigDecimal.ZERO)
                        .put("creationDate", now).put("live", true);
                accounts.put(account);
            }
            account.put("amount", decimal(account.opt("amount")).add(decimal(transaction.get("amount"))))
                    .put("lastUpdate", now);
            tenant.pointsTransactions.add(new JSONObject(entry.toString()));
        }
        JSONArray records = new JSONArray();
        for (int j = 0; j < accounts.length(); j++) {
            if (idCustomer.equals(accounts.getJSONObject(j).optString("idCustomer"))) {
                records.put(accounts.getJSONObject(j));
            }
        }
        return json(200, new JSONObject().put("records", records).put("totalCount", records.length()));
    }

    /**
     * Moves the prepaid account of the transaction (given directly, or through its card) by the
     * amount (negative for a payment); refuses when the balance would go below zero.
     */
    private Answer prepaidTransaction(Tenant tenant, JSONObject request) throws JSONException {
        JSONObject transaction = request.optJSONObject("fidelityPrepaidTransaction");
        if (transaction == null || transaction.isNull("amount")) {
            return fidelityError(400, "A transaction with an amount is required");
        }
        JSONObject account = byId(tenant, "prepaidAccounts", transaction.opt("idFidelityPrepaidAccount"));
        if (account == null) {
            JSONObject card = byId(tenant, "cards", transaction.has("idFidelityCard") ? transaction.get("idFidelityCard")
                    : transaction.optJSONObject("fidelityCard") != null ? transaction.getJSONObject("fidelityCard").opt("id") : null);
            for (JSONObject candidate : list(tenant, "cards")) {
                if (card == null && candidate.optString("code").equals(transaction.optString("cardValue", null))) {
                    card = candidate;
                }
            }
            JSONObject identifier = card == null ? null : card.optJSONObject("fidelityIdentifier");
            JSONArray accounts = identifier == null ? null : identifier.optJSONArray("prepaidAccounts");
            account = accounts == null || accounts.length() == 0 ? null
                    : byId(tenant, "prepaidAccounts", accounts.getJSONObject(0).opt("id"));
        }
        if (account == null) {
            return fidelityError(404, "No prepaid account for this transaction");
        }
        BigDecimal balance = decimal(account.opt("amount")).add(decimal(transaction.get("amount")));
        if (balance.signum() < 0) {
            return fidelityError(409, "The prepaid balance is not enough");
        }
        long now = now();
        account.put("amount", balance).put("lastUpdate", now);
        JSONObject kept = new JSONObject(transaction.toString()).put("id", nextId++).put("date", now)
                .put("idFidelityPrepaidAccount", account.get("id")).put("updatedBalance", balance);
        if (kept.isNull("fidelityPrepaidTransactionType")) {
            kept.put("fidelityPrepaidTransactionType", "SALE");
        }
        tenant.prepaidTransactions.add(kept);
        return json(200, kept);
    }

    // --- Database upload (support copy of the app's databases) ---

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Keeps the zip sent as the multipart part "file"; anything else is a bad request. */
    private Answer uploadDB(String contentType, byte[] body) {
        Matcher boundary = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (boundary == null || !boundary.find()) {
            return new Answer(400, "A multipart body is required");
        }
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            byte[] zip = data.getBytes(StandardCharsets.ISO_8859_1);
            if (!data.startsWith("PK") || !readableZip(zip)) {
                return new Answer(400, "The file is not a zip archive");
            }
            Matcher name = FILENAME.matcher(part.substring(0, head));
            uploads.put(name.find() ? name.group(1) : "upload-" + uploads.size(), zip);
            return new Answer(200, "OK");
        }
        return new Answer(400, "The part \"file\" is missing");
    }

    private static boolean readableZip(byte[] zip) {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            while (in.getNextEntry() != null) {
                in.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
