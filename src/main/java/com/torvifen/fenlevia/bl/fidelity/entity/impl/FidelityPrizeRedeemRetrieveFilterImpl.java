/*
 * Holds arrays of Long ids and of String customer ids, plus a single status String and a single
 * device id, and moves them through JSON and Android Parcels. Each field has a paired JSONElement
 * getter and setter, with array fields typed directly as Long[] or String[]. Every array is
 * parcelled as a length followed by its elements, with -1 for a null array. createFromParcel
 * restores the fields in writeToParcel's order: four Long arrays, status, idCustomer, then
 * idDevice.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeemRetrieveFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeRedeemRetrieveFilterImpl
    implements
    
    FidelityPrizeRedeemRetrieveFilter {

	public FidelityPrizeRedeemRetrieveFilterImpl() {
		super();
	}

	public Long[]  id;
	public Long[]  idFidelityPrizeConfig;
	public Long[]  idFidelityCustomer;
	public Long[]  idFidelityPointsProgram;
	/**
	 * status is a single String here, while FidelityPrizeRedeemImpl holds a
	 * FidelityPrizeRedeemStatus; this class does no conversion between the two.
	 */
	public String  status;
	public String[] idCustomer;
	/**
	 * idDevice is the only single-valued id, so it is parcelled with plain writeValue and no
	 * length prefix.
	 */
	public Long    idDevice;
	
	/**
	 * Arrays are declared directly as the JSON type, so no generic element class is needed, unlike
	 * the List fields in the other entity classes.
	 */
	@JSONElement(name = "id", type = Long[].class)
    public Long[] getId() {
		return id;
	}
    
	@JSONElement(name = "idCustomer", type = String[].class)
	public String[] getIdCustomer() {
		return idCustomer;
	}
	
    @JSONElement(name = "idDevice", type = java.lang.Long.class)
    public Long getIdDevice() {
		return idDevice;
	}
    
    @JSONElement(name = "idFidelityCustomer", type = Long[].class)
    public Long[] getIdFidelityCustomer() {
		return idFidelityCustomer;
	}
    
    @JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
    public Long[] getIdFidelityPointsProgram() {
		return idFidelityPointsProgram;
	}
    
    @JSONElement(name = "idFidelityPrizeConfig", type = Long[].class)
    public Long[] getIdFidelityPrizeConfig() {
		return idFidelityPrizeConfig;
	}
    
	@JSONElement(name = "status", type = String.class)
	public String getStatus() {
		return status;
	}
    
	@JSONElement(name = "id", type = Long[].class)
	public FidelityPrizeRedeemRetrieveFilter setId(Long[] id) {
		this.id = id;
		return this;
	}
    
	@JSONElement(name = "idCustomer", type = String[].class)
	public FidelityPrizeRedeemRetrieveFilter setIdCustomer(String[] idCustomer) {
		this.idCustomer = idCustomer;
		return this;
	}
	
    @JSONElement(name = "idDevice", type = java.lang.Long.class)
    public FidelityPrizeRedeemRetrieveFilter setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}
    
    @JSONElement(name = "idFidelityCustomer", type = Long[].class)
    public FidelityPrizeRedeemRetrieveFilter setIdFidelityCustomer(Long[] idFidelityCustomer) {
		this.idFidelityCustomer = idFidelityCustomer;
		return this;
	}
    
    @JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
    public FidelityPrizeRedeemRetrieveFilter setIdFidelityPointsProgram(Long[] idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}
    
    @JSONElement(name = "idFidelityPrizeConfig", type = Long[].class)
    public FidelityPrizeRedeemRetrieveFilter setIdFidelityPrizeConfig(Long[] idFidelityPrizeConfig) {
		this.idFidelityPrizeConfig = idFidelityPrizeConfig;
		return this;
	}
    
    @JSONElement(name = "status", type = String.class)
    public FidelityPrizeRedeemRetrieveFilter setStatus(String status) {
		this.status = status;
		return this;
	}
    
	public static final Parcelable.Creator<FidelityPrizeRedeemRetrieveFilter> CREATOR = new Parcelable.Creator<FidelityPrizeRedeemRetrieveFilter>() {
		@Override
		public FidelityPrizeRedeemRetrieveFilter createFromParcel(final Parcel source) {
			// Reads follow declaration order, which writeToParcel also uses; reading out of order
			// would misinterpret a length prefix and every field after it.
			FidelityPrizeRedeemRetrieveFilterImpl tmp = new FidelityPrizeRedeemRetrieveFilterImpl();
            int idSize = source.readInt();
            if(idSize >= 0){
            	// Example: an id array {7, null} is written as 2, 7, null and comes back as a
            	// Long[2] holding 7 and null, since writeValue and readValue carry null elements;
            	// arrays keep their exact type and length, unlike lists rebuilt as LinkedList.
            	tmp.id = new java.lang.Long[idSize];
            	for(int i = 0; i < idSize; i++){
            		tmp.id[i] = ((java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader()));	
            	}
            }
            int idFidelityPrizeConfigSize = source.readInt();
            if(idFidelityPrizeConfigSize >= 0){
            	tmp.idFidelityPrizeConfig = new java.lang.Long[idFidelityPrizeConfigSize];
            	for(int i = 0; i < idFidelityPrizeConfigSize; i++){
            		tmp.idFidelityPrizeConfig[i] = ((java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader()));	
            	}
            }
            int idFidelityCustomerSize = source.readInt();
            if(idFidelityCustomerSize >= 0){
            	tmp.idFidelityCustomer = new java.lang.Long[idFidelityCustomerSize];
            	for(int i = 0; i < idFidelityCustomerSize; i++){
            		tmp.idFidelityCustomer[i] = ((java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader()));	
            	}
            }
            int idFidelityPointsProgramSize = source.readInt();
            if(idFidelityPointsProgramSize >= 0){
            	tmp.idFidelityPointsProgram = new java.lang.Long[idFidelityPointsProgramSize];
            	for(int i = 0; i < idFidelityPointsProgramSize; i++){
            		tmp.idFidelityPointsProgram[i] = ((java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader()));	
            	}
            }
            tmp.status = ((java.lang.String)source.readValue(java.lang.String.class.getClassLoader()));
            int idCustomerSize = source.readInt();
            if(idCustomerSize >= 0){
            	// idCustomer uses the same length and -1 scheme as the Long arrays, with each
            	// String element read back individually.
            	tmp.idCustomer = new String[idCustomerSize];
            	for(int i = 0; i < idCustomerSize; i++){
            		tmp.idCustomer[i] = ((String)source.readValue(String.class.getClassLoader()));	
            	}
            }
            tmp.idDevice = ((java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader()));
			return tmp;
		}
		@Override
		public FidelityPrizeRedeemRetrieveFilter[] newArray(int size) {
			return new FidelityPrizeRedeemRetrieveFilter[size];
		}
	};

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        // a length of -1 marks a null array
        if(this.id != null){
			dest.writeInt(this.id.length);
			for(java.lang.Long item : this.id){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        if(this.idFidelityPrizeConfig != null){
			dest.writeInt(this.idFidelityPrizeConfig.length);
			for(java.lang.Long item : this.idFidelityPrizeConfig){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        if(this.idFidelityCustomer != null){
			dest.writeInt(this.idFidelityCustomer.length);
			for(java.lang.Long item : this.idFidelityCustomer){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        if(this.idFidelityPointsProgram != null){
			dest.writeInt(this.idFidelityPointsProgram.length);
			for(java.lang.Long item : this.idFidelityPointsProgram){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        // The scalars between arrays go through writeValue, whose own type tag covers null, so
        // they need no length prefix.
        dest.writeValue(this.status);
        if(this.idCustomer != null){
			dest.writeInt(this.idCustomer.length);
			for(String item : this.idCustomer){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        dest.writeValue(this.idDevice);
	}

}
