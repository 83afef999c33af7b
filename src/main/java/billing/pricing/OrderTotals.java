/*
 * Computes order totals. computeOrderAmount sums each live top-level line through
 * OrderItemAmounts.getItemAmount and adds the cover charge for the covers. It then subtracts an
 * already paid amount and, for the customer view, the order's variation, and rounds to currency
 * decimals. The public entry points differ only in flags: full or paid-only quantities, and
 * customer or internal view. getCustomerVariation separately chooses which variation source
 * applies to a customer.
 */
package billing.pricing;

import kotlin.Pair;
import app.helpers.ResourceUtils;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;


public final class OrderTotals {
    public static final OrderTotals INSTANCE = new OrderTotals();

    // Picks the highest variation; on ties the customer beats the organization
    // and a fidelity circuit beats both.
    public static final Pair getCustomerVariation(Customer customer) {
        // A null customer yields a Pair of two nulls, because every source lookup is skipped.
        BigDecimal variation = customer != null ? n_2.variationOf(customer) : null;
        BigDecimal organizationVariation;
        if (customer != null && customer.getOrganization() != null) {
            organizationVariation = n_2.variationOf(customer.getOrganization());
        } else {
            organizationVariation = null;
        }
        VariationType type;
        if (variation != null) {
            if (organizationVariation == null) {
                type = VariationType.CUSTOMER;
            } else if (variation.compareTo(organizationVariation) >= 0) {
                type = VariationType.CUSTOMER;
            } else {
                type = VariationType.ORGANIZATION;
                variation = organizationVariation;
            }
        } else if (organizationVariation == null) {
            type = null;
        } else {
            type = VariationType.ORGANIZATION;
            variation = organizationVariation;
        }
        if (customer != null && customer.getFidelityCustomer() != null && customer.getFidelityCustomer().getFidelityIdentifiers() != null) {
            // Only circuits with a positive variation are considered, and with equal values the
            // first identifier scanned is kept because the comparison is strict. Each identifier's
            // circuit must be non-null. Example: customer 5 and organization 10 leave ORGANIZATION
            // at 10; circuits at 8 and 12 select the 12 one, which wins if n_2.variationOf reports
            // at least 10 for it.
            BigDecimal highest = BigDecimal.ZERO;
            FidelityCircuit fidelityCircuit = null;
            for (FidelityIdentifier fidelityIdentifier : customer.getFidelityCustomer().getFidelityIdentifiers()) {
                if (fidelityIdentifier.getFidelityCircuit().getVariation() != null && fidelityIdentifier.getFidelityCircuit().getVariation().compareTo(highest) > 0) {
                    highest = fidelityIdentifier.getFidelityCircuit().getVariation();
                    fidelityCircuit = fidelityIdentifier.getFidelityCircuit();
                }
            }
            BigDecimal fidelityVariation = n_2.variationOf(fidelityCircuit);
            if (fidelityVariation != null && (variation == null || fidelityVariation.compareTo(variation) >= 0)) {
                type = VariationType.FIDELITY_CIRCUIT;
                variation = fidelityVariation;
            }
        }
        // Only the chosen variation is rescaled, to two decimals with half-down rounding, and the
        // type stays null when no source applied.
        return new Pair<>(variation != null ? variation.setScale(2, RoundingMode.HALF_DOWN) : null, type);
    }

    /**
     * Gives the customer-facing total of the whole order, counting full quantities and seated
     * covers.
     */
    public static final BigDecimal getOrderTotal(Order order, Currency currency) {
        return getOrderAmount(order, currency, true);
    }

    public static final BigDecimal getOrderAmount(Order order, Currency currency, boolean customerVisible) {
        return computeOrderAmountFrom(INSTANCE, order, currency, customerVisible, false);
    }

    /**
     * Menu entries are skipped because getItemAmount already includes them in their parent line.
     * In paid-only mode only lines with a positive paid quantity count, priced at that quantity,
     * and paid covers replace busy seats. Each counted line's live flag is unboxed and must be
     * non-null.
     */
    public static BigDecimal computeOrderAmount(Order order, Currency currency, boolean customerVisible, boolean paidOnly, BigDecimal paidAmount) {
        BigDecimal total = BigDecimal.ZERO;
        List<OrderItem> orderItems = order.getOrderItems();
        if (orderItems != null) {
            List<OrderItem> items;
            if (paidOnly) {
                List<OrderItem> candidates = new ArrayList<>();
                for (OrderItem orderItem : order.getOrderItems()) {
                    if (!androidx.emoji2.text.n_2.isMenuEntry(orderItem)) {
                        candidates.add(orderItem);
                    }
                }
                items = new ArrayList<>();
                for (OrderItem orderItem2 : candidates) {
                    Integer paidQuantity = orderItem2.getPaidQuantity();
                    if (paidQuantity != null && paidQuantity.intValue() > 0) {
                        items.add(orderItem2);
                    }
                }
            } else {
                items = new ArrayList<>();
                for (OrderItem orderItem3 : order.getOrderItems()) {
                    if (!androidx.emoji2.text.n_2.isMenuEntry(orderItem3)) {
                        items.add(orderItem3);
                    }
                }
            }
            for (OrderItem orderItem4 : items) {
                Boolean live = orderItem4.getLive();
                if (live && !androidx.emoji2.text.n_2.isMenuEntry(orderItem4)) {
                    BigDecimal quantity;
                    if (paidOnly) {
                        Integer paidQuantity = orderItem4.getPaidQuantity();
                        quantity = BigDecimal.valueOf(paidQuantity == null ? 0 : paidQuantity.intValue());
                    } else {
                        quantity = orderItem4.getQuantity();
                    }
                    total = total.add(OrderItemAmounts.getItemAmount(orderItem4, currency, quantity, Boolean.valueOf(customerVisible)));
                }
            }
        }
        BigDecimal coverPrice = BigDecimal.ZERO;
        if (order.getCoverCharge() != null && order.getCoverCharge().getPrice() != null) {
            coverPrice = order.getCoverCharge().getPrice();
        }
        Integer covers;
        if (paidOnly) {
            covers = order.getPaidCovers();
        } else {
            covers = order.getSeatsBusy();
        }
        // Example: lines totalling 20.00, two covers at 1.50 and nothing paid give 23.00 before
        // any variation. A missing cover charge or cover count contributes zero.
        BigDecimal amount = total.add(new BigDecimal(covers != null ? covers.intValue() : 0).multiply(coverPrice)).subtract(paidAmount);
        if (customerVisible) {
            // The order-level variation is taken from the already reduced amount, which comes
            // after the line-level variations applied by getItemAmount under the same flag.
            amount = amount.subtract(ResourceUtils.scaledAmount(amount, order.getVariation(), order.getPercentageVariation(), 2));
        }
        Number numberOfDecimals = currency.getNumberOfDecimals();
        return amount.setScale(numberOfDecimals.intValue(), RoundingMode.HALF_UP);
    }

    /**
     * Always passes a zero paid amount, so results from this path are never reduced by earlier
     * payments.
     */
    public static BigDecimal computeOrderAmountFrom(OrderTotals orderTotals, Order order, Currency currency, boolean customerVisible, boolean paidOnly) {
        BigDecimal paidAmount = BigDecimal.ZERO;
        return computeOrderAmount(order, currency, customerVisible, paidOnly, paidAmount);
    }

    /**
     * Gives the customer-facing amount of what has been paid, counting only paid quantities and
     * paid covers.
     */
    public static final BigDecimal getPaidOrderTotal(Order order, Currency currency) {
        return computeOrderAmountFrom(INSTANCE, order, currency, true, true);
    }
}
