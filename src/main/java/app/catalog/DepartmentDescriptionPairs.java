/*
 * Function0 that, when invoked, turns department records into (id, localized description) pairs;
 * DepartmentConverter passes it to the grouper for the description lookup.
 */
package app.catalog;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.dal.items.entity.DAODepartment;

import java.util.ArrayList;
import java.util.Collection;

public final class DepartmentDescriptionPairs extends Lambda implements Function0 {
    public final Collection<DAODepartment> daoRecords;

    public DepartmentDescriptionPairs(Collection<DAODepartment> collection) {
        super(0);
        this.daoRecords = collection;
    }

    @Override
    public final Object invoke() {
        Iterable records = (Iterable) this.daoRecords;
        Collection pairs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(records, 10));
        for (Object item : records) {
            DAODepartment it = (DAODepartment) item;
            // One pair per record in iteration order, duplicates kept; each invoke builds a new
            // list from the stored collection.
            pairs.add(new Pair(it.getId(), it.getLocalizedDescription()));
        }
        return pairs;
    }
}
