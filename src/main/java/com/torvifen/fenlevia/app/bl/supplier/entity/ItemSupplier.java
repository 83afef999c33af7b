/*
 * Links one item to one supplier, holding both the raw ids and the resolved Item and Supplier
 * objects; every setter returns the same interface, so the fields of one link can be set in a
 * single chained call.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Item supplier as the rest of the program sees it; ItemSupplierImpl holds the data.
 */
public interface ItemSupplier extends SynchronizedEntity {
	String getIdItem();
	String getIdSupplier();
	Supplier getSupplier();
	Item getItem();
	Boolean getLocal();
	ItemSupplier setIdItem(String value);
	ItemSupplier setIdSupplier(String value);
	ItemSupplier setSupplier(Supplier value);
	ItemSupplier setItem(Item value);
	ItemSupplier setLocal(Boolean value);
}
