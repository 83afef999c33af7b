/*
 * Classifies an HTTP response by its status code, treating 200 OK, 201 Created and 202 Accepted as
 * the only terminal outcomes.
 */
package payments.http;

import kotlin.jvm.internal.Intrinsics;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.HttpStatusCode;

import java.util.Objects;


public final class PaymentStatusKt {
    /**
     * Any other status returns false, including 204 No Content, redirects and all errors. The
     * requireNonNull calls on the companion do not change the result.
     */
    public static final boolean isTerminal(HttpResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        HttpStatusCode status = response.getStatus();
        HttpStatusCode.Companion companion = HttpStatusCode.Companion;
        Objects.requireNonNull(companion);
        if (!Intrinsics.areEqual(status, companion.getOK())) {
            Objects.requireNonNull(companion);
            if (!Intrinsics.areEqual(status, companion.getCreated())) {
                Objects.requireNonNull(companion);
                if (!Intrinsics.areEqual(status, companion.getAccepted())) {
                    return false;
                }
            }
        }
        return true;
    }
}
