/*
 * Function0 that, when invoked, turns item records into (id, extended localized description)
 * pairs, building a new list each time.
 */
package app.catalog;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemExtendedDescriptionPairs extends Lambda implements Function0 {
    public final Collection<DAOItem> daoRecords;

    public ItemExtendedDescriptionPairs(Collection<DAOItem> collection) {
        super(0);
        this.daoRecords = collection;
    }

    @Override
    public final Object invoke() {
        Iterable records = (Iterable) this.daoRecords;
        Collection pairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(records, 10));
        for (Object item : records) {
            DAOItem it = (DAOItem) item;
            // Pairs use the extended description, not the plain one; the stored collection is read
            // only on invoke.
            pairs.add(new Pair(it.getId(), it.getLocalizedDescriptionExtended()));
        }
        return pairs;
    }
}
