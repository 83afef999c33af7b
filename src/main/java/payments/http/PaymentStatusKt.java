package payments.http;

import hj.a0_2;

import java.util.Objects;

import zl.o_2;

public final class PaymentStatusKt {
    /**
     * True only for the three specific status values compared below; every other status, including
     * success codes not listed, is non-terminal.
     */
    public static final boolean isTerminal(ej.c_2 response) {
        o_2.f(response, "<this>");
        a0_2 status = response.h();
        a0_2.a_2 companion = a0_2.Companion;
        Objects.requireNonNull(companion);
        if (!o_2.a(status, a0_2.e)) {
            Objects.requireNonNull(companion);
            if (!o_2.a(status, a0_2.g)) {
                Objects.requireNonNull(companion);
                if (!o_2.a(status, a0_2.f)) {
                    return false;
                }
            }
        }
        return true;
    }
}
