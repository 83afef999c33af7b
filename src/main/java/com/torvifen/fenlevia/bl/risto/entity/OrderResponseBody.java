/*
 * Response payload for an order call: the resulting order, the ecrLastUpdate date and a list of
 * ComandiStockStatus entries. It mirrors OrderRequestBody, with stock status in place of the
 * token.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Contract of OrderResponseBodyImpl, as its callers use it.
 */
public interface OrderResponseBody extends Parcelable {
    Date getEcrLastUpdate();
    OrderResponseBody setEcrLastUpdate(Date pEcrLastUpdate);
    Order getOrder();
    OrderResponseBody setOrder(Order pOrder);
    List<ComandiStockStatus> getStockStatusList();
    OrderResponseBody setStockStatusList(List<ComandiStockStatus> pStockStatusList);
}
