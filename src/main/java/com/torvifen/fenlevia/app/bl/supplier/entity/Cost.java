/*
 * Supplier cost of an item or SKU. It holds ids for the item, SKU, supplier and department, the
 * cost and four variation amounts, the linked Item, Sku and Supplier objects, and a local flag.
 * Each setter returns the Cost so calls chain.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Cost as the rest of the program sees it; CostImpl holds the data.
 */
public interface Cost extends SynchronizedEntity {
	java.lang.String getIdItem();
	java.lang.String getIdSku();
	java.lang.String getIdSupplier();
	java.lang.String getIdDepartment();
	java.math.BigDecimal getCost();
	java.math.BigDecimal getVariation1();
	java.math.BigDecimal getVariation2();
	java.math.BigDecimal getVariation3();
	java.math.BigDecimal getVariation4();
	/**
	 * Linked objects sit beside their ids, and each has its own setter; for example, setItem does
	 * not take an id.
	 */
	Item getItem();
	Sku getSku();
	com.torvifen.fenlevia.app.bl.supplier.entity.Supplier getSupplier();
	/**
	 * Boxed Boolean, so it can be null as well as true or false.
	 */
	Boolean getLocal();
	Cost setIdItem(java.lang.String idItem);
	Cost setIdSku(java.lang.String idSku);
	Cost setIdSupplier(java.lang.String idSupplier);
	Cost setIdDepartment(java.lang.String idDepartment);
	Cost setCost(java.math.BigDecimal cost);
	Cost setVariation1(java.math.BigDecimal variation1);
	Cost setVariation2(java.math.BigDecimal variation2);
	Cost setVariation3(java.math.BigDecimal variation3);
	Cost setVariation4(java.math.BigDecimal variation4);
	Cost setItem(Item item);
	Cost setSku(Sku sku);
	Cost setSupplier(com.torvifen.fenlevia.app.bl.supplier.entity.Supplier supplier);
	Cost setLocal(Boolean local);
}
