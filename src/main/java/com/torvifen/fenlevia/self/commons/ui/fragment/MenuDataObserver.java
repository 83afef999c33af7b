/*
 * Routes LiveData updates into a MenuFragmentBase, one instance per stream, with kind choosing how
 * the value is cast and stored. Each stored value is followed by refreshView, so the fragment
 * redraws from its own fields.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import com.google.common.base.Optional;

public final class MenuDataObserver implements Observer<Object> {
    // 0 handles the currency, any other value the order resource
    public final int kind;
    public final MenuFragmentBase fragment;

    public MenuDataObserver(MenuFragmentBase fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                fragment.currency = (Currency) obj;
                fragment.refreshView();
                break;
            default:
                Optional orderResource = (Optional) obj;
                // An absent order leaves fragment.order untouched and does not redraw; instead it
                // asks the view model to clear the order.
                if (!orderResource.isPresent()) {
                    fragment.viewModel.clearOrder();
                } else {
                    fragment.order = (Order) orderResource.get();
                    fragment.refreshView();
                }
                break;
        }

    }

}
