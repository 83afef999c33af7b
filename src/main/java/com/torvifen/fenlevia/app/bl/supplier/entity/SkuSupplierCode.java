/*
 * Ties a sku to a supplier together with the code text that supplier uses for it, keeping both the
 * raw ids and the resolved Sku and Supplier; setters return the entity for chaining.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Sku supplier code as the rest of the program sees it; SkuSupplierCodeImpl holds the data.
 */
public interface SkuSupplierCode extends SynchronizedEntity {
	String getIdSku();
	String getIdSupplier();
	String getCode();
	Supplier getSupplier();
	Sku getSku();
	Boolean getLocal();
	SkuSupplierCode setIdSku(String value);
	SkuSupplierCode setIdSupplier(String value);
	SkuSupplierCode setCode(String value);
	SkuSupplierCode setSupplier(Supplier value);
	SkuSupplierCode setSku(Sku value);
	SkuSupplierCode setLocal(Boolean value);
}
