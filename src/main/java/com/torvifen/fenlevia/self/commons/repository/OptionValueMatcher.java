/*
 * Guava predicate that matches items whose option value id equals the binding's, reading the id
 * either from order item option values or from other bindings.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;

import com.google.common.base.Predicate;

public final class OptionValueMatcher implements Predicate {

    // 0 tests OrderItemOptionValue items, any other value tests OptionValueBinding items
    public final int kind;
    public final OptionValueBinding binding;

    public OptionValueMatcher(OptionValueBinding binding, int kind) {
        super();
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public boolean apply(Object value) {
        switch (kind) {
            case 0:
                // Ids are compared with equals, and a null id on the item throws; a value of the
                // wrong class fails the cast.
                return ((OrderItemOptionValue) value).getIdOptionValue().equals(binding.getIdOptionValue());
            default:
                return ((OptionValueBinding) value).getIdOptionValue().equals(binding.getIdOptionValue());
        }
    }

}
