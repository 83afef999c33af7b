package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAOOption;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lists the option IDs for which translations should be loaded,
 * paired with the source text the translations are based upon.
 */
public final class OptionDescriptionPairs extends Lambda implements Function0 {
    public final Collection<DAOOption> daoOptions;

    public OptionDescriptionPairs(Collection<DAOOption> daoOptions) {
        super(0);
        this.daoOptions = daoOptions;
    }

    @Override
    public final Object invoke() {
        Iterable<DAOOption> options = this.daoOptions;
        // The size only presizes the list. 10 is used when the size cannot be determined.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (DAOOption dao : options) {
            pairs.add(new Pair(dao.getId(), dao.getLocalizedDescription()));
        }
        return pairs;
    }

}
