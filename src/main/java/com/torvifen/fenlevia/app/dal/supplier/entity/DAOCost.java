/*
 * Getter-only stored cost: ids for the item, sku, supplier and department, a base cost with four
 * BigDecimal variation values, and a nullable local flag.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Cost row as stored: what an item or sku costs at a supplier.
 */
public interface DAOCost extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getIdItem();
	String getIdSku();
	String getIdSupplier();
	BigDecimal getCost();
	BigDecimal getVariation1();
	BigDecimal getVariation2();
	BigDecimal getVariation3();
	BigDecimal getVariation4();
	Boolean getLocal();
	String getIdDepartment();
}
