/*
 * Reads an order ticket line's category id by walking line to sku to item to category, returning
 * null as soon as any link is null.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CategoryIdExtractor extends Lambda implements Function1 {

    public static final CategoryIdExtractor INSTANCE = new CategoryIdExtractor();

    public CategoryIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object invoke) {
        Sku sku = ((OrderTicketLine) invoke).getSku();
        // Each failed null check falls through to the single null result below, so a line with no
        // sku, or with an item that has no category, yields null instead of throwing.
        if (sku != null) {
            Item item = sku.getItem();
            if (item != null) {
                Category category = item.getCategory();
                if (category != null) {
                    return category.getId();
                }
            }
        }
        return null;
    }
}
