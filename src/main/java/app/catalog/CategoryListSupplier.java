/*
 * Turns a collection of DAOCategory records into a list of Kotlin Pair objects, each holding a
 * category's id and localized description, when invoked as a zero-argument Kotlin function.
 */
package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAOCategory;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

public final class CategoryListSupplier extends Lambda implements Function0 {

    public CategoryListSupplier(Collection<DAOCategory> categories) {
        super(0);
        this.categories = categories;
    }


    /* coppie (id, descrizione localizzata) delle categorie */
    @Override
    public final Object invoke() {

        Iterable<DAOCategory> categoryList = (Iterable) this.categories;
        // The list is presized to the collection's size, or to 10 when the source is an Iterable
        // that is not a Collection.
        ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryList, 10));
        for (DAOCategory category : categoryList) {
            pairs.add(new Pair(category.getId(), category.getLocalizedDescription()));
        }

        return pairs;


    }


    public final Collection<DAOCategory> categories;
}
