/*
 * Contract for the current order and its cart: adding skus with chosen option bindings, updating
 * or removing items, applying promo codes, and setting the customer, note and placeholder, plus
 * clearing and resetting. The order is exposed as an Observable of Optional, and the placed order
 * and promo are returned as Optional, so absence is a value rather than null.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import app.payment2.Discount;
import app.payment2.Promo;
import promo.PromoValidationError;
import com.google.common.base.Optional;
import io.reactivex.Observable;

import java.util.HashSet;

public interface OrderRepository {
    void addSku(Sku sku, HashSet<OptionValueBinding> hashSet);

    void applyPromoCode(String str);

    Optional<Discount> getCartItems();

    Observable<Optional<Order>> getOrder();

    Optional<Order> getPlacedOrder();

    Optional<Promo> getPromo();

    void clearCart();

    void removeOrderItem(OrderItem orderItem);

    void removePromoCode(String str);

    void resetOrder();

    void setCustomer(Customer customer);

    void setOrderNote(String str);

    void setOrderPlaceholder(String str);

    void updateOrderItem(OrderItem orderItem);

    Optional<PromoValidationError> validatePromo(TempPromo tempPromo);
}
