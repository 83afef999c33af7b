/*
 * Bundles six values into one object that travels as JSON and through Android Parcels: a customer
 * id as a String, a sales-point flag, a device id, a points program id, and one nested points
 * transaction and prize redemption. Paired JSONElement annotations map each field to a JSON key
 * and map the two interface-typed fields to FidelityPointsTransactionImpl and
 * FidelityPrizeRedeemImpl. writeToParcel and CREATOR.createFromParcel handle the six fields in the
 * same fixed order, so the two must be edited together.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeem;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeemPostParameter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeRedeemPostParameterImpl
    implements
    
    FidelityPrizeRedeemPostParameter {

	public FidelityPrizeRedeemPostParameterImpl() {
		super();
	}

	/**
	 * idCustomer is a String, unlike the Long ids beside it, and both the JSON and the parcel
	 * paths keep it as a String.
	 */
	public String                        idCustomer;
	/**
	 * Boxed Boolean, so null is a third state distinct from true and false, and writeValue and
	 * readValue keep it null across a parcel.
	 */
	public Boolean                       isSalesPointCustomer;
	public Long                          idDevice;
	public Long                          idFidelityPointsProgram;
	/**
	 * Either nested object may be null; when set, each is written whole, so a redemption carrying
	 * many transactions makes this parcel correspondingly larger.
	 */
	public FidelityPointsTransaction     fidelityPointsTransaction;
	public FidelityPrizeRedeem           fidelityPrizeRedeem;
	
    @JSONElement(name = "fidelityPointsTransaction", type = FidelityPointsTransactionImpl.class)
    public FidelityPointsTransaction getFidelityPointsTransaction() {
		return fidelityPointsTransaction;
	}
    
    @JSONElement(name = "fidelityPrizeRedeem", type = FidelityPrizeRedeemImpl.class)
    public FidelityPrizeRedeem getFidelityPrizeRedeem() {
		return fidelityPrizeRedeem;
	}
    
    @JSONElement(name = "idCustomer", type = java.lang.String.class)
    public String getIdCustomer() {
		return idCustomer;
	}
    
	/**
	 * Long.class here is the same java.lang.Long that other annotations name with its package, so
	 * the mapping is unchanged.
	 */
	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return idDevice;
	}
	
    @JSONElement(name = "idFidelityPointsProgram", type = java.lang.Long.class)
    public Long getIdFidelityPointsProgram() {
		return idFidelityPointsProgram;
	}
    
    @JSONElement(name = "isSalesPointCustomer", type = java.lang.Boolean.class)
    public Boolean getIsSalesPointCustomer() {
		return isSalesPointCustomer;
	}
    
    @JSONElement(name = "fidelityPointsTransaction", type = FidelityPointsTransactionImpl.class)
    public FidelityPrizeRedeemPostParameter setFidelityPointsTransaction(FidelityPointsTransaction fidelityPointsTransaction) {
		this.fidelityPointsTransaction = fidelityPointsTransaction;
		return this;
	}
    
    @JSONElement(name = "fidelityPrizeRedeem", type = FidelityPrizeRedeemImpl.class)
    public FidelityPrizeRedeemPostParameter setFidelityPrizeRedeem(FidelityPrizeRedeem fidelityPrizeRedeem) {
		this.fidelityPrizeRedeem = fidelityPrizeRedeem;
		return this;
	}
    
    @JSONElement(name = "idCustomer", type = java.lang.String.class)
    public FidelityPrizeRedeemPostParameter setIdCustomer(String idCustomer) {
		this.idCustomer = idCustomer;
		return this;
	}
    
	@JSONElement(name = "idDevice", type = Long.class)
	public FidelityPrizeRedeemPostParameter setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}
    
    @JSONElement(name = "idFidelityPointsProgram", type = java.lang.Long.class)
    public FidelityPrizeRedeemPostParameter setIdFidelityPointsProgram(Long idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}
    
    @JSONElement(name = "isSalesPointCustomer", type = java.lang.Boolean.class)
    public FidelityPrizeRedeemPostParameter setIsSalesPointCustomer(Boolean isSalesPointCustomer) {
		this.isSalesPointCustomer = isSalesPointCustomer;
		return this;
	}
    
	public static final Parcelable.Creator<FidelityPrizeRedeemPostParameter> CREATOR = new Parcelable.Creator<FidelityPrizeRedeemPostParameter>() {
		@Override
		public FidelityPrizeRedeemPostParameter createFromParcel(final Parcel source) {
			FidelityPrizeRedeemPostParameterImpl tmp = new FidelityPrizeRedeemPostParameterImpl();
            tmp.idCustomer = (java.lang.String)source.readValue(java.lang.String.class.getClassLoader());
            tmp.isSalesPointCustomer = (java.lang.Boolean)source.readValue(java.lang.Boolean.class.getClassLoader());
            tmp.idDevice = (java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader());
            tmp.idFidelityPointsProgram = (java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader());
			tmp.fidelityPointsTransaction = (FidelityPointsTransaction)source.readValue(FidelityPointsTransaction.class.getClassLoader());
			// If the redemption was written as a Parcelable, readValue uses this loader to find
			// its stored class and CREATOR; for FidelityPrizeRedeemImpl that rebuilds the full
			// record, including its transaction list.
			tmp.fidelityPrizeRedeem = (FidelityPrizeRedeem)source.readValue(FidelityPrizeRedeem.class.getClassLoader());
			return tmp;
		}
		@Override
		public FidelityPrizeRedeemPostParameter[] newArray(int size) {
			return new FidelityPrizeRedeemPostParameter[size];
		}
	};

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idCustomer);
        dest.writeValue(this.isSalesPointCustomer);
        dest.writeValue(this.idDevice);
        dest.writeValue(this.idFidelityPointsProgram);
        dest.writeValue(this.fidelityPointsTransaction);
        // A null nested object is written as a null tag by writeValue and read back as null, so
        // unlike lists it needs no size prefix.
        dest.writeValue(this.fidelityPrizeRedeem);
	}
	

}
