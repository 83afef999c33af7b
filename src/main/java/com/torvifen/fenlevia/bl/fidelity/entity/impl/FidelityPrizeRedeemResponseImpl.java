/*
 * Wraps a list of prize redemption records with an Integer totalCount, and carries both through
 * JSON via paired JSONElement annotations and through Android Parcels. The parcel holds the
 * records list first, as a length prefix followed by each item, then totalCount, and
 * createFromParcel reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeem;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeemResponse;

import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeRedeemResponseImpl
    implements
    
    FidelityPrizeRedeemResponse {

	public FidelityPrizeRedeemResponseImpl() {
		super();
	}

	public List <FidelityPrizeRedeem> records;
	/**
	 * totalCount is set and parcelled independently of records, so nothing here makes it equal
	 * records.size().
	 */
	public Integer                    totalCount;
	
    @JSONElement(generic = FidelityPrizeRedeemImpl.class, name = "records", type = java.util.ArrayList.class)
    public List <FidelityPrizeRedeem> getRecords() {
		return records;
	}
    
    @JSONElement(name = "totalCount", type = java.lang.Integer.class)
    public Integer getTotalCount() {
		return totalCount;
	}
    
    @JSONElement(generic = FidelityPrizeRedeemImpl.class, name = "records", type = java.util.ArrayList.class)
    public FidelityPrizeRedeemResponse setRecords(List <FidelityPrizeRedeem> records) {
		this.records = records;
		return this;
	}
    
    @JSONElement(name = "totalCount", type = java.lang.Integer.class)
    public FidelityPrizeRedeemResponse setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
		return this;
	}
    
	public static final Parcelable.Creator<FidelityPrizeRedeemResponse> CREATOR = new Parcelable.Creator<FidelityPrizeRedeemResponse>() {
		@Override
		public FidelityPrizeRedeemResponse createFromParcel(final Parcel source) {
			FidelityPrizeRedeemResponseImpl tmp = new FidelityPrizeRedeemResponseImpl();
            // Example: three records write 3 followed by three values and come back as a
            // LinkedList of three; a null list writes -1, the test fails, and records stays null.
            int recordsSize = source.readInt();
            if(recordsSize >= 0){
            	tmp.records = new java.util.LinkedList<FidelityPrizeRedeem>();
            	for(int i = 0; i < recordsSize; i++){
            		// Each record goes through readValue with the FidelityPrizeRedeem interface's
            		// class loader; a FidelityPrizeRedeemImpl item then runs its own CREATOR,
            		// which reads its nested transaction list too.
            		tmp.records.add((FidelityPrizeRedeem)source.readValue(FidelityPrizeRedeem.class.getClassLoader()));	
            	}
            }
            tmp.totalCount = (java.lang.Integer)source.readValue(java.lang.Integer.class.getClassLoader());
			return tmp;
		}
		@Override
		public FidelityPrizeRedeemResponse[] newArray(int size) {
			return new FidelityPrizeRedeemResponse[size];
		}
	};

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        // a size of -1 marks a null list
        if(this.records != null){
			dest.writeInt(this.records.size());
			for(FidelityPrizeRedeem item : this.records){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        dest.writeValue(this.totalCount);
	}

}
