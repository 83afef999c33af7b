/*
 * Talks to a remote peer over a line-based text protocol. Each request is a four-letter code, a
 * '|', a JSON body and a newline; each reply is a three-digit result code, a '|' and a JSON body.
 * execute gets a Connection from the factory, writes, reads one reply, closes, and turns the reply
 * into a Response2 through parseResponse, whose body type follows the request type. buildReceipt
 * and encodeRequest prepare DocumentPayload bodies and request lines for charge and cancel, and
 * Protocol holds the code tables both directions compare against.
 */
package quanenex;

import app.quanenex.ConnectionFactory;

import java.time.Clock;
import java.time.Instant;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class QuanenexClient {
    public static final int DEFAULT_PORT = 31416;

    public static final int SOCKET_TIMEOUT = 2000000000;

    public static final Protocol Companion = new Protocol();

    /**
     * Invoked once per execute call to obtain the connection for that exchange.
     */
    public final Function0<Connection> connectionFactory;

    public DocumentPayload lastPayload;

    public QuanenexClient(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    // Sends one "CODE|json" line and reads back the reply; any failure yields an unsuccessful response
    public final Response2 execute(Payload payload, Protocol.RequestType requestType) {
        String request;
        Connection connection = null;
        try {
            connection = this.connectionFactory.invoke();
            connection.open();
            // WITHDRAW bodies are encoded with the Withdraw serializer directly, while every other
            // type goes through the Payload serializer. Both configurations write null fields and
            // ignore unknown keys; an ABORT_CHARGING request line starts with "ABRC|".
            if (requestType == Protocol.RequestType.WITHDRAW) {
                Withdraw withdraw = (Withdraw) payload;
                Json json = JsonKt.Json(Json.Default, ResponseJsonConfig.INSTANCE);
                request = Protocol.RequestType.WITHDRAW.code + "|" + json.encodeToString(Withdraw.Companion.serializer(), withdraw) + "\n";
            } else {
                Json json = JsonKt.Json(Json.Default, RequestJsonConfig.INSTANCE);
                request = requestType.code + "|" + json.encodeToString(Payload.Companion.serializer(), payload) + "\n";
            }
            connection.write(request);
            String response = connection.read();
            // The connection is closed here on the success path; if write or read throws, the catch
            // block closes it.
            connection.close();
            // parseResponse runs inside the try, so a malformed reply, an unknown key or an
            // unsupported request type also ends in the catch and returns Response2(false, null).
            return parseResponse(response, requestType);
        } catch (Throwable ignored) {
            // connection stays null when the factory itself throws, leaving nothing to close.
            if (connection != null) {
                closeQuietly(connection);
            }
            return new Response2(false, null);
        }
    }

    /** Closes a connection that failed on its way; an error from close itself is dropped. */
    public static void closeQuietly(Connection connection) {
        try {
            connection.close();
        } catch (Throwable ignored) {
        }
    }

    public static Response2 parseResponse(String raw, Protocol.RequestType requestType) {
        Payload payload;
        boolean success;
        Protocol.ResultCode code;
        // Splits at the first '|' only (limit 2), so a JSON body containing '|' stays whole;
        // "001|{...}" gives code ERROR plus the body text. A reply without '|' yields one part,
        // and list.get(1) then throws.
        List<String> list = StringsKt.split(raw, new String[]{"|"}, false, 2);
        if (Intrinsics.areEqual(list.get(0), Protocol.ResultCode.SUCCESS.code)) {
            code = Protocol.ResultCode.SUCCESS;
        } else {
            if (Intrinsics.areEqual(list.get(0), Protocol.ResultCode.ERROR.code)) {
                code = Protocol.ResultCode.ERROR;
            } else {
                if (Intrinsics.areEqual(list.get(0), Protocol.ResultCode.UNKNOWN_ERROR.code)) {
                    code = Protocol.ResultCode.UNKNOWN_ERROR;
                } else {
                    if (Intrinsics.areEqual(list.get(0), Protocol.ResultCode.ERROR_PARTIAL_COMPLETION.code)) {
                        code = Protocol.ResultCode.ERROR_PARTIAL_COMPLETION;
                    } else {
                        // Any unrecognised code is treated like UNKNOWN_ERROR.
                        code = Protocol.ResultCode.UNKNOWN_ERROR;
                    }
                }
            }
        }
        String body = list.get(1);
        // The body is decoded with Json.Default, which rejects unknown keys, whatever the result
        // code, so error replies still return their payload. DEPOSIT_START and DEPOSIT_END have no
        // case and reach the default branch.
        switch (requestType) {
            case CHARGING_PAYMENT:
            case CANCEL_PAYMENT:
                payload = (Payload) Json.Default.decodeFromString(DocumentPayload.Companion.serializer(), body);
                break;
            case WITHDRAW:
                payload = (Payload) Json.Default.decodeFromString(Withdraw.Companion.serializer(), body);
                break;
            case STATUS:
                payload = (Payload) Json.Default.decodeFromString(StatusResponse.Companion.serializer(), body);
                break;
            case ABORT_CHARGING:
                payload = (Payload) Json.Default.decodeFromString(AbortChargingResponse.Companion.serializer(), body);
                break;
            case AMOUNT_OF_ALL_VALUE:
                payload = (Payload) Json.Default.decodeFromString(InventoryResponse.Companion.serializer(), body);
                break;
            default:
                throw new IllegalArgumentException("Invalid request type");
        }
        // Only SUCCESS ("000") counts as success; ERROR, UNKNOWN_ERROR and
        // ERROR_PARTIAL_COMPLETION all give false together with the decoded payload.
        if (code == Protocol.ResultCode.SUCCESS) {
            success = true;
        } else {
            success = false;
        }
        return new Response2(success, payload);
    }

    /**
     * Builds a cash receipt body. For buildReceipt(1500, "A1", "op"), type is "receipt", amount is
     * "1500", cashRegister is "PosRegister", and payments holds one Payment2 built from "cash" and
     * "1500"; mask 128 keeps all seven supplied fields.
     */
    public static DocumentPayload buildReceipt(int amount, String identifier, String operator) {
        Locale locale = Locale.ROOT;
        String type = "RECEIPT".toLowerCase(locale);
        String amountText = String.valueOf(amount);
        TimeZone zone = TimeZone.Companion.of("Europe/Paris");
        Instant instant = Clock.systemUTC().instant();
        Intrinsics.checkNotNullExpressionValue(instant, "systemUTC().instant()");
        // Moves the current UTC instant to Paris local time and back to an Instant, whose toString
        // gives an ISO-8601 string in UTC.
        String date = TimeZoneKt.toInstant(TimeZoneKt.toLocalDateTime(new kotlinx.datetime.Instant(instant), zone), zone).toString();
        // The whole amount is paid in cash
        String paymentType = "CASH".toLowerCase(locale);
        String paymentAmount = String.valueOf(amount);
        List list = CollectionsKt.listOf(new Payment2(paymentType, paymentAmount));
        return new DocumentPayload(type, identifier, amountText, date, "PosRegister", operator, list, 128);
    }

    public static String encodeRequest(DocumentPayload payload, boolean chargingPayment) {
        Json json = JsonKt.Json(Json.Default, ClientJsonConfig.INSTANCE);
        StringBuilder sb = new StringBuilder();
        // Produces "CHRG|json\n" when chargingPayment is true and "CANC|json\n" otherwise.
        // ClientJsonConfig leaves encodeDefaults off, so null fields are omitted, and the line is
        // also printed to standard output.
        sb.append(chargingPayment ? Protocol.RequestType.CHARGING_PAYMENT.code : Protocol.RequestType.CANCEL_PAYMENT.code).append('|').append(json.encodeToString(DocumentPayload.Companion.serializer(), payload)).append('\n');
        String request = sb.toString();
        System.out.println((Object) request);
        return request;
    }

    public static final class Protocol {
        public enum TransactionStatus2 {
            COMPLETED("completed"),
            DELETED("deleted"),
            PENDING("pending");

            public final String value;

            TransactionStatus2(String value2) {
                this.value = value2;
            }
        }

        /**
         * parseResponse compares these codes with the text before the first '|' of a reply.
         */
        public enum ResultCode {
            SUCCESS("000"),
            ERROR("001"),
            UNKNOWN_ERROR("002"),
            ERROR_PARTIAL_COMPLETION("003");

            public final String code;

            ResultCode(String code2) {
                this.code = code2;
            }
        }

        public enum RequestType {
            CHARGING_PAYMENT("CHRG"),
            CANCEL_PAYMENT("CANC"),
            WITHDRAW("WTDW"),
            STATUS("STOC"),
            ABORT_CHARGING("ABRC"),
            DEPOSIT_START("DPSS"),
            DEPOSIT_END("DPSE"),
            AMOUNT_OF_ALL_VALUE("AOAV");

            public final String code;

            RequestType(String code2) {
                this.code = code2;
            }
        }
    }
}
