package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAOItem;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemDescriptionPairs extends zl.q_2 implements yl.a_2 {
    public final Collection<DAOItem> daoRecords;

    /**
     * The collection is stored by reference and read only when invoke runs.
     */
    public ItemDescriptionPairs(Collection<DAOItem> collection) {
        super(0);
        this.daoRecords = collection;
    }

    @Override
    public final Object invoke() {
        Iterable records = (Iterable) this.daoRecords;
        Collection pairs = new ArrayList(ml.r_2.j(records, 10));
        for (Object item : records) {
            DAOItem it = (DAOItem) item;
            pairs.add(new ll.o_2(it.getId(), it.getLocalizedDescription()));
        }
        return pairs;
    }
}
