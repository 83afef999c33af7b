/*
 * Declares string keys for the extra data of this info type. Note that IDPARKEDBILL and
 * IDPARKEDBILLITEM hold the keys idFenteMex and idFenteMexItem.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

public interface SendToFenteMexAfterPrintAdditionalInfo extends Parcelable {
    String IDCATEGORY = "idCategory";
    String IDPARKEDBILL = "idFenteMex";
    String IDPARKEDBILLITEM = "idFenteMexItem";
    String IDITEM = "idItem";
    String QUANTITYNEW = "quantityNew";
    String QUANTITYOLD = "quantityOld";
    String DESCRIPTION = "description";
    String ITEMNAME = "itemName";
}
