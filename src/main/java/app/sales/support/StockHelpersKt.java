/*
 * Stock and price helpers for sales items. actualStockMovementQuantity sums a stock status's
 * level, pending delta and outgoing quantity, treating missing values as zero. isBelowStock
 * subtracts an order item's quantity from that sum to flag a shortfall. filterLivePrices keeps
 * only prices usable for sale.
 */
package app.sales.support;

import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StockHelpersKt {
    /**
     * For example, level 10, delta -2 and no outgoing quantity give 10 + (-2) + 0 = 8.
     */
    public static final BigDecimal actualStockMovementQuantity(StockStatus stockStatus) {
        BigDecimal stockLevel;
        BigDecimal stockQuantity;
        BigDecimal stockLevel2 = stockStatus.getStockLevel();
        if (stockLevel2 == null) {
            stockLevel2 = BigDecimal.ZERO;
        }
        if (stockStatus.getStockLevelDelta() == null) {
            stockLevel = BigDecimal.ZERO;
        } else {
            stockLevel = stockStatus.getStockLevelDelta();
        }
        BigDecimal add = stockLevel2.add(stockLevel);
        if (stockStatus.getRistoOutcomingQuantity() == null) {
            stockQuantity = BigDecimal.ZERO;
        } else {
            stockQuantity = stockStatus.getRistoOutcomingQuantity();
        }
        return add.add(stockQuantity);
    }

    /**
     * A null list yields a new empty list. A price is kept when it is live and its sales mode is
     * either absent or has a live flag that is set, so a sales mode with a null flag excludes the
     * price.
     */
    public static final ArrayList<Price> filterLivePrices(List<? extends Price> list) {
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            Price price = (Price) obj;
            if (price.getLive().booleanValue() && (price.getSalesMode() == null || (price.getSalesMode().getLive() != null && price.getSalesMode().getLive().booleanValue()))) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Only the first StockConfig is checked, and only when both it and its stock status are live.
     * With 8 available and quantity 10 the remainder is -2, so the item is below stock, while
     * quantity 8 leaves 0 and is not.
     */
    public static final boolean isBelowStock(OrderItem orderItem) {
        boolean below = false;
        if (orderItem.getSku() != null && orderItem.getSku().getStockConfig() != null) {
            List<StockConfig> stockConfig = orderItem.getSku().getStockConfig();
            Intrinsics.checkNotNullExpressionValue(stockConfig, "getStockConfig(...)");
            if (!stockConfig.isEmpty()) {
                if (orderItem.getSku().getStockConfig().get(0).getLive().booleanValue()) {
                    if (orderItem.getSku().getStockConfig().get(0).getStockStatus().getLive().booleanValue()) {
                        StockStatus stockStatus = orderItem.getSku().getStockConfig().get(0).getStockStatus();
                        Intrinsics.checkNotNullExpressionValue(stockStatus, "getStockStatus(...)");
                        BigDecimal quantity = orderItem.getQuantity();
                        Intrinsics.checkNotNullExpressionValue(quantity, "getQuantity(...)");
                        BigDecimal remaining = actualStockMovementQuantity(stockStatus).subtract(quantity);
                        if (remaining.compareTo(BigDecimal.ZERO) < 0) {
                            below = true;
                        }
                    }
                }
            }
        }
        return below;
    }
}
