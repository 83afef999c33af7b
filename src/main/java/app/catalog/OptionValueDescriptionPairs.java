package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAOOptionValue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lists the option value IDs for which translations should be loaded,
 * paired with the source text the translations are based upon.
 */
public final class OptionValueDescriptionPairs extends Lambda implements Function0 {
    public final Collection<DAOOptionValue> daoOptionValues;

    public OptionValueDescriptionPairs(Collection<DAOOptionValue> daoOptionValues) {
        super(0);
        this.daoOptionValues = daoOptionValues;
    }

    @Override
    public final Object invoke() {
        Iterable<DAOOptionValue> optionValues = this.daoOptionValues;
        // The size only presizes the list. 10 is used when the size is unknown.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionValues, 10));
        for (DAOOptionValue dao : optionValues) {
            pairs.add(new Pair(dao.getId(), dao.getLocalizedValue()));
        }
        return pairs;
    }

}
