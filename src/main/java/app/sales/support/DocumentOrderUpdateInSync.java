/*
 * Immutable value that pairs a sync flag with a list of bill item ids, and builds its equality,
 * hash and text from both fields.
 */
package app.sales.support;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentOrderUpdateInSync {
    public final boolean updateInSync;
    public final List<String> idBillItems;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object and its hash.
     */
    public DocumentOrderUpdateInSync(ArrayList<String> list, boolean updateInSync) {
        this.updateInSync = updateInSync;
        this.idBillItems = list;
    }

    public final List<String> getIdBillItems() {
        return this.idBillItems;
    }

    public final boolean getUpdateInSync() {
        return this.updateInSync;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DocumentOrderUpdateInSync)) {
            return false;
        }
        DocumentOrderUpdateInSync documentOrderUpdateInSync = (DocumentOrderUpdateInSync) object;
        return this.updateInSync == documentOrderUpdateInSync.updateInSync && Intrinsics.areEqual(this.idBillItems, documentOrderUpdateInSync.idBillItems);
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean hash values, 1231 for true and 1237 for false; for example true with an
        // empty list gives 1 + 1231 * 31 = 38162.
        return this.idBillItems.hashCode() + ((this.updateInSync ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "DocumentOrderUpdateInSync(updateInSync=" + this.updateInSync + ", idBillItems=" + this.idBillItems + ')';
    }
}
