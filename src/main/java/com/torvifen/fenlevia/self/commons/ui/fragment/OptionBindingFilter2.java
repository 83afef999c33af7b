/*
 * A Guava Predicate whose test is chosen by kind. Kinds 0 to 3 accept an OptionBinding whose
 * binding type is OPTIONAL, and kinds 4 to 6 accept an OptionValueBinding that is live and points
 * to a live option value. Every other kind, negatives included, accepts a live OptionBinding. The
 * input must be of the type its kind expects, or the cast throws ClassCastException.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.enumeration.BindingType;
import com.google.common.base.Predicate;

public final class OptionBindingFilter2 implements Predicate {
    public final int kind;

    public OptionBindingFilter2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean matched;
        int kind = this.kind;
        // matched never becomes true, so each ternary below returns just its condition.
        matched = false;
        switch (kind) {
            case 0: {
                int initialValue = OrderItemDetailsVariantsAddFragment.initialValue;
                // equals is called on the binding's type, so a binding with no type throws
                // NullPointerException instead of being rejected.
                return (((OptionBinding) obj).getBindingType().equals(BindingType.OPTIONAL)) ? true : matched;
            }
            case 1: {
                int defaultIndex = OrderItemDetailsVariantsFragment.DEFAULT_INDEX;
                return (((OptionBinding) obj).getBindingType().equals(BindingType.OPTIONAL)) ? true : matched;
            }
            case 2: {
                int defaultIndex = OrderItemDetailsVariantsOtherFragment.DEFAULT_INDEX;
                return (((OptionBinding) obj).getBindingType().equals(BindingType.OPTIONAL)) ? true : matched;
            }
            case 3: {
                int defaultIndex = OrderItemDetailsVariantsRemoveFragment.DEFAULT_INDEX;
                return (((OptionBinding) obj).getBindingType().equals(BindingType.OPTIONAL)) ? true : matched;
            }
            case 4: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                // The null check sits before the second getLive call, so a binding with no option
                // value returns false. A null Boolean from either getLive throws on booleanValue.
                // Example: a live binding whose option value is present but not live gives false.
                return (optionValueBinding.getLive().booleanValue() && optionValueBinding.getOptionValue() != null && optionValueBinding.getOptionValue().getLive().booleanValue()) ? true : matched;
            }
            case 5: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                return (optionValueBinding.getLive().booleanValue() && optionValueBinding.getOptionValue() != null && optionValueBinding.getOptionValue().getLive().booleanValue()) ? true : matched;
            }
            case 6: {
                OptionValueBinding optionValueBinding = (OptionValueBinding) obj;
                return (optionValueBinding.getLive().booleanValue() && optionValueBinding.getOptionValue() != null && optionValueBinding.getOptionValue().getLive().booleanValue()) ? true : matched;
            }
            case 7:
                return ((OptionBinding) obj).getLive().booleanValue();
            case 8:
                return ((OptionBinding) obj).getLive().booleanValue();
            default:
                return ((OptionBinding) obj).getLive().booleanValue();
        }
    }
}
