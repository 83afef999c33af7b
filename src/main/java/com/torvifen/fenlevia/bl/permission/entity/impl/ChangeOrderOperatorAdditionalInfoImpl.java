/*
 * Records a change of an order's operator: the new and old operator id and name, plus the table
 * name, all held as Strings. Data flows in through chained setters or the Parcel CREATOR and out
 * through getters or writeToParcel. The two Parcel paths must agree on field order. Each getter
 * and setter pair is annotated with JSONElement under the field's own name and type.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeOrderOperatorAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeOrderOperatorAdditionalInfoImpl implements ChangeOrderOperatorAdditionalInfo {
    /**
     * All five fields are public Strings and may be null; none is checked when set.
     */
    public String idOperatorNew;
    public String operatorNameNew;
    public String tableName;
    public String idOperatorOld;
    public String operatorNameOld;

    /**
     * Reads idOperatorNew, operatorNameNew, tableName, idOperatorOld and operatorNameOld in the
     * order written. Because every value is a String, a misordered read never throws. For example,
     * swapping the two id reads quietly returns an object whose new and old operators are
     * exchanged, so the order needs care when editing.
     */
    public static final Parcelable.Creator<ChangeOrderOperatorAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeOrderOperatorAdditionalInfo>() {
        public ChangeOrderOperatorAdditionalInfo createFromParcel(Parcel in) {
            ChangeOrderOperatorAdditionalInfoImpl instance = new ChangeOrderOperatorAdditionalInfoImpl();
            instance.idOperatorNew = (String) in.readValue(String.class.getClassLoader());
            instance.operatorNameNew = (String) in.readValue(String.class.getClassLoader());
            instance.tableName = (String) in.readValue(String.class.getClassLoader());
            instance.idOperatorOld = (String) in.readValue(String.class.getClassLoader());
            instance.operatorNameOld = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        // Supplies a typed array of nulls with the requested length.
        public ChangeOrderOperatorAdditionalInfo[] newArray(int size) {
            return new ChangeOrderOperatorAdditionalInfo[size];
        }
    };

    /**
     * Any change to this sequence must be made in createFromParcel as well. writeValue tags each
     * value, so null fields come back as null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(idOperatorNew);
        dest.writeValue(operatorNameNew);
        dest.writeValue(tableName);
        dest.writeValue(idOperatorOld);
        dest.writeValue(operatorNameOld);

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "idOperatorNew", type = String.class)
    public String getIdOperatorNew() {
        return idOperatorNew;
    }

    @Override
    @JSONElement(name = "idOperatorNew", type = String.class)
    public ChangeOrderOperatorAdditionalInfo setIdOperatorNew(String idOperatorNew) {
        this.idOperatorNew = idOperatorNew;
        return this;
    }

    @Override
    @JSONElement(name = "operatorNameNew", type = String.class)
    public String getOperatorNameNew() {
        return operatorNameNew;
    }

    @Override
    @JSONElement(name = "operatorNameNew", type = String.class)
    public ChangeOrderOperatorAdditionalInfo setOperatorNameNew(String operatorNameNew) {
        this.operatorNameNew = operatorNameNew;
        return this;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public String getTableName() {
        return tableName;
    }

    @Override
    @JSONElement(name = "tableName", type = String.class)
    public ChangeOrderOperatorAdditionalInfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    @Override
    @JSONElement(name = "idOperatorOld", type = String.class)
    public String getIdOperatorOld() {
        return idOperatorOld;
    }

    @Override
    @JSONElement(name = "idOperatorOld", type = String.class)
    public ChangeOrderOperatorAdditionalInfo setIdOperatorOld(String idOperatorOld) {
        this.idOperatorOld = idOperatorOld;
        return this;
    }

    @Override
    @JSONElement(name = "operatorNameOld", type = String.class)
    public String getOperatorNameOld() {
        return operatorNameOld;
    }

    @Override
    @JSONElement(name = "operatorNameOld", type = String.class)
    public ChangeOrderOperatorAdditionalInfo setOperatorNameOld(String operatorNameOld) {
        this.operatorNameOld = operatorNameOld;
        return this;
    }
}
