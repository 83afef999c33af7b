/*
 * Parcelable link between one bill item and a promo, with its own String id, the promo and bill
 * item ids, a BigDecimal variation, a BillPromo reference and an AppCommunication. Every field has
 * a getter and a chainable setter.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Bill item promo as the rest of the program sees it; BillItemPromoImpl holds the data.
 */
public interface BillItemPromo extends Parcelable {
	BillItemPromo setId(String id);
	String getId();
	BillItemPromo setIdPromo(String idPromo);
	String getIdPromo();
	BillItemPromo setIdBillItem(String idBillItem);
	String getIdBillItem();
	BillItemPromo setVariation(BigDecimal variation);
	BigDecimal getVariation();
	BillItemPromo setBillPromo(BillPromo billPromo);
	BillPromo getBillPromo();
	BillItemPromo setAppCommunication(AppCommunication appCommunication);
	AppCommunication getAppCommunication();
}
