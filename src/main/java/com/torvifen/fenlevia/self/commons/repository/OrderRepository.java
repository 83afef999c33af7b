package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import app.payment2.Discount;
import model.Promo;
import promo.PromoValidationError;
import nk.f_2;
import u5.e_2;

import java.util.HashSet;

/**
 * Cart and order operations. Promo codes can be applied, removed and validated, and the placed
 * order is exposed separately from the one being built.
 */
public interface OrderRepository {
    /**
     * Adds a sku to the cart with the chosen option value bindings.
     */
    void addSku(Sku sku, HashSet<OptionValueBinding> hashSet);

    void applyPromoCode(String str);

    e_2<Discount> getCartItems();

    f_2<e_2<Order>> getOrder();

    e_2<Order> getPlacedOrder();

    e_2<Promo> getPromo();

    void clearCart();

    void removeOrderItem(OrderItem orderItem);

    void removePromoCode(String str);

    void resetOrder();

    void setCustomer(Customer customer);

    void setOrderNote(String str);

    void setOrderPlaceholder(String str);

    void updateOrderItem(OrderItem orderItem);

    e_2<PromoValidationError> validatePromo(TempPromo tempPromo);
}
