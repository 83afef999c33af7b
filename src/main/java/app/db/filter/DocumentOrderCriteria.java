/*
 * Mutable holder of optional order document criteria: ids, two due-date fields, enum arrays for
 * workflow status, delivery mode and channel, a long array numbers and two flags, checked together
 * by isEmpty.
 */
package app.db.filter;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalChannel;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;

import java.util.Date;

/**
 * Filter of document_order rows; a null field does not filter, an empty array matches nothing.
 */
public final class DocumentOrderCriteria {

    public String[] ids;
    public Date dueDateFrom;
    public Date dueDateTo;
    public DAOExternalWorkflowStatus[] externalWorkflowStatuses;
    /**
     * The included and excluded workflow status arrays are separate fields, so both may be set at
     * once.
     */
    public DAOExternalWorkflowStatus[] excludedExternalWorkflowStatuses;
    public Boolean prepay;
    public DAODeliveryMode[] deliveryModes;
    public DAOExternalChannel[] excludedExternalChannels;
    /**
     * numbers is a primitive long array, so its entries can never be null; only the array itself
     * can be.
     */
    public long[] numbers;
    public Boolean movedToTable;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        return this.ids == null && this.dueDateFrom == null && this.dueDateTo == null && this.externalWorkflowStatuses == null && this.excludedExternalWorkflowStatuses == null && this.prepay == null && this.deliveryModes == null && this.excludedExternalChannels == null && this.numbers == null && this.movedToTable == null;
    }
}
