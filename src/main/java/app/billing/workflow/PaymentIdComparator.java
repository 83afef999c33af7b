/*
 * Orders payments by id with Kotlin's compareValues, so a null id sorts before any non-null id.
 */
package app.billing.workflow;

import com.torvifen.fenlevia.bl.payment.entity.Payment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PaymentIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Payment) first).getId(), ((Payment) second).getId());
    }
}
