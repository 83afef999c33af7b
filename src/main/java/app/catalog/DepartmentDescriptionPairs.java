package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAODepartment;

import java.util.ArrayList;
import java.util.Collection;

public final class DepartmentDescriptionPairs extends zl.q_2 implements yl.a_2 {
    public final Collection<DAODepartment> daoRecords;

    /**
     * The collection is held as given; invoke reads it lazily, so later changes to it are seen.
     */
    public DepartmentDescriptionPairs(Collection<DAODepartment> collection) {
        super(0);
        this.daoRecords = collection;
    }

    @Override
    public final Object invoke() {
        Iterable records = (Iterable) this.daoRecords;
        Collection pairs = new ArrayList(ml.r_2.j(records, 10));
        for (Object item : records) {
            DAODepartment it = (DAODepartment) item;
            pairs.add(new ll.o_2(it.getId(), it.getLocalizedDescription()));
        }
        return pairs;
    }
}
