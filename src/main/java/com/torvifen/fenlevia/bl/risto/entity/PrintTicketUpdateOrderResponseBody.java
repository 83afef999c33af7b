/*
 * Response after printing tickets for an order. It returns the order header as
 * OrderWithoutOrderItem rather than a full Order, along with the stock status list and the
 * ecrLastUpdate date, as OrderResponseBody does.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Contract of PrintTicketUpdateOrderResponseBodyImpl, as its callers use it.
 */
public interface PrintTicketUpdateOrderResponseBody extends Parcelable {
    OrderWithoutOrderItem getOrder();
    PrintTicketUpdateOrderResponseBody setOrder(OrderWithoutOrderItem order);
    List<ComandiStockStatus> getStockStatusList();
    PrintTicketUpdateOrderResponseBody setStockStatusList(List<ComandiStockStatus> stockStatus);
    Date getEcrLastUpdate();
    PrintTicketUpdateOrderResponseBody setEcrLastUpdate(Date ecrLastUpdate);
}
