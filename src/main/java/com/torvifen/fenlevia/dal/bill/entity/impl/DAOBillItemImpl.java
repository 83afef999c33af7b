/*
 * Holds one bill line as 39 public, nullable fields and carries it across Android Parcels. It has
 * no parent class, so writeToParcel writes only these fields. The CREATOR starts from an empty
 * object made by the DAOBillItemImpl(int) constructor and reads the fields back in the same order
 * they were written. Links to other records are held only as string ids, such as idBill,
 * idConnectedBillItem and idConnectedPurchaseDocument, and nothing here resolves or checks them. A
 * field change must be made in writeToParcel, createFromParcel and the full constructor together.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOBillItem;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;

import java.math.BigDecimal;

/**
 * Getters are final over public fields. Values can be set directly or through the full
 * constructor, and subclasses cannot override what the getters return.
 */
public class DAOBillItemImpl implements DAOBillItem {
    /**
     * Android finds this static field by the name CREATOR. It returns the DAOBillItem interface
     * type, so a cast is needed to reach the fields.
     */
    public static final Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBillItem> CREATOR = new Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBillItem>() {
        public final com.torvifen.fenlevia.dal.bill.entity.DAOBillItem createFromParcel(Parcel in) {
            // The int argument is ignored. Like the no-arg constructor, this one leaves all 39
            // fields null until the reads below fill them.
            DAOBillItemImpl impl = new DAOBillItemImpl(0);
            // The reads must follow writeToParcel one for one. Reading id and idBill in swapped
            // order would still cast without error, since both are String, and would silently mix
            // up the two values.
            impl.id = (String) in.readValue(String.class.getClassLoader());
            impl.idBill = (String) in.readValue(String.class.getClassLoader());
            impl.idSku = (String) in.readValue(String.class.getClassLoader());
            impl.idDepartment = (String) in.readValue(String.class.getClassLoader());
            impl.idSalesMode = (String) in.readValue(String.class.getClassLoader());
            impl.idStockMovement = (String) in.readValue(String.class.getClassLoader());
            impl.idCategory = (String) in.readValue(String.class.getClassLoader());
            impl.idItem = (String) in.readValue(String.class.getClassLoader());
            // packages and rowNumber are written and read as Integer through their Parcel tag, so
            // a null stays null rather than turning into 0.
            impl.packages = (Integer) in.readValue(Integer.class.getClassLoader());
            impl.idTax = (String) in.readValue(String.class.getClassLoader());
            impl.rowNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            // quantity, price, percentageVariation and variation have no Parcel tag of their own
            // and go through Java serialization, which keeps their scale. For example, 1.000 comes
            // back as 1.000.
            impl.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.percentageVariation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.variation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.subtotal = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.menu = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idFidelityIdentifier = (String) in.readValue(String.class.getClassLoader());
            impl.idFidelityAccount = (String) in.readValue(String.class.getClassLoader());
            // The enum is read with its own class's class loader, so the object that comes back is
            // an instance of DAOFidelitySystem.
            impl.fidelitySystem = (DAOFidelitySystem) in.readValue(DAOFidelitySystem.class.getClassLoader());
            impl.idFidelityTransaction = (String) in.readValue(String.class.getClassLoader());
            impl.refund = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.note = (String) in.readValue(String.class.getClassLoader());
            impl.risto = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idSharedBillReason = (String) in.readValue(String.class.getClassLoader());
            impl.coverCharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idConnectedBillItem = (String) in.readValue(String.class.getClassLoader());
            impl.stockMovementEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idPresetVariation = (String) in.readValue(String.class.getClassLoader());
            // Like fidelitySystem and salesType, this enum comes back through readValue. A type
            // mismatch at this position shows up as a ClassCastException.
            impl.variationType = (DAOVariationType) in.readValue(DAOVariationType.class.getClassLoader());
            impl.idOutgoingMovement = (String) in.readValue(String.class.getClassLoader());
            impl.idConnectedBill = (String) in.readValue(String.class.getClassLoader());
            impl.idConnectedPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
            impl.idConnectedPurchaseDocumentItem = (String) in.readValue(String.class.getClassLoader());
            impl.noFiscalPrint = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.shippingCost = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idUserRisto = (String) in.readValue(String.class.getClassLoader());
            impl.salesType = (DAOSalesType) in.readValue(DAOSalesType.class.getClassLoader());
            // composition is the last value read. A new field belongs after it here and after
            // this.composition in writeToParcel.
            impl.composition = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return impl;
        }

        // Returns an array of the requested length with every slot null. Parcel uses it for arrays
        // of this type.
        public final com.torvifen.fenlevia.dal.bill.entity.DAOBillItem[] newArray(int size) {
            return new com.torvifen.fenlevia.dal.bill.entity.DAOBillItem[size];
        }
    };
    /**
     * Every field is an object type and starts as null, so getters can return null for any value
     * that was never set.
     */
    public String id;
    public String idBill;
    public String idSku;
    public String idDepartment;
    public String idSalesMode;
    public String idStockMovement;
    public String idCategory;
    public String idItem;
    public Integer packages;
    public String idTax;
    public Integer rowNumber;
    /**
     * The four BigDecimal amounts are stored independently. Nothing in this class computes one
     * from another or keeps them consistent when one changes.
     */
    public BigDecimal quantity;
    public BigDecimal price;
    public BigDecimal percentageVariation;
    public BigDecimal variation;
    public Boolean subtotal;
    public Boolean menu;
    public String idFidelityIdentifier;
    public String idFidelityAccount;
    public DAOFidelitySystem fidelitySystem;
    public String idFidelityTransaction;
    public Boolean refund;
    public String note;
    public Boolean risto;
    public String idSharedBillReason;
    public Boolean coverCharge;
    public String idConnectedBillItem;
    public Boolean stockMovementEnabled;
    public String idPresetVariation;
    public DAOVariationType variationType;
    public String idOutgoingMovement;
    public String idConnectedBill;
    public String idConnectedPurchaseDocument;
    public String idConnectedPurchaseDocumentItem;
    public Boolean noFiscalPrint;
    public Boolean shippingCost;
    public String idUserRisto;
    public DAOSalesType salesType;
    public Boolean composition;

