/*
 * Groups a device id, a card, a credit amount, a customer and two nullable flags into one value
 * object. It can be serialized through JSON-annotated accessors or as an Android Parcelable. The
 * card and customer fields are typed by interface, and their annotations name the concrete
 * FidelityCardImpl and CustomerImpl classes. writeToParcel and CREATOR handle the six fields in
 * one fixed order with writeValue and readValue, so each field carries its own type tag and may be
 * null.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCardService;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCardServiceImpl implements FidelityCardService {

    public FidelityCardServiceImpl() {}
    
	// ATTRIBUTES
	public Long idDevice;
	/**
	 * On the parcel this goes through writeValue, so its encoding depends on the runtime class of
	 * the object stored here.
	 */
	public FidelityCard fidelityCard;
	public BigDecimal credit;
	public Boolean isSalesPointCustomer;
	public Customer customer;
	public Boolean isNewCustomer;
	
	// GETTERS N SETTERS
	@JSONElement(name="idDevice", type=Long.class)
	public Long getIdDevice() {
		return idDevice;
	}
	
	@JSONElement(name="idDevice", type=Long.class)
	public FidelityCardService setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}
	
	/**
	 * The annotation names the concrete FidelityCardImpl, while the field and the return type are
	 * the interface.
	 */
	@JSONElement(name="fidelityCard", type=FidelityCardImpl.class)
	public FidelityCard getFidelityCard() {
		return fidelityCard;
	}
	
	@JSONElement(name="fidelityCard", type=FidelityCardImpl.class)
	public FidelityCardService setFidelityCard(FidelityCard fidelityCard) {
		this.fidelityCard = fidelityCard;
		return this;
	}
	
	@JSONElement(name="credit", type=BigDecimal.class)
	public BigDecimal getCredit() {
		return credit;
	}
	
	@JSONElement(name="credit", type=BigDecimal.class)
	public FidelityCardService setCredit(BigDecimal credit) {
		this.credit = credit;
		return this;
	}
	
	@JSONElement(name="isSalesPointCustomer", type=Boolean.class)
	public Boolean getIsSalesPointCustomer() {
		return isSalesPointCustomer;
	}
	
	@JSONElement(name="isSalesPointCustomer", type=Boolean.class)
	public FidelityCardService setIsSalesPointCustomer(Boolean isSalesPointCustomer) {
		this.isSalesPointCustomer = isSalesPointCustomer;
		return this;
	}
	
	@JSONElement(name="customer", type=CustomerImpl.class)
	public Customer getCustomer() {
		return customer;
	}
	
	@JSONElement(name="customer", type=CustomerImpl.class)
	public FidelityCardService setCustomer(Customer customer) {
		this.customer = customer;
		return this;
	}
	
	@JSONElement(name="isNewCustomer", type=Boolean.class)
	public Boolean getIsNewCustomer() {
		return isNewCustomer;
	}
	
	@JSONElement(name="isNewCustomer", type=Boolean.class)
	public FidelityCardService setIsNewCustomer(Boolean isNewCustomer) {
		this.isNewCustomer = isNewCustomer;
		return this;
	}
	
	// PARCELABLE
	public static final Parcelable.Creator<FidelityCardService> CREATOR = new Parcelable.Creator<FidelityCardService>() {
        @Override
        public final FidelityCardService createFromParcel(Parcel source) {
            FidelityCardServiceImpl v = new FidelityCardServiceImpl();
			// Reads in the order device id, card, credit, sales point flag, customer, new customer
			// flag; a change on either side must be mirrored on the other.
			v.idDevice = (Long) source.readValue(Long.class.getClassLoader());
			// The interface's class loader is passed so readValue can load the class recorded in
			// the parcel, and the result is cast back to the interface.
			v.fidelityCard = (FidelityCard) source.readValue(FidelityCard.class.getClassLoader());
			v.credit = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
			v.isSalesPointCustomer = (Boolean) source.readValue(Boolean.class.getClassLoader());
			v.customer = (Customer) source.readValue(Customer.class.getClassLoader());
			v.isNewCustomer = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return v;
        }

        @Override
        public final FidelityCardService[] newArray(int size) {
            return new FidelityCardService[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag in front of each value, so readValue can rebuild Long,
        // BigDecimal, nested objects and nulls without a separate null marker.
        dest.writeValue(idDevice);
		dest.writeValue(fidelityCard);
		dest.writeValue(credit);
		dest.writeValue(isSalesPointCustomer);
		dest.writeValue(customer);
		dest.writeValue(isNewCustomer);
	}
}
