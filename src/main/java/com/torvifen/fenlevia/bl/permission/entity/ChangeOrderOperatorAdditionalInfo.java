/*
 * Declares an operator change on an order, keeping the old and the new operator each as an id and
 * a name, plus the table name. Setters return the object for chaining, and the id and name of each
 * operator are separate fields that callers set themselves.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ChangeOrderOperatorAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeOrderOperatorAdditionalInfo extends Parcelable {
    String getIdOperatorNew();
    ChangeOrderOperatorAdditionalInfo setIdOperatorNew(String idOperatorNew);
    String getOperatorNameNew();
    ChangeOrderOperatorAdditionalInfo setOperatorNameNew(String operatorNameNew);
    String getTableName();
    ChangeOrderOperatorAdditionalInfo setTableName(String tableName);
    String getIdOperatorOld();
    ChangeOrderOperatorAdditionalInfo setIdOperatorOld(String idOperatorOld);
    String getOperatorNameOld();
    ChangeOrderOperatorAdditionalInfo setOperatorNameOld(String operatorNameOld);
}
