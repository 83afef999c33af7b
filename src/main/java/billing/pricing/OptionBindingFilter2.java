/*
 * Guava predicate that accepts a binding only when no entry of the list given at construction
 * corresponds to it. ItemPricing uses it to drop category bindings that an item redefines, and
 * mode chooses which binding type is compared.
 */
package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.self.commons.ui.fragment.OptionValueTypeFilter;

import java.util.Iterator;
import java.util.List;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

public final class OptionBindingFilter2 implements Predicate {
    public final List bindings;
    public final int mode;

    public OptionBindingFilter2(List bindings, int mode) {
        this.mode = mode;
        this.bindings = bindings;
    }

    // Mode 0 checks option value bindings, any other mode option bindings;
    // accepts a binding only when it is not in the list.
    @Override
    public final boolean apply(Object obj) {
        boolean listed = false;
        int i = 0;
        int i3 = this.mode;
        List list = this.bindings;
        switch (i3) {
            case 0:
                OptionValueBinding binding = (OptionValueBinding) obj;
                // The linear search leaves i at the index of the first entry with the same option
                // value id, or sets -1 when none has it. Example: list ids [A, B] and a binding
                // with id B give 1, so the binding is rejected, while id C gives -1 and is
                // accepted. An empty list accepts every binding.
                Iterator it = ((Iterable) list).iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (!((OptionValueBinding) it.next()).getIdOptionValue().equals(binding.getIdOptionValue())) {
                            i++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }
                    break;
                }
                if (i != -1) {
                    listed = true;
                }
                if (!listed) {
                    return true;
                }
                return false;
            default:
                OptionBinding binding2 = (OptionBinding) obj;
                // OptionValueTypeFilter decides which list entries count as matches, and any match
                // rejects the binding.
                if (Iterators.indexOf(((Iterable) list).iterator(), new OptionValueTypeFilter(binding2, 6)) != -1) {
                    listed = true;
                }
                if (!listed) {
                    return true;
                }
                return false;
        }
    }
}
