package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.risto.entity.Order;

import org.jetbrains.annotations.NotNull;
import com.google.common.base.Optional;

/**
 * A single observer class serves three LiveData sources; kind chooses which dialog field receives
 * the value.
 */
public final class AddOrderItemMenuEntryObserver implements Observer {

	public final int kind;
	@NotNull
	public final AddOrderItemMenuEntryDialog dialog;

	public AddOrderItemMenuEntryObserver(@NotNull AddOrderItemMenuEntryDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(Object t) {
		// kind 0 sets the item, kind 1 sets the order, and any other value is treated as the order
		// item optional. Each case then calls submit to recompute the submit state.
		switch (kind) {
			case 0:
				dialog.item = (Item) t;
				dialog.submit();
				break;
			case 1:
				dialog.order = (Order) t;
				dialog.submit();
				break;
			default: {
				dialog.orderItemOptional = (Optional) t;
				dialog.submit();
			}
		}
	}

}
