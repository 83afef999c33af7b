/*
 * Immutable holder for an optional total and a required list of TempPromo entries, plus a
 * description that the only constructor fixes to the empty string; equality and hashing cover all
 * three.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;
import com.bugsnag.android.BindArgs;

import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;

import java.math.BigDecimal;
import java.util.List;


public final class Promo {

    public final String description;

    public final BigDecimal total;

    public final List<TempPromo> promos;

    /**
     * Only promos is null-checked; total may be null, which hashCode maps to 0, and the list
     * reference is stored as given rather than copied.
     */
    public Promo(BigDecimal bigDecimal, List<TempPromo> promos) {
        Intrinsics.checkNotNullParameter(promos, "promos");
        this.description = "";
        this.total = bigDecimal;
        this.promos = promos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Promo)) {
            return false;
        }
        Promo promo = (Promo) obj;
        if (!Intrinsics.areEqual(this.description, promo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.total, promo.total)) {
            return false;
        }
        // List equality is element-wise and order-sensitive, so the same promos in a different
        // order make unequal Promo values; it also depends on TempPromo's own equals.
        if (!Intrinsics.areEqual(this.promos, promo.promos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.description.hashCode() * 31;
        BigDecimal bigDecimal = this.total;
        return this.promos.hashCode() + ((hashCode + (bigDecimal == null ? 0 : bigDecimal.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Promo(description=");
        sb.append(this.description);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", promos=");
        return BindArgs.appendWithSuffix(sb, this.promos, ')');
    }

}
