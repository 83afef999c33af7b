/*
 * Value with final fields describing a drawer inventory: a total, the denomination entries, the
 * inventory type and a currency. The constructor rejects a null entries or type with Kotlin's
 * null-parameter checks, while total and currency may be null. equals, hashCode and toString all
 * use all four fields.
 */
package taltaren;

import kotlin.jvm.internal.Intrinsics;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.alrovio.drawer.DenominationEntry;
import com.torvifen.fenlevia.alrovio.drawer.InventoryType;

import java.math.BigDecimal;
import java.util.List;


public final class TaltaRen {

	public final BigDecimal total;
	public final List<DenominationEntry> entries;
	public final InventoryType type;
	public final String currency;

	public TaltaRen(BigDecimal total, List<DenominationEntry> entries, InventoryType type, String currency) {
		Intrinsics.checkNotNullParameter(entries, "entries");
		Intrinsics.checkNotNullParameter(type, "type");
		this.total = total;
		this.entries = entries;
		this.type = type;
		this.currency = currency;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TaltaRen)) {
			return false;
		} else {
			TaltaRen inventory = (TaltaRen)other;
			if (!Intrinsics.areEqual(this.total, inventory.total)) {
				return false;
			} else if (!Intrinsics.areEqual(this.entries, inventory.entries)) {
				return false;
			} else if (this.type != inventory.type) {
				return false;
			} else {
				return Intrinsics.areEqual(this.currency, inventory.currency);
			}
		}
	}

	@Override
	public int hashCode() {
		// A null total or currency hashes as 0, consistent with equals.
		int hash = this.total == null ? 0 : this.total.hashCode();
		// Field hashes are combined in the order total, entries, type, currency with factor 31,
		// and a null total or currency counts as 0. For example, a null total, entries hash 5,
		// type hash 7 and null currency give ((0*31+5)*31+7)*31 = 5022.
		int partHash = this.entries.hashCode();
		hash = (hash * 31 + partHash) * 31;
		partHash = this.type.hashCode();
		hash = (hash + partHash) * 31;
		return hash + (this.currency == null ? 0 : this.currency.hashCode());
	}

	@Override
	public String toString() {
		StringBuilder builder = (new StringBuilder("Inventory(total=")).append(this.total).append(", entries=").append(this.entries).append(", type=").append(this.type).append(", currency=");
		return BindArgs.appendWithSuffix(builder, this.currency, ')');
	}
}
