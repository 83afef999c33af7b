/*
 * Wraps a collection of SKUs as a zero-argument function whose every call builds a fresh list of
 * (id, localized description label) pairs, one per SKU in iteration order.
 */
package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAOSku;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

public final class SkuLabelProvider extends Lambda implements Function0 {

    public final Collection<DAOSku> skus;

    public SkuLabelProvider(Collection<DAOSku> skus) {
        super(0);
        this.skus = skus;
    }

    @Override
    public final Object invoke() {
        Iterable<DAOSku> $this$map$iv = this.skus;
        // The list is presized to the collection's own size, because the source is a Collection;
        // the default of 10 would only apply to an iterable that is not a collection.
        Collection<Pair> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            DAOSku sku = (DAOSku) item$iv$iv;
            Pair it = new Pair(sku.getId(), sku.getLocalizedDescriptionLabel());
            destination$iv$iv.add(it);
        }
        return destination$iv$iv;
    }
}
