package app.catalog;

import com.torvifen.fenlevia.dal.items.entity.DAOSku;
import ll.LocalizedDescription;
import ml.CollectionUtil;
import yl.Function0;
import zl.Function0Base;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Zero-argument function that turns the given SKUs into id and localized label pairs.
 */
public final class SkuLabelProvider extends Function0Base implements Function0 {

    public final Collection<DAOSku> skus;

    public SkuLabelProvider(Collection<DAOSku> skus) {
        super(0);
        this.skus = skus;
    }

    /**
     * Returns a new list on each call, in the iteration order of skus. The initial capacity uses
     * the collection size when known, otherwise 10.
     */
    @Override
    public final Object invoke() {
        Iterable<DAOSku> $this$map$iv = this.skus;
        Collection<LocalizedDescription> destination$iv$iv = new ArrayList<>(CollectionUtil.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            DAOSku sku = (DAOSku) item$iv$iv;
            LocalizedDescription it = new LocalizedDescription(sku.getId(), sku.getLocalizedDescriptionLabel());
            destination$iv$iv.add(it);
        }
        return destination$iv$iv;
    }
}
