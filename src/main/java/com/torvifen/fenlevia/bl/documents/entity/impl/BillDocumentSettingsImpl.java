/*
 * Holds bill printing options as five nullable Boolean flags, on top of the inherited printer id
 * and courtesy sentence. Each flag has a JSON-annotated getter and a fluent setter that returns
 * this. Parceling writes the two inherited strings first and then the five flags in a fixed order.
 * CREATOR rebuilds the object by letting the Parcel constructor read the inherited strings, then
 * reads the flags itself in the same order. A change to the set of flags has to be made in
 * writeToParcel and in createFromParcel together, or later values land in the wrong fields.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;

import org.daltelin.framework.serialization.JSONElement;

public class BillDocumentSettingsImpl extends DocumentSettingsImpl implements BillDocumentSettings {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<BillDocumentSettings> CREATOR = new Parcelable.Creator<BillDocumentSettings>() {

        @Override
        public BillDocumentSettings createFromParcel(Parcel in) {
            // This constructor reads only the two inherited values, so the read position sits at
            // the first flag when the assignments below run.
            BillDocumentSettingsImpl billDocumentSettings = new BillDocumentSettingsImpl(in);
            // The order must match writeToParcel: printCompanyInfo, printOperatorInfo,
            // enableCloseBill, changePrice, isTraceablePaymentsEnabledInBill. A flag written as
            // null comes back from readValue as null, not false.
            billDocumentSettings.printCompanyInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billDocumentSettings.printOperatorInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billDocumentSettings.enableCloseBill = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billDocumentSettings.changePrice = (Boolean) in.readValue(Boolean.class.getClassLoader());
            billDocumentSettings.isTraceablePaymentsEnabledInBill = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return billDocumentSettings;
        }

        @Override
        public BillDocumentSettings[] newArray(int size) {
            return new BillDocumentSettings[size];
        }

    };

    //region PROPERTIES

    public Boolean printCompanyInfo;
    public Boolean printOperatorInfo;
    public Boolean enableCloseBill;
    public Boolean changePrice;
    public Boolean isTraceablePaymentsEnabledInBill;

    //endregion

    //region CONSTRUCTORS

    public BillDocumentSettingsImpl() {
        super();
    }

    public BillDocumentSettingsImpl(Boolean printCompanyInfo, Boolean changePrice, Boolean isTraceablePaymentsEnabledInBill) {
        // Passing 0 only selects the base overload that nulls idPrinter and courtesySentence. The
        // two flags without a parameter are left null.
        super(0);
        this.printCompanyInfo = printCompanyInfo;
        this.printOperatorInfo = null;
        this.enableCloseBill = null;
        this.changePrice = changePrice;
        this.isTraceablePaymentsEnabledInBill = isTraceablePaymentsEnabledInBill;
    }

    /**
     * Reads only the inherited fields. The five flags are filled in by CREATOR after this returns.
     */
    public BillDocumentSettingsImpl(Parcel in) {
        super(in);
    }

    //endregion

    //region SETTERS & GETTERS

    @Override
    @JSONElement(name = "printCompanyInfo", type = Boolean.class)
    public Boolean getPrintCompanyInfo() {
        return this.printCompanyInfo;
    }

    /**
     * The getter and setter carry the same JSON name, so the serializer maps both to the single
     * key printCompanyInfo.
     */
    @Override
    @JSONElement(name = "printCompanyInfo", type = Boolean.class)
    public BillDocumentSettings setPrintCompanyInfo(Boolean printCompanyInfo) {
        this.printCompanyInfo = printCompanyInfo;
        return this;
    }

    @Override
    @JSONElement(name = "printOperatorInfo", type = Boolean.class)
    public Boolean getPrintOperatorInfo() {
        return this.printOperatorInfo;
    }

    @Override
    @JSONElement(name = "printOperatorInfo", type = Boolean.class)
    public BillDocumentSettings setPrintOperatorInfo(Boolean printOperatorInfo) {
        this.printOperatorInfo = printOperatorInfo;
        return this;
    }

    @Override
    @JSONElement(name = "enableCloseBill", type = Boolean.class)
    public Boolean getEnableCloseBill() {
        return this.enableCloseBill;
    }

    @Override
    @JSONElement(name = "enableCloseBill", type = Boolean.class)
    public BillDocumentSettings setEnableCloseBill(Boolean enableCloseBill) {
        this.enableCloseBill = enableCloseBill;
        return this;
    }

    @Override
    @JSONElement(name = "changePrice", type = Boolean.class)
    public Boolean getChangePrice() {
        return this.changePrice;
    }

    @Override
    @JSONElement(name = "changePrice", type = Boolean.class)
    public BillDocumentSettings setChangePrice(Boolean changePrice) {
        this.changePrice = changePrice;
        return this;
    }

    @Override
    @JSONElement(name = "isTraceablePaymentsEnabledInBill", type = Boolean.class)
    public Boolean getIsTraceablePaymentsEnabledInBill() {
        return this.isTraceablePaymentsEnabledInBill;
    }

    @Override
    @JSONElement(name = "isTraceablePaymentsEnabledInBill", type = Boolean.class)
    public BillDocumentSettings setIsTraceablePaymentsEnabledInBill(Boolean isTraceablePaymentsEnabledInBill) {
        this.isTraceablePaymentsEnabledInBill = isTraceablePaymentsEnabledInBill;
        return this;
    }

    //endregion

    //region PARCELABLE

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to match CREATOR, where the Parcel constructor reads them before
        // the flags are read.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.printCompanyInfo);
        dest.writeValue(this.printOperatorInfo);
        dest.writeValue(this.enableCloseBill);
        dest.writeValue(this.changePrice);
        dest.writeValue(this.isTraceablePaymentsEnabledInBill);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

}
