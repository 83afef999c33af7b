/*
 * Immutable value holding a percentage variation, its VariationType and a value, all three
 * required, with field-wise equality, a matching hash and a readable string form.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;

import java.math.BigDecimal;


public final class Discount {

    public final BigDecimal percentageVariation;

    public final VariationType variationType;

    public final BigDecimal value;

    /**
     * All three arguments are null-checked here, so equals and hashCode can dereference the fields
     * directly.
     */
    public Discount(BigDecimal percentageVariation, VariationType variationType, BigDecimal value) {
        Intrinsics.checkNotNullParameter(percentageVariation, "percentageVariation");
        Intrinsics.checkNotNullParameter(variationType, "variationType");
        Intrinsics.checkNotNullParameter(value, "value");
        this.percentageVariation = percentageVariation;
        this.variationType = variationType;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Discount)) {
            return false;
        }
        Discount discount = (Discount) obj;
        // BigDecimal equality also compares scale, so a percentageVariation of 10 and one of 10.0
        // make two unequal discounts; the same holds for value.
        if (!Intrinsics.areEqual(this.percentageVariation, discount.percentageVariation)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough for variationType.
        if (this.variationType != discount.variationType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, discount.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((percentageVariation * 31) + variationType) * 31 + value, following the
        // field order that equals uses.
        return this.value.hashCode() + ((this.variationType.hashCode() + (this.percentageVariation.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Discount(percentageVariation=" + this.percentageVariation + ", variationType=" + this.variationType + ", value=" + this.value + ")";
    }

}
