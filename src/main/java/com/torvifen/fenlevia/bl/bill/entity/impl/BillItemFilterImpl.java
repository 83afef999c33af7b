/*
 * Holds bill-item query criteria (lists of ids, including bill, stock-keeping unit, tax,
 * department, customer and bill type ids, plus two Boolean flags) and carries them through Android
 * Parcels. Its CREATOR builds an empty instance and assigns fields directly as it reads them,
 * while writeToParcel emits them in the same order: each array as a count (or -1 for null)
 * followed by its elements, and each Boolean as a tagged value. Getters and setters carry
 * @JSONElement keys, and each setter returns this for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.BillItemFilter;

import org.daltelin.framework.serialization.JSONElement;

public class BillItemFilterImpl implements BillItemFilter {

    /**
     * Deserialization lives entirely in this factory rather than in a constructor. It relies on
     * the fields being public and on the read sequence matching writeToParcel field for field.
     */
    public static final Parcelable.Creator<BillItemFilter> CREATOR = new Parcelable.Creator<BillItemFilter>() {
        @Override
        public BillItemFilter createFromParcel(Parcel in) {
            // Every field starts null. Only the arrays actually written get replaced.
            BillItemFilterImpl impl = new BillItemFilterImpl();
            int idLen = in.readInt();
            // A negative count restores null, and 0 restores an empty array. For example, idBill
            // written as {"b1"} arrives as count 1, then "b1".
            if (idLen >= 0) {
                impl.id = new String[idLen];
                for (int i = 0; i < idLen; ++i) {
                    impl.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idBillLen = in.readInt();
            if (idBillLen >= 0) {
                impl.idBill = new String[idBillLen];
                for (int i = 0; i < idBillLen; ++i) {
                    impl.idBill[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idSkuLen = in.readInt();
            if (idSkuLen >= 0) {
                impl.idSku = new String[idSkuLen];
                for (int i = 0; i < idSkuLen; ++i) {
                    impl.idSku[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idTaxLen = in.readInt();
            if (idTaxLen >= 0) {
                impl.idTax = new String[idTaxLen];
                for (int i = 0; i < idTaxLen; ++i) {
                    impl.idTax[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idDepartmentLen = in.readInt();
            if (idDepartmentLen >= 0) {
                impl.idDepartment = new String[idDepartmentLen];
                for (int i = 0; i < idDepartmentLen; ++i) {
                    impl.idDepartment[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idStockMovementLen = in.readInt();
            if (idStockMovementLen >= 0) {
                impl.idStockMovement = new String[idStockMovementLen];
                for (int i = 0; i < idStockMovementLen; ++i) {
                    impl.idStockMovement[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int sharedBillReasonIdLen = in.readInt();
            if (sharedBillReasonIdLen >= 0) {
                impl.sharedBillReasonId = new String[sharedBillReasonIdLen];
                for (int i = 0; i < sharedBillReasonIdLen; ++i) {
                    impl.sharedBillReasonId[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // idSkuIsNotNull sits between sharedBillReasonId and idCustomer in the stream, so it
            // must be read at exactly this point.
            impl.idSkuIsNotNull = (Boolean) in.readValue(Boolean.class.getClassLoader());
            int idCustomerLen = in.readInt();
            if (idCustomerLen >= 0) {
                impl.idCustomer = new String[idCustomerLen];
                for (int i = 0; i < idCustomerLen; ++i) {
                    impl.idCustomer[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int billBillTypeLen = in.readInt();
            if (billBillTypeLen >= 0) {
                impl.billBillType = new String[billBillTypeLen];
                for (int i = 0; i < billBillTypeLen; ++i) {
                    impl.billBillType[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // salableSku is the final value, matching the last write in writeToParcel.
            impl.salableSku = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return impl;
        }

        @Override
        public BillItemFilter[] newArray(int size) {
            return new BillItemFilter[size];
        }
    };
    /**
     * There are nine nullable String arrays and two Booleans. All are public so that the CREATOR
     * can fill them, and all start null.
     */
    public String[] id;
    public String[] idBill;
    public String[] idSku;
    public String[] idTax;
    public String[] idDepartment;
    public String[] idStockMovement;
    public String[] sharedBillReasonId;
    public Boolean idSkuIsNotNull;
    public String[] idCustomer;
    public String[] billBillType;
    public Boolean salableSku;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (id != null) {
            dest.writeInt(id.length);
            for (String obj: id) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idBill != null) {
            dest.writeInt(idBill.length);
            for (String obj: idBill) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idSku != null) {
            dest.writeInt(idSku.length);
            for (String obj: idSku) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idTax != null) {
            dest.writeInt(idTax.length);
            for (String obj: idTax) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idDepartment != null) {
            dest.writeInt(idDepartment.length);
            for (String obj: idDepartment) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idStockMovement != null) {
            dest.writeInt(idStockMovement.length);
            for (String obj: idStockMovement) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (sharedBillReasonId != null) {
            dest.writeInt(sharedBillReasonId.length);
            for (String obj: sharedBillReasonId) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // The Boolean goes out as one tagged value, which also covers null.
        dest.writeValue(idSkuIsNotNull);
        if (idCustomer != null) {
            dest.writeInt(idCustomer.length);
            for (String obj: idCustomer) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (billBillType != null) {
            dest.writeInt(billBillType.length);
            for (String obj: billBillType) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // Anything written after this point must also be read at the end of createFromParcel.
        dest.writeValue(salableSku);
    }

    /**
     * It returns the stored array itself rather than a copy. The annotation names the key
     * billBillType with a String[] type.
     */
    @JSONElement(name = "billBillType", type = String[].class)
    public String[] getBillBillType() {
        return billBillType;
    }

    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        return id;
    }

    @Override
    @JSONElement(name = "idBill", type = String[].class)
    public String[] getIdBill() {
        return idBill;
    }

    @JSONElement(name = "idCustomer", type = String[].class)
    public String[] getIdCustomer() {
        return idCustomer;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String[].class)
    public String[] getIdDepartment() {
        return idDepartment;
    }

    @Override
    @JSONElement(name = "idSku", type = String[].class)
    public String[] getIdSku() {
        return idSku;
    }

    /**
     * The three-state Boolean is returned as stored, so null is distinct from false.
     */
    @JSONElement(name = "idSkuIsNotNull", type = Boolean.class)
    public Boolean getIdSkuIsNotNull() {
        return idSkuIsNotNull;
    }

    @Override
    @JSONElement(name = "idStockMovement", type = String[].class)
    public String[] getIdStockMovement() {
        return idStockMovement;
    }

    @Override
    @JSONElement(name = "idTax", type = String[].class)
    public String[] getIdTax() {
        return idTax;
    }

    @JSONElement(name = "salableSku", type = Boolean.class)
    public Boolean getSalableSku() {
        return salableSku;
    }

    @Override
    @JSONElement(name = "sharedBillReasonId", type = String[].class)
    public String[] getSharedBillReasonId() {
        return sharedBillReasonId;
    }

    /**
     * Assigns the field and returns this for chaining. A null argument clears the criterion, and
     * the array is kept by reference.
     */
    @JSONElement(name = "billBillType", type = String[].class)
    public BillItemFilter setBillBillType(String[] billBillType) {
        this.billBillType = billBillType;
        return this;
    }

    @JSONElement(name = "id", type = String[].class)
    public BillItemFilter setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(name = "idBill", type = String[].class)
    public BillItemFilter setIdBill(String[] idBill) {
        this.idBill = idBill;
        return this;
    }

    @JSONElement(name = "idCustomer", type = String[].class)
    public BillItemFilter setIdCustomer(String[] idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }

    @JSONElement(name = "idDepartment", type = String[].class)
    public BillItemFilter setIdDepartment(String[] idDepartment) {
        this.idDepartment = idDepartment;
        return this;
    }

    @JSONElement(name = "idSku", type = String[].class)
    public BillItemFilter setIdSku(String[] idSku) {
        this.idSku = idSku;
        return this;
    }

    /**
     * Stores the Boolean as given. Null, true and false all stay distinct.
     */
    @JSONElement(name = "idSkuIsNotNull", type = Boolean.class)
    public BillItemFilter setIdSkuIsNotNull(Boolean idSkuIsNotNull) {
        this.idSkuIsNotNull = idSkuIsNotNull;
        return this;
    }

    @JSONElement(name = "idStockMovement", type = String[].class)
    public BillItemFilter setIdStockMovement(String[] idStockMovement) {
        this.idStockMovement = idStockMovement;
        return this;
    }

    @JSONElement(name = "idTax", type = String[].class)
    public BillItemFilter setIdTax(String[] idTax) {
        this.idTax = idTax;
        return this;
    }

    @JSONElement(name = "salableSku", type = Boolean.class)
    public BillItemFilter setSalableSku(Boolean salableSku) {
        this.salableSku = salableSku;
        return this;
    }

    /**
     * This is the last chained setter. The array is stored without a copy.
     */
    @JSONElement(name = "sharedBillReasonId", type = String[].class)
    public BillItemFilter setSharedBillReasonId(String[] sharedBillReasonId) {
        this.sharedBillReasonId = sharedBillReasonId;
        return this;
    }
}
