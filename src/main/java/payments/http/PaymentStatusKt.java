package payments.http;

import kotlin.jvm.internal.Intrinsics;
import hj.a0_2;

import java.util.Objects;


public final class PaymentStatusKt {
    /**
     * True only for the three specific status values compared below; every other status, including
     * success codes not listed, is non-terminal.
     */
    public static final boolean isTerminal(ej.c_2 response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        a0_2 status = response.h();
        a0_2.a_2 companion = a0_2.Companion;
        Objects.requireNonNull(companion);
        if (!Intrinsics.areEqual(status, a0_2.e)) {
            Objects.requireNonNull(companion);
            if (!Intrinsics.areEqual(status, a0_2.g)) {
                Objects.requireNonNull(companion);
                if (!Intrinsics.areEqual(status, a0_2.f)) {
                    return false;
                }
            }
        }
        return true;
    }
}
