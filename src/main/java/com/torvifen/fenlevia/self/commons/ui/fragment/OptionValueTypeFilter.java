/*
 * A Guava Predicate that matches items against the OptionBinding given at construction. Kinds 0 to
 * 5 take an OptionValueBinding and require its option value to belong to the same option id and to
 * have a given value type: POSITIVE for kinds 0 and 1, NEGATIVE for 2 and 5, NEUTRAL for 3 and 4.
 * Every other kind takes an OptionBinding and compares only the option ids.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.google.common.base.Predicate;

public final class OptionValueTypeFilter implements Predicate {
    public final int kind;
    /**
     * The reference option; only its getIdOption is read, once per apply call.
     */
    public final OptionBinding optionBinding;

    public OptionValueTypeFilter(OptionBinding optionBinding, int kind) {
        this.kind = kind;
        this.optionBinding = optionBinding;
    }

    @Override
    public final boolean apply(Object obj) {
        int kind = this.kind;
        OptionBinding optionBinding = this.optionBinding;
        boolean matched = false;
        switch (kind) {
            case 0: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                int initialValue = OrderItemDetailsVariantsAddFragment.initialValue;
                // Unlike OptionBindingFilter2, there is no null check on getOptionValue here. A
                // binding without an option value, or an option value without an id, throws
                // NullPointerException. Example: with reference id 7, a value with id 7 and type
                // POSITIVE gives true for kind 0 and false for kind 2.
                if (optionValueBinding.getOptionValue().getIdOption().equals(optionBinding.getIdOption()) && optionValueBinding.getOptionValue().getValueType().equals(ValueType.POSITIVE)) {
                    matched = true;
                }
                return matched;
            }
            case 1: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                int defaultIndex = OrderItemDetailsVariantsFragment.DEFAULT_INDEX;
                if (optionValueBinding.getOptionValue().getIdOption().equals(optionBinding.getIdOption()) && optionValueBinding.getOptionValue().getValueType().equals(ValueType.POSITIVE)) {
                    matched = true;
                }
                return matched;
            }
            case 2: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                int defaultIndex = OrderItemDetailsVariantsFragment.DEFAULT_INDEX;
                // The id test runs first, so the value type is read only for values of this
                // option.
                if (optionValueBinding.getOptionValue().getIdOption().equals(optionBinding.getIdOption()) && optionValueBinding.getOptionValue().getValueType().equals(ValueType.NEGATIVE)) {
                    matched = true;
                }
                return matched;
            }
            case 3: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                int defaultIndex = OrderItemDetailsVariantsFragment.DEFAULT_INDEX;
                if (optionValueBinding.getOptionValue().getIdOption().equals(optionBinding.getIdOption()) && optionValueBinding.getOptionValue().getValueType().equals(ValueType.NEUTRAL)) {
                    matched = true;
                }
                return matched;
            }
            case 4: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                int defaultIndex = OrderItemDetailsVariantsOtherFragment.DEFAULT_INDEX;
                if (optionValueBinding.getOptionValue().getIdOption().equals(optionBinding.getIdOption()) && optionValueBinding.getOptionValue().getValueType().equals(ValueType.NEUTRAL)) {
                    matched = true;
                }
                return matched;
            }
            case 5: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                int defaultIndex = OrderItemDetailsVariantsRemoveFragment.DEFAULT_INDEX;
                if (optionValueBinding.getOptionValue().getIdOption().equals(optionBinding.getIdOption()) && optionValueBinding.getOptionValue().getValueType().equals(ValueType.NEGATIVE)) {
                    matched = true;
                }
                return matched;
            }
            default:
                // Passing an OptionValueBinding here, for example with kind 6, throws
                // ClassCastException because the input is cast to OptionBinding.
                return ((OptionBinding) obj).getIdOption().equals(optionBinding.getIdOption());
        }
    }
}
