/*
 * Turns a failed request's JSON error body into one display string by checking the body's
 * top-level keys against a fixed list, in order; the first key found decides the message. Most
 * keys map straight to a localized resource. The Unauthorized and Forbidden payloads are decoded
 * and their message and reason quoted in English text. ThresholdOutOfBound builds a typed message
 * with an amount range, and BadRequest is told apart by phrases in its reason. Payloads are
 * decoded with kotlinx.serialization's default Json, and all resource text comes from
 * ResourceUtils, so it is empty until that class is initialised.
 */
package app.helpers;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.domain.BadInputError;
import app.domain.ForbiddenError;
import app.domain.Result;
import app.domain.ThresholdOutOfBound;
import app.domain.UnauthorizedError;

import app.resources.StringResources;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Maps the error body of a failed Talrotix request to a short, human-readable message.
 * <p>
 * Falls back to {@link StringResources#talrotix_unknown_error_type} when the body is missing or
 * does not match a known Talrotix error key.
 */
public final class TalrotixErrorMessages {

    /**
     * Returns a localized error description for a failed Talrotix request, or {@code null} when
     * the result is not an error. Throws when the error body is not a JSON object.
     */
    public static <T> String describeTalrotixError(Result<? extends T> result) {
        if (result instanceof Result.Error) {
            final Result.Error error = (Result.Error) result;
            JsonObject talrotix_error = null;
            // A missing body is handled like an unrecognised key and gives the unknown-error text.
            if (error.errorData != null) {
                talrotix_error = JsonElementKt.getJsonObject(error.errorData);
            }

            // The checks run in this order, so a body holding both BadInput and Unauthorized keys
            // gets the bad-input message.
            if (talrotix_error == null) {
                return ResourceUtils.getString2(StringResources.talrotix_unknown_error_type);
            } else if (talrotix_error.containsKey("BadInput")) {
                BadInputError bad_input_error = talrotix_error.get("BadInput") != null ? decodeData(talrotix_error.get("BadInput"), BadInputError.class) : null;
                return ResourceUtils.getString2(StringResources.talrotix_bad_input_error);
            } else if (talrotix_error.containsKey("Unauthorized")) {
                UnauthorizedError unauthorized_error = talrotix_error.get("Unauthorized") != null ? decodeData(talrotix_error.get("Unauthorized"), UnauthorizedError.class) : null;
                // A decoded message "expired" with reason "token" gives "Unauthorized Error:
                // expired, reason: token".
                return "Unauthorized Error: " + (unauthorized_error != null ? unauthorized_error.message : null) + ", reason: " + (unauthorized_error != null ? unauthorized_error.reason : null);
            } else if (talrotix_error.containsKey("Forbidden")) {
                ForbiddenError forbidden_error = talrotix_error.get("Forbidden") != null ? decodeData(talrotix_error.get("Forbidden"), ForbiddenError.class) : null;
                return "Forbidden Error: " + (forbidden_error != null ? forbidden_error.message : null) + ", reason: " + (forbidden_error != null ? forbidden_error.reason : null);
            } else if (talrotix_error.containsKey("ThresholdOutOfBound")) {
                ThresholdOutOfBound threshold_out_of_bound = talrotix_error.get("ThresholdOutOfBound") != null ? decodeData(talrotix_error.get("ThresholdOutOfBound"), ThresholdOutOfBound.class) : null;
                // Bounds are integers in hundredths: intValue drops any fraction, then division by
                // 100 at scale 2 gives the text, so 1250 becomes "12.50" and 5 becomes "0.05".
                final Number min = threshold_out_of_bound != null && threshold_out_of_bound.threshold != null ? threshold_out_of_bound.threshold.min : null;
                String min_to_text = null;
                if (min != null) {
                    final BigDecimal min_to_euro = new BigDecimal(min.intValue()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                    if (min_to_euro != null) {
                        min_to_text = min_to_euro.toString();
                    }
                }
                final Number max = threshold_out_of_bound != null && threshold_out_of_bound.threshold != null ? threshold_out_of_bound.threshold.max : null;
                String max_to_text = null;
                if (max != null) {
                    final BigDecimal max_to_euro = new BigDecimal(max.intValue()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                    if (max_to_euro != null) {
                        max_to_text = max_to_euro.toString();
                    }
                }
                final String from = threshold_out_of_bound != null ? threshold_out_of_bound.from : null;
                String error_type;
                // A missing source falls to the default branch, as does any value other than the
                // three listed.
                switch (from != null ? from : "") {
                    case "authenticator": {
                        error_type = ResourceUtils.getString2(StringResources.talrotix_threshold_out_of_bound_authenticator);
                        break;
                    }
                    case "circuit": {
                        error_type = ResourceUtils.getString2(StringResources.talrotix_threshold_out_of_bound_circuit);
                        break;
                    }
                    case "wallet": {
                        error_type = ResourceUtils.getString2(StringResources.talrotix_threshold_out_of_bound_wallet);
                        break;
                    }
                    default: {
                        error_type = ResourceUtils.getString2(StringResources.talrotix_unknown_error_type);
                    }
                }
                final String threshold_out_of_bound_message;
                // The formatted range, with min and then max as arguments, is appended only when
                // both bounds were present; otherwise the typed message stands alone.
                if (min_to_text != null && max_to_text != null) {
                    threshold_out_of_bound_message = (ResourceUtils.getFormattedString(StringResources.talrotix_threshold_out_of_bound_message, min_to_text, max_to_text));
                } else {
                    threshold_out_of_bound_message = "";
                }
                return error_type + threshold_out_of_bound_message;
            } else if (talrotix_error.containsKey("BadRequest")) {
                // The BadRequest payload is decoded with the Forbidden error class, and only its
                // reason is used.
                ForbiddenError bad_request_error = talrotix_error.get("BadRequest") != null ? decodeData(talrotix_error.get("BadRequest"), ForbiddenError.class) : null;
                // Case-sensitive substring tests are tried in order; a reason with none of the
                // three phrases, or no reason at all, gives the unknown-error text.
                if (bad_request_error != null && bad_request_error.reason != null && StringsKt.contains(bad_request_error.reason, "External id already used", false)) {
                    return ResourceUtils.getString2(StringResources.talrotix_authenticator_creation_double_id);
                } else if (bad_request_error != null && bad_request_error.reason != null && StringsKt.contains(bad_request_error.reason, "Receiver wallet not found", false)) {
                    return ResourceUtils.getString2(StringResources.talrotix_receiver_wallet_not_found);
                } else if (bad_request_error != null && bad_request_error.reason != null && StringsKt.contains(bad_request_error.reason, "Sender wallet not found", false)) {
                    return ResourceUtils.getString2(StringResources.talrotix_sender_wallet_not_found);
                } else {
                    return ResourceUtils.getString2(StringResources.talrotix_unknown_error_type);
                }
            } else if (talrotix_error.containsKey("ExternalIdAlreadyExists")) {
                // These keys are matched by name alone and their payload is never read.
                return ResourceUtils.getString2(StringResources.talrotix_authenticator_creation_double_id);
            } else if (talrotix_error.containsKey("MISSING_TYPE")) {
                return ResourceUtils.getString2(StringResources.talrotix_authenticator_creation_missing_type);
            } else if (talrotix_error.containsKey("MISSING_CIRCUIT")) {
                return ResourceUtils.getString2(StringResources.talrotix_authenticator_creation_missing_circuit);
            } else if (talrotix_error.containsKey("MISSING_WALLET")) {
                return ResourceUtils.getString2(StringResources.talrotix_authenticator_creation_missing_wallet);
            } else if (talrotix_error.containsKey("MISSING_CARD_NUMBER")) {
                return ResourceUtils.getString2(StringResources.talrotix_authenticator_creation_missing_card_number);
            } else if (talrotix_error.containsKey("OTHER")) {
                // OTHER and any key not listed both give the unknown-error text.
                return ResourceUtils.getString2(StringResources.talrotix_unknown_error_type);
            } else {
                return ResourceUtils.getString2(StringResources.talrotix_unknown_error_type);
            }
        } else {
            return null;
        }
    }

    /** Decodes a JSON element into the given type with the default {@link Json} configuration. */
    @SuppressWarnings("unchecked")
    private static <T> T decodeData(JsonElement element, Class<T> type) {
        // The serializer is looked up for the class's Kotlin type in the default module. With the
        // default configuration, a payload with unknown keys or the wrong shape throws
        // SerializationException, which reaches the caller of describeTalrotixError.
        final Json json = Json.Default;
        return (T) json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(type)), element);
    }
}
