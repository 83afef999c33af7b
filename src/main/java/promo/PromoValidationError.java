/*
 * A value object pairing a display message with a PromoErrorCode, so two errors with the same
 * message and code are interchangeable in sets and map keys.
 */
package promo;

import com.torvifen.fenlevia.self.commons.repository.entity.enumeration.PromoErrorCode;

import java.util.Objects;

/**
 * A refused promo: the message to show and the reason; a value type with field-based equality.
 */
public final class PromoValidationError {
    public final String message;
    public final PromoErrorCode code;

    public PromoValidationError(String message, PromoErrorCode code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoValidationError)) {
            return false;
        }
        PromoValidationError other = (PromoValidationError) o;
        // Messages are compared null-safely with Objects.equals; codes are compared by reference
        // with ==.
        return Objects.equals(message, other.message) && code == other.code;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal errors hash alike. A null field hashes to
        // 0, so a null message with a null code gives 0.
        return Objects.hashCode(message) * 31 + Objects.hashCode(code);
    }

    @Override
    public final String toString() {
        return "PromoValidationError(message=" + message + ", code=" + code + ")";
    }
}
