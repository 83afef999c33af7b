/*
 * Computes money amounts for order lines. getItemAmount prices a line from its base price and
 * option surcharges; for menus and compositions it adds each entry's amount from
 * getMenuEntryBaseAmount or getMenuEntryAmount. It then applies quantity, weight and an optional
 * customer variation. isSameItem checks recursively whether two lines have the same SKU, options
 * and entries. Every amount is rounded to the currency's number of decimals.
 */
package billing.pricing;

import androidx.emoji2.text.n_2;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import app.helpers.ResourceUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import sorting.PromoComparator;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

public final class OrderItemAmounts {
    /**
     * Both items need non-null SKU ids and option value lists. Each pair of lists is sorted by its
     * comparator before being compared pairwise by option value id, so equality depends on that
     * ordering rather than insertion order. Menu and composition entries are compared by calling
     * this method recursively.
     */
    public static boolean isSameItem(OrderItem item1, OrderItem item2) {
        if (!item1.getIdSku().equals(item2.getIdSku())) {
            return false;
        }
        if (item1.getOrderItemOptionValues().size() != item2.getOrderItemOptionValues().size()) {
            return false;
        }
        ImmutableList stream1 = FluentIterable.from(item1.getOrderItemOptionValues()).toSortedList(new PromoComparator(18));
        ImmutableList stream2 = FluentIterable.from(item2.getOrderItemOptionValues()).toSortedList(new PromoComparator(19));
        for (int i = 0; i < stream1.size(); i++) {
            OrderItemOptionValue ov1 = (OrderItemOptionValue) stream1.get(i);
            OrderItemOptionValue item2OrderValue = (OrderItemOptionValue) stream2.get(i);
            if (!ov1.getIdOptionValue().equals(item2OrderValue.getIdOptionValue())) {
                return false;
            }
        }
        if (item1.getMenu() != item2.getMenu()) {
            return false;
        }
        if (item1.getComposition() != item2.getComposition()) {
            return false;
        }
        if (item1.getMenu() || item1.getComposition()) {
            if (item1.getMenuEntriesOrderItems().size() != item2.getMenuEntriesOrderItems().size()) {
                return false;
            }
            ImmutableList entries1 = FluentIterable.from(item1.getMenuEntriesOrderItems()).toSortedList(new PromoComparator(20));
            ImmutableList entries2 = FluentIterable.from(item2.getMenuEntriesOrderItems()).toSortedList(new PromoComparator(21));
            for (int i = 0; i < entries1.size(); i++) {
                if (!isSameItem((OrderItem) entries1.get(i), (OrderItem) entries2.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * customerVisible is unboxed and must be non-null, and quantity and the item's price must be
     * non-null.
     */
    public static BigDecimal getItemAmount(OrderItem item, Currency currency, BigDecimal quantity, Boolean customerVisible) {
        BigDecimal itemPrice = item.getPrice();
        if (item.getOrderItemOptionValues() != null) {
            for (OrderItemOptionValue optionValue : item.getOrderItemOptionValues()) {
                if (optionValue.getPrice() != null) {
                    itemPrice = itemPrice.add(optionValue.getPrice());
                }
            }
        }
        // Percentages are applied after all flat surcharges, each one to the running price, so
        // they compound. Example: price 10 with a +2 option is 12; a 10% option adds 1.20, giving
        // 13.20, and a second 10% adds 1.32, giving 14.52, with each step rounded to currency
        // decimals.
        if (item.getOrderItemOptionValues() != null) {
            for (OrderItemOptionValue optionValue2 : item.getOrderItemOptionValues()) {
                if (optionValue2.getPercentagePrice() != null) {
                    itemPrice = itemPrice.add(itemPrice.multiply(optionValue2.getPercentagePrice()).divide(new BigDecimal("100"), MathContext.DECIMAL128).setScale(currency.getNumberOfDecimals().intValue(), RoundingMode.HALF_UP));
                }
            }
        }
        // Menu entries contribute only their option surcharges through getMenuEntryBaseAmount.
        // Composition entries, handled next, add their full amount including their own price.
        if (n_2.isMenu(item) && item.getMenuEntriesOrderItems() != null) {
            for (OrderItem menuEntry : item.getMenuEntriesOrderItems()) {
                itemPrice = itemPrice.add(getMenuEntryBaseAmount(menuEntry, currency));
            }
        }
        if (n_2.isComposition(item) && item.getMenuEntriesOrderItems() != null) {
            for (OrderItem menuEntry2 : item.getMenuEntriesOrderItems()) {
                itemPrice = itemPrice.add(getMenuEntryAmount(menuEntry2, currency));
            }
        }
        // A null weight counts as 1, so the line amount is price × quantity × weight.
        BigDecimal quantity2 = itemPrice.multiply(quantity).multiply(item.getWeight() != null ? item.getWeight() : BigDecimal.ONE);
        if (customerVisible.booleanValue()) {
            // The customer-facing amount subtracts what ResourceUtils.scaledAmount derives from
            // the item's variation and percentage variation, and the internal amount skips this
            // step.
            quantity2 = quantity2.subtract(ResourceUtils.scaledAmount(quantity2, item.getVariation(), item.getPercentageVariation(), 2));
        }
        Number numberOfDecimals = currency.getNumberOfDecimals();
        return quantity2.setScale(numberOfDecimals.intValue(), RoundingMode.HALF_UP);
    }

    /**
     * Requires a menu entry, identified by a non-null menu order item id, and throws
     * UnsupportedOperationException otherwise. The component price takes precedence over the
     * regular price, and only flat option prices are added.
     */
    public static BigDecimal getMenuEntryAmount(OrderItem item, Currency currency) {
        if (item.getIdMenuOrderItem() == null) {
            throw new UnsupportedOperationException("can't call getAmountMenuEntry on a non menu entry order item");
        }
        BigDecimal itemPrice = item.getComponentPrice() != null ? item.getComponentPrice() : item.getPrice();
        if (item.getOrderItemOptionValues() != null) {
            for (OrderItemOptionValue optionValue : item.getOrderItemOptionValues()) {
                if (optionValue.getPrice() != null) {
                    itemPrice = itemPrice.add(optionValue.getPrice());
                }
            }
        }
        BigDecimal quantity = itemPrice.multiply(item.getQuantity());
        Number numberOfDecimals = currency.getNumberOfDecimals();
        // Rounding after each of the quantity, multiplier and weight steps can differ from
        // rounding once. Example with two decimals: 0.335 × 1 rounds to 0.34, and × 3 gives 1.02,
        // whereas 1.005 rounded once would be 1.01.
        BigDecimal roundHalfUp = quantity.setScale(numberOfDecimals.intValue(), RoundingMode.HALF_UP);
        BigDecimal multiplier = roundHalfUp.multiply(item.getMultiplier());
        Number numberOfDecimals2 = currency.getNumberOfDecimals();
        BigDecimal roundHalfUp2 = multiplier.setScale(numberOfDecimals2.intValue(), RoundingMode.HALF_UP);
        BigDecimal weighted = roundHalfUp2.multiply(item.getWeight() != null ? item.getWeight() : BigDecimal.ONE);
        Number numberOfDecimals3 = currency.getNumberOfDecimals();
        return weighted.setScale(numberOfDecimals3.intValue(), RoundingMode.HALF_UP);
    }

    /**
     * Follows the same steps as getMenuEntryAmount but starts from zero, so the entry's own price
     * is left out and only its option surcharges count. It has the same menu entry precondition
     * and message.
     */
    public static BigDecimal getMenuEntryBaseAmount(OrderItem item, Currency currency) {
        if (item.getIdMenuOrderItem() == null) {
            throw new UnsupportedOperationException("can't call getAmountMenuEntry on a non menu entry order item");
        }
        BigDecimal itemPrice = BigDecimal.ZERO;
        if (item.getOrderItemOptionValues() != null) {
            for (OrderItemOptionValue optionValue : item.getOrderItemOptionValues()) {
                if (optionValue.getPrice() != null) {
                    itemPrice = itemPrice.add(optionValue.getPrice());
                }
            }
        }
        BigDecimal quantity = itemPrice.multiply(item.getQuantity());
        Number numberOfDecimals = currency.getNumberOfDecimals();
        BigDecimal roundHalfUp = quantity.setScale(numberOfDecimals.intValue(), RoundingMode.HALF_UP);
        BigDecimal multiplier = roundHalfUp.multiply(item.getMultiplier());
        Number numberOfDecimals2 = currency.getNumberOfDecimals();
        BigDecimal roundHalfUp2 = multiplier.setScale(numberOfDecimals2.intValue(), RoundingMode.HALF_UP);
        BigDecimal weighted = roundHalfUp2.multiply(item.getWeight() != null ? item.getWeight() : BigDecimal.ONE);
        Number numberOfDecimals3 = currency.getNumberOfDecimals();
        return weighted.setScale(numberOfDecimals3.intValue(), RoundingMode.HALF_UP);
    }
}
