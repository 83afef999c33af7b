/*
 * Holds one prize redemption record and moves it through JSON and Android Parcels. The record has
 * ids linking it to a prize config and a fidelity customer, a status, three timestamps and a note.
 * It can also carry a list of points transactions and the full config and customer objects.
 * Getters and setters carry paired JSONElement annotations that give each field its JSON key and,
 * for interface-typed fields, a concrete Impl class. writeToParcel and CREATOR.createFromParcel
 * walk the fields in one fixed order, so adding or moving a field means changing both in step.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeConfig;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeem;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPrizeRedeemStatus;

import java.util.Date;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeRedeemImpl
    implements
    
    FidelityPrizeRedeem {

	public FidelityPrizeRedeemImpl() {
		super();
	}

	/**
	 * Fields are public and createFromParcel assigns them directly, bypassing the setters; all are
	 * reference types, so any of them may be null after construction.
	 */
	public Long                  id;
	public Long                  idFidelityPrizeConfig;
	public Long                  idFidelityCustomer;
	public FidelityPrizeRedeemStatus status;
	public Date                  lastUpdate;
	public Date                  redeemDate;
	public Date                  deliveryDate;
	public String                note;
	
	/**
	 * A parcel round trip rebuilds this as a LinkedList, while the JSON annotation names
	 * ArrayList, so the concrete list class depends on which path produced the object.
	 */
	public List <FidelityPointsTransaction> fidelityPointsTransactions;
	
	/**
	 * These full objects sit beside idFidelityPrizeConfig and idFidelityCustomer; each setter
	 * touches only its own field, so nothing here keeps an id and its object in agreement.
	 */
	public FidelityPrizeConfig   fidelityPrizeConfig;
	public FidelityCustomer      fidelityCustomer;
	
    /**
     * Getter and setter for the same field repeat an identical JSONElement, so changing a key,
     * type or date type means editing both annotations together.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "deliveryDate", type = java.util.Date.class)
    public Date getDeliveryDate() {
		return deliveryDate;
	}
    
    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    public FidelityCustomer getFidelityCustomer() {
		return fidelityCustomer;
	}
    
    /**
     * The declared List<FidelityPointsTransaction> names neither a concrete list nor a concrete
     * element, so type gives the container class and generic gives the element class.
     */
    @JSONElement(generic = FidelityPointsTransactionImpl.class, name = "fidelityPointsTransactions", type = java.util.ArrayList.class)
    public List <FidelityPointsTransaction> getFidelityPointsTransactions() {
		return fidelityPointsTransactions;
	}
    
    @JSONElement(name = "fidelityPrizeConfig", type = FidelityPrizeConfigImpl.class)
    public FidelityPrizeConfig getFidelityPrizeConfig() {
		return fidelityPrizeConfig;
	}
    
    @JSONElement(name = "id", type = java.lang.Long.class)
    public Long getId() {
		return id;
	}
    
    @JSONElement(name = "idFidelityCustomer", type = java.lang.Long.class)
    public Long getIdFidelityCustomer() {
		return idFidelityCustomer;
	}
    
    @JSONElement(name = "idFidelityPrizeConfig", type = java.lang.Long.class)
    public Long getIdFidelityPrizeConfig() {
		return idFidelityPrizeConfig;
	}
    
    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = java.util.Date.class)
    public Date getLastUpdate() {
		return lastUpdate;
	}
    
    @JSONElement(name = "note", type = java.lang.String.class)
    public String getNote() {
		return note;
	}
    
    @JSONElement(dateType = DateType.TIMESTAMP, name = "redeemDate", type = java.util.Date.class)
    public Date getRedeemDate() {
		return redeemDate;
	}
    
    @JSONElement(name = "status", type = FidelityPrizeRedeemStatus.class)
    public FidelityPrizeRedeemStatus getStatus() {
		return status;
	}
    
    @JSONElement(dateType = DateType.TIMESTAMP, name = "deliveryDate", type = java.util.Date.class)
    public FidelityPrizeRedeem setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
		return this;
	}
    
    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    public FidelityPrizeRedeem setFidelityCustomer(FidelityCustomer fidelityCustomer) {
		this.fidelityCustomer = fidelityCustomer;
		return this;
	}
    
    @JSONElement(generic = FidelityPointsTransactionImpl.class, name = "fidelityPointsTransactions", type = java.util.ArrayList.class)
    public FidelityPrizeRedeem setFidelityPointsTransactions(List <FidelityPointsTransaction> fidelityPointsTransactions) {
		this.fidelityPointsTransactions = fidelityPointsTransactions;
		return this;
	}
    
    @JSONElement(name = "fidelityPrizeConfig", type = FidelityPrizeConfigImpl.class)
    public FidelityPrizeRedeem setFidelityPrizeConfig(FidelityPrizeConfig fidelityPrizeConfig) {
		this.fidelityPrizeConfig = fidelityPrizeConfig;
		return this;
	}
    
    @JSONElement(name = "id", type = java.lang.Long.class)
    public FidelityPrizeRedeem setId(Long id) {
		this.id = id;
		return this;
	}
    
    @JSONElement(name = "idFidelityCustomer", type = java.lang.Long.class)
    public FidelityPrizeRedeem setIdFidelityCustomer(Long idFidelityCustomer) {
		this.idFidelityCustomer = idFidelityCustomer;
		return this;
	}
    
    @JSONElement(name = "idFidelityPrizeConfig", type = java.lang.Long.class)
    public FidelityPrizeRedeem setIdFidelityPrizeConfig(Long idFidelityPrizeConfig) {
		this.idFidelityPrizeConfig = idFidelityPrizeConfig;
		return this;
	}
    
    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = java.util.Date.class)
    public FidelityPrizeRedeem setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
		return this;
	}
    
    @JSONElement(name = "note", type = java.lang.String.class)
    public FidelityPrizeRedeem setNote(String note) {
		this.note = note;
		return this;
	}
    
    @JSONElement(dateType = DateType.TIMESTAMP, name = "redeemDate", type = java.util.Date.class)
    public FidelityPrizeRedeem setRedeemDate(Date redeemDate) {
		this.redeemDate = redeemDate;
		return this;
	}
    
    @JSONElement(name = "status", type = FidelityPrizeRedeemStatus.class)
    public FidelityPrizeRedeem setStatus(FidelityPrizeRedeemStatus status) {
		this.status = status;
		return this;
	}
    
	/**
	 * createFromParcel reads values in exactly the order writeToParcel wrote them: eight single
	 * fields, then the list length and items, then the config and the customer. Swapping two reads
	 * of different types throws ClassCastException, while swapping two Long reads silently
	 * exchanges the ids.
	 */
	public static final Parcelable.Creator<FidelityPrizeRedeem> CREATOR = new Parcelable.Creator<FidelityPrizeRedeem>() {
		@Override
		public FidelityPrizeRedeem createFromParcel(final Parcel source) {
			FidelityPrizeRedeemImpl tmp = new FidelityPrizeRedeemImpl();
            tmp.id = (java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader());
            tmp.idFidelityPrizeConfig = (java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader());
            tmp.idFidelityCustomer = (java.lang.Long)source.readValue(java.lang.Long.class.getClassLoader());
            tmp.status = (FidelityPrizeRedeemStatus)source.readValue(FidelityPrizeRedeemStatus.class.getClassLoader());
            tmp.lastUpdate = (java.util.Date)source.readValue(java.util.Date.class.getClassLoader());
            tmp.redeemDate = (java.util.Date)source.readValue(java.util.Date.class.getClassLoader());
            tmp.deliveryDate = (java.util.Date)source.readValue(java.util.Date.class.getClassLoader());
            tmp.note = (java.lang.String)source.readValue(java.lang.String.class.getClassLoader());
            // Example: a null list was written as -1, so the test fails and the field stays null;
            // an empty list was written as 0 and becomes an empty LinkedList, so null and empty
            // stay distinct after the round trip.
            int fidelityPointsTransactionsSize = source.readInt();
            if(fidelityPointsTransactionsSize >= 0){
            	tmp.fidelityPointsTransactions = new java.util.LinkedList<FidelityPointsTransaction>();
            	for(int i = 0; i < fidelityPointsTransactionsSize; i++){
            		// For each item, readValue uses the FidelityPointsTransaction interface's
            		// class loader to resolve the class stored with it; an item written as null
            		// comes back as a null entry.
            		tmp.fidelityPointsTransactions.add((FidelityPointsTransaction)source.readValue(FidelityPointsTransaction.class.getClassLoader()));	
            	}
            }
            tmp.fidelityPrizeConfig = (FidelityPrizeConfig)source.readValue(FidelityPrizeConfig.class.getClassLoader());
            tmp.fidelityCustomer = (FidelityCustomer)source.readValue(FidelityCustomer.class.getClassLoader());
			return tmp;
		}
		@Override
		public FidelityPrizeRedeem[] newArray(int size) {
			return new FidelityPrizeRedeem[size];
		}
	};

	@Override
	public final int describeContents() {
		// Reports no special contents such as file descriptors.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before the data, which lets readValue restore
        // nulls and boxed types without extra markers.
        dest.writeValue(this.id);
        dest.writeValue(this.idFidelityPrizeConfig);
        dest.writeValue(this.idFidelityCustomer);
        dest.writeValue(this.status);
        dest.writeValue(this.lastUpdate);
        dest.writeValue(this.redeemDate);
        dest.writeValue(this.deliveryDate);
        dest.writeValue(this.note);
        // a size of -1 marks a null list
        if(this.fidelityPointsTransactions != null){
			dest.writeInt(this.fidelityPointsTransactions.size());
			for(FidelityPointsTransaction item : this.fidelityPointsTransactions){
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
        // Nested objects go last and through writeValue, so their concrete classes must be types
        // Parcel.writeValue supports, such as Parcelable, or writing throws a RuntimeException.
        dest.writeValue(this.fidelityPrizeConfig);
        dest.writeValue(this.fidelityCustomer);
	}

}
