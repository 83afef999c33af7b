/*
 * Read contract for one line of a fente mex. It links the line by id to the fente mex, sku,
 * department, tax, category, item and sales mode, and carries a row number, quantity, packages,
 * price, variations and flags. setId is the only member that changes a value; every other member
 * is a getter.
 */
package com.torvifen.fenlevia.dal.fentemex.entity;

import java.math.BigDecimal;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of fente_mex_item: an item line of a fente mex, with its price, quantity and ids.
 */
public interface DAOFenteMexItem extends DAOSynchronizedEntity {
	String getId();
	DAOFenteMexItem setId(String id);
	String getIdFenteMex();
	String getIdSku();
	String getIdDepartment();
	String getIdTax();
	String getIdCategory();
	String getIdItem();
	String getIdSalesMode();
	Integer getRowNumber();
	BigDecimal getQuantity();
	Integer getPackages();
	BigDecimal getPrice();
	BigDecimal getPercentageVariation();
	BigDecimal getVariation();
	Boolean getSubtotal();
	Boolean getMenu();
	String getNote();
	Boolean getPrinted();
	String getIdPresetVariation();
	String getIdUserRisto();
	DAOSalesType getSalesType();
	Boolean getComposition();
}
