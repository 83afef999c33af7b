/*
 * Declares a change in the seat count of a table, with old and new counts as Integer values that
 * may be null, plus the table name. Setters return the object for chaining.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ChangeOrderSeatsAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeOrderSeatsAdditionalInfo extends Parcelable {
    Integer getSeatsNumberOld();
    ChangeOrderSeatsAdditionalInfo setSeatsNumberOld(Integer seatsNumberOld);
    Integer getSeatsNumberNew();
    ChangeOrderSeatsAdditionalInfo setSeatsNumberNew(Integer seatsNumberNew);
    String getTableName();
    ChangeOrderSeatsAdditionalInfo setTableName(String tableName);
}
