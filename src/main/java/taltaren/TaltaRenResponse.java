/*
 * Value pairing an integer result with its list of TaltaRen inventories. inventories must not be
 * null, and equals, hashCode and toString use both fields.
 */
package taltaren;

import kotlin.jvm.internal.Intrinsics;
import com.bugsnag.android.BindArgs;

import java.util.List;


public final class TaltaRenResponse {

	public final int result;
	public final List<TaltaRen> inventories;

	public TaltaRenResponse(List inventories, int result) {
		Intrinsics.checkNotNullParameter(inventories, "inventories");

		this.result = result;
		this.inventories = inventories;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TaltaRenResponse)) {
			return false;
		} else {
			TaltaRenResponse response = (TaltaRenResponse)other;
			if (this.result != response.result) {
				return false;
			} else {
				return Intrinsics.areEqual(this.inventories, response.inventories);
			}
		}
	}

	@Override
	public int hashCode() {
		// Example: result 2 and an inventories list hashing to 10 give 2*31+10 = 72.
		return this.result * 31 + this.inventories.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder builder = (new StringBuilder("InventoryResponse(result=")).append(this.result).append(", inventories=");
		return BindArgs.appendWithSuffix(builder, this.inventories, ')');
	}
}
