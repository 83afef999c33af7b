/*
 * Guava predicate that tells whether an entity's id equals an id taken from target, with kind
 * choosing both the entity type and where that id comes from. Kinds 0 to 4 cover a user, three
 * order-item cases and a sales mode. Any other kind compares a printer id with the workstation's
 * printer id. A kind that does not match target's type, such as kind 1 with a target that is not
 * an EditOrderItemDialog, throws ClassCastException.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import org.jetbrains.annotations.NotNull;
import com.google.common.base.Predicate;

public final class EntityIdMatchPredicate implements Predicate {

	public final int kind;
	@NotNull
	public final Object target;

	public EntityIdMatchPredicate(@NotNull Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean apply(Object entity) {
		boolean matches;
		switch (kind) {
			case 0:
				User user = (User) entity;
				// getId is called on the entity, so a null entity id throws NullPointerException,
				// while a null id on the target side only gives false.
				matches = user.getId().equals(((AuthorizationDialog)target).selectedUser.getId());
				break;
			case 1:
				OrderItem orderItem = (OrderItem) entity;
				matches = orderItem.getId().equals(((EditOrderItemDialog)target).orderItemId);
				break;
			case 2:
				OrderItem menuOrderItm = (OrderItem) entity;
				matches = menuOrderItm.getId().equals(((EditOrderItemMenuDialog)target).orderItemId);
				break;
			case 3:
				OrderItem menuEntryOrderItem = (OrderItem) entity;
				matches = menuEntryOrderItem.getId().equals(((EditOrderItemMenuEntryDialog)target).menuEntryId);
				break;
			case 4:
				SalesMode salesMode = (SalesMode) entity;
				matches = salesMode.getId().equals(((SalesMode)target).getId());
				break;
			default:
				Printer printer = (Printer) entity;
				matches = printer.getId().equals(((Workstation)target).getIdPrinter());
				break;
		}
		return matches;
	}

}