    /**
     * Leaves all 39 fields null.
     */
    public DAOBillItemImpl() {
    }

    /**
     * Copies each of the 39 arguments into the field of the same name without checks. The argument
     * order matches the Parcel order, which helps keep the two in step.
     */
    public DAOBillItemImpl(String id, String idBill, String idSku, String idDepartment, String idSalesMode, String idStockMovement, String idCategory, String idItem, Integer packages, String idTax, Integer rowNumber, BigDecimal quantity, BigDecimal price, BigDecimal percentageVariation, BigDecimal variation, Boolean subtotal, Boolean menu, String idFidelityIdentifier, String idFidelityAccount, DAOFidelitySystem fidelitySystem, String idFidelityTransaction, Boolean refund, String note, Boolean risto, String idSharedBillReason, Boolean coverCharge, String idConnectedBillItem, Boolean stockMovementEnabled, String idPresetVariation, DAOVariationType variationType, String idOutgoingMovement, String idConnectedBill, String idConnectedPurchaseDocument, String idConnectedPurchaseDocumentItem, Boolean noFiscalPrint, Boolean shippingCost, String idUserRisto, DAOSalesType salesType, Boolean composition) {
        this.id = id;
        this.idBill = idBill;
        this.idSku = idSku;
        this.idDepartment = idDepartment;
        this.idSalesMode = idSalesMode;
        this.idStockMovement = idStockMovement;
        this.idCategory = idCategory;
        this.idItem = idItem;
        this.packages = packages;
        this.idTax = idTax;
        this.rowNumber = rowNumber;
        this.quantity = quantity;
        this.price = price;
        this.percentageVariation = percentageVariation;
        this.variation = variation;
        this.subtotal = subtotal;
        this.menu = menu;
        this.idFidelityIdentifier = idFidelityIdentifier;
        this.idFidelityAccount = idFidelityAccount;
        this.fidelitySystem = fidelitySystem;
        this.idFidelityTransaction = idFidelityTransaction;
        this.refund = refund;
        this.note = note;
        this.risto = risto;
        this.idSharedBillReason = idSharedBillReason;
        this.coverCharge = coverCharge;
        this.idConnectedBillItem = idConnectedBillItem;
        this.stockMovementEnabled = stockMovementEnabled;
        this.idPresetVariation = idPresetVariation;
        this.variationType = variationType;
        this.idOutgoingMovement = idOutgoingMovement;
        this.idConnectedBill = idConnectedBill;
        this.idConnectedPurchaseDocument = idConnectedPurchaseDocument;
        this.idConnectedPurchaseDocumentItem = idConnectedPurchaseDocumentItem;
        this.noFiscalPrint = noFiscalPrint;
        this.shippingCost = shippingCost;
        this.idUserRisto = idUserRisto;
        this.salesType = salesType;
        this.composition = composition;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the 39 fields in declaration order, each with a type tag from writeValue so that
     * nulls and boxed types round-trip. flags is not used.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idBill);
        dest.writeValue(this.idSku);
        dest.writeValue(this.idDepartment);
        dest.writeValue(this.idSalesMode);
        dest.writeValue(this.idStockMovement);
        dest.writeValue(this.idCategory);
        dest.writeValue(this.idItem);
        dest.writeValue(this.packages);
        dest.writeValue(this.idTax);
        dest.writeValue(this.rowNumber);
        dest.writeValue(this.quantity);
        dest.writeValue(this.price);
        dest.writeValue(this.percentageVariation);
        dest.writeValue(this.variation);
        dest.writeValue(this.subtotal);
        dest.writeValue(this.menu);
        dest.writeValue(this.idFidelityIdentifier);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.fidelitySystem);
        dest.writeValue(this.idFidelityTransaction);
        dest.writeValue(this.refund);
        dest.writeValue(this.note);
        dest.writeValue(this.risto);
        dest.writeValue(this.idSharedBillReason);
        dest.writeValue(this.coverCharge);
        dest.writeValue(this.idConnectedBillItem);
        dest.writeValue(this.stockMovementEnabled);
        dest.writeValue(this.idPresetVariation);
        dest.writeValue(this.variationType);
        dest.writeValue(this.idOutgoingMovement);
        dest.writeValue(this.idConnectedBill);
        dest.writeValue(this.idConnectedPurchaseDocument);
        dest.writeValue(this.idConnectedPurchaseDocumentItem);
        dest.writeValue(this.noFiscalPrint);
        dest.writeValue(this.shippingCost);
        dest.writeValue(this.idUserRisto);
        dest.writeValue(this.salesType);
        dest.writeValue(this.composition);
    }

    /**
     * Boxed Boolean getters such as this one may return null. Unboxing null into a boolean throws
     * NullPointerException.
     */
    public final Boolean getComposition() {
        return this.composition;
    }

    public final Boolean getCoverCharge() {
        return this.coverCharge;
    }

    public final DAOFidelitySystem getFidelitySystem() {
        return this.fidelitySystem;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdBill() {
        return this.idBill;
    }

    public final String getIdCategory() {
        return this.idCategory;
    }

    public final String getIdConnectedBill() {
        return this.idConnectedBill;
    }

    public final String getIdConnectedBillItem() {
        return this.idConnectedBillItem;
    }

    public final String getIdConnectedPurchaseDocument() {
        return this.idConnectedPurchaseDocument;
    }

    public final String getIdConnectedPurchaseDocumentItem() {
        return this.idConnectedPurchaseDocumentItem;
    }

    public final String getIdDepartment() {
        return this.idDepartment;
    }

    public final String getIdFidelityAccount() {
        return this.idFidelityAccount;
    }

    public final String getIdFidelityIdentifier() {
        return this.idFidelityIdentifier;
    }

    public final String getIdFidelityTransaction() {
        return this.idFidelityTransaction;
    }

    public final String getIdItem() {
        return this.idItem;
    }

    public final String getIdOutgoingMovement() {
        return this.idOutgoingMovement;
    }

    public final String getIdPresetVariation() {
        return this.idPresetVariation;
    }

    public final String getIdSalesMode() {
        return this.idSalesMode;
    }

    public final String getIdSharedBillReason() {
        return this.idSharedBillReason;
    }

    public final String getIdSku() {
        return this.idSku;
    }

    public final String getIdStockMovement() {
        return this.idStockMovement;
    }

    public final String getIdTax() {
        return this.idTax;
    }

    public final String getIdUserRisto() {
        return this.idUserRisto;
    }

    public final Boolean getMenu() {
        return this.menu;
    }

    public final Boolean getNoFiscalPrint() {
        return this.noFiscalPrint;
    }

    public final String getNote() {
        return this.note;
    }

    public final Integer getPackages() {
        return this.packages;
    }

    public final BigDecimal getPercentageVariation() {
        return this.percentageVariation;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so the line's price cannot be changed
     * through it.
     */
    public final BigDecimal getPrice() {
        return this.price;
    }

    public final BigDecimal getQuantity() {
        return this.quantity;
    }

    public final Boolean getRefund() {
        return this.refund;
    }

    public final Boolean getRisto() {
        return this.risto;
    }

    /**
     * May be null when the row number was never set, and unboxing null into an int throws
     * NullPointerException.
     */
    public final Integer getRowNumber() {
        return this.rowNumber;
    }

    public final DAOSalesType getSalesType() {
        return this.salesType;
    }

    public final Boolean getShippingCost() {
        return this.shippingCost;
    }

    public final Boolean getStockMovementEnabled() {
        return this.stockMovementEnabled;
    }

    public final Boolean getSubtotal() {
        return this.subtotal;
    }

    public final BigDecimal getVariation() {
        return this.variation;
    }

    public final DAOVariationType getVariationType() {
        return this.variationType;
    }

    /**
     * Ignores its argument and sets nothing. This is the constructor the CREATOR uses before
     * assigning fields one by one.
     */
    public DAOBillItemImpl(int i) {
    }
}
