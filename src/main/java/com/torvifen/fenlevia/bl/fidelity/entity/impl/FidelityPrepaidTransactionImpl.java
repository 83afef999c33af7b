/*
 * Represents one prepaid transaction. It holds the ids of the transaction and of its account,
 * identifier, card and app device, a timestamp, an enum type, an amount, a bonus, an updated
 * balance and a card value string, together with the related identifier, card and device objects
 * stored whole. The @JSONElement annotations bind each getter and setter to a JSON key and, for
 * the embedded objects, name the concrete Impl class to build from JSON. The Parcelable part
 * writes all fourteen fields with writeValue, and CREATOR reads them back in the same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDevice;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPrepaidTransactionType;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Ids and embedded objects sit side by side, for example idFidelityCard and fidelityCard. No
 * method here keeps them consistent, so setting one leaves the other as it was.
 */
public class FidelityPrepaidTransactionImpl implements FidelityPrepaidTransaction {

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // PROPERTIES
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public Long id;
    public Long idFidelityPrepaidAccount;
    public Long idFidelityIdentifier;
    public Long idFidelityCard;
    public Long idAppCustomerDevice;
    public Date date;
    /**
     * Typed as the enum here, while the transaction filter carries the type as a String.
     */
    public FidelityPrepaidTransactionType fidelityPrepaidTransactionType;
    public BigDecimal amount;
    /**
     * Declared with interface types. The JSON annotations choose FidelityIdentifierImpl,
     * FidelityCardImpl and AppCustomerDeviceImpl as the classes to instantiate for these keys.
     */
    public FidelityIdentifier fidelityIdentifier;
    public FidelityCard fidelityCard;
    public AppCustomerDevice appCustomerDevice;
    /**
     * updatedBalance and bonus are BigDecimal like amount, so they keep exact decimal values.
     */
    public BigDecimal updatedBalance;
    public BigDecimal bonus;
    /**
     * cardValue is the last value written to and read from the parcel, after bonus.
     */
    public String cardValue;

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @SuppressWarnings("unused")
    public FidelityPrepaidTransactionImpl() {
    }

    /**
     * Alternate constructor; the argument is ignored.
     */
    public FidelityPrepaidTransactionImpl(int i) {
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // GETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @SuppressWarnings("all")
    @JSONElement(name = "amount", type = BigDecimal.class)
    @Override
    public BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Returns the embedded object as stored; it is not looked up from idAppCustomerDevice.
     */
    @SuppressWarnings("all")
    @JSONElement(name = "appCustomerDevice", type = AppCustomerDeviceImpl.class)
    public AppCustomerDevice getAppCustomerDevice() {
        return this.appCustomerDevice;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "bonus", type = BigDecimal.class)
    @Override
    public BigDecimal getBonus() {
        return this.bonus;
    }

    @JSONElement(name="cardValue", type=String.class)
    @Override
    public String getCardValue() {
        return cardValue;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDate() {
        return this.date;
    }

    /**
     * The annotation type is FidelityCardImpl, not the FidelityCard interface, so JSON reading has
     * a concrete class to create.
     */
    @SuppressWarnings("all")
    @JSONElement(name = "fidelityCard", type = FidelityCardImpl.class)
    public FidelityCard getFidelityCard() {
        return this.fidelityCard;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "fidelityIdentifier", type = FidelityIdentifierImpl.class)
    @Override
    public FidelityIdentifier getFidelityIdentifier() {
        return this.fidelityIdentifier;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "fidelityPrepaidTransactionType", type = FidelityPrepaidTransactionType.class)
    public FidelityPrepaidTransactionType getFidelityPrepaidTransactionType() {
        return this.fidelityPrepaidTransactionType;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "id", type = Long.class)
    @Override
    public Long getId() {
        return this.id;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    @Override
    public Long getIdAppCustomerDevice() {
        return this.idAppCustomerDevice;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "idFidelityCard", type = Long.class)
    public Long getIdFidelityCard() {
        return this.idFidelityCard;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "idFidelityIdentifier", type = Long.class)
    @Override
    public Long getIdFidelityIdentifier() {
        return this.idFidelityIdentifier;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "idFidelityPrepaidAccount", type = Long.class)
    public Long getIdFidelityPrepaidAccount() {
        return this.idFidelityPrepaidAccount;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "updatedBalance", type = BigDecimal.class)
    @Override
    public BigDecimal getUpdatedBalance() {
        return this.updatedBalance;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // SETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @JSONElement(name = "amount", type = BigDecimal.class)
    @Override
    public FidelityPrepaidTransaction setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Does not touch idAppCustomerDevice, so a caller that needs both must set each one.
     */
    @JSONElement(name = "appCustomerDevice", type = AppCustomerDeviceImpl.class)
    public FidelityPrepaidTransaction setAppCustomerDevice(AppCustomerDevice appCustomerDevice) {
        this.appCustomerDevice = appCustomerDevice;
        return this;
    }

    @JSONElement(name = "bonus", type = BigDecimal.class)
    public FidelityPrepaidTransaction setBonus(BigDecimal bonus) {
        this.bonus = bonus;
        return this;
    }

    @JSONElement(name="cardValue", type=String.class)
    @Override
    public FidelityPrepaidTransaction setCardValue(String cardValue) {
        this.cardValue = cardValue;
        return this;
    }

    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public FidelityPrepaidTransaction setDate(Date date) {
        this.date = date;
        return this;
    }

    /**
     * Leaves idFidelityCard unchanged; the id and the embedded card are set separately.
     */
    @JSONElement(name = "fidelityCard", type = FidelityCardImpl.class)
    public FidelityPrepaidTransaction setFidelityCard(FidelityCard fidelityCard) {
        this.fidelityCard = fidelityCard;
        return this;
    }

    @JSONElement(name = "fidelityIdentifier", type = FidelityIdentifierImpl.class)
    @Override
    public FidelityPrepaidTransaction setFidelityIdentifier(FidelityIdentifier fidelityIdentifier) {
        this.fidelityIdentifier = fidelityIdentifier;
        return this;
    }

    @JSONElement(name = "fidelityPrepaidTransactionType", type = FidelityPrepaidTransactionType.class)
    @Override
    public FidelityPrepaidTransaction setFidelityPrepaidTransactionType(FidelityPrepaidTransactionType fidelityPrepaidTransactionType) {
        this.fidelityPrepaidTransactionType = fidelityPrepaidTransactionType;
        return this;
    }

    @JSONElement(name = "id", type = Long.class)
    public FidelityPrepaidTransaction setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    @Override
    public FidelityPrepaidTransaction setIdAppCustomerDevice(Long idAppCustomerDevice) {
        this.idAppCustomerDevice = idAppCustomerDevice;
        return this;
    }

    @JSONElement(name = "idFidelityCard", type = Long.class)
    @Override
    public FidelityPrepaidTransaction setIdFidelityCard(Long idFidelityCard) {
        this.idFidelityCard = idFidelityCard;
        return this;
    }

    @JSONElement(name = "idFidelityIdentifier", type = Long.class)
    @Override
    public FidelityPrepaidTransaction setIdFidelityIdentifier(Long idFidelityIdentifier) {
        this.idFidelityIdentifier = idFidelityIdentifier;
        return this;
    }

    @JSONElement(name = "idFidelityPrepaidAccount", type = Long.class)
    public FidelityPrepaidTransaction setIdFidelityPrepaidAccount(Long idFidelityPrepaidAccount) {
        this.idFidelityPrepaidAccount = idFidelityPrepaidAccount;
        return this;
    }

    @JSONElement(name = "updatedBalance", type = BigDecimal.class)
    @Override
    public FidelityPrepaidTransaction setUpdatedBalance(BigDecimal updatedBalance) {
        this.updatedBalance = updatedBalance;
        return this;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public static final Parcelable.Creator<FidelityPrepaidTransaction> CREATOR = new Parcelable.Creator<FidelityPrepaidTransaction>() {
        @Override
        public FidelityPrepaidTransaction createFromParcel(Parcel in) {
            // Fields are assigned in the same fourteen-step order that writeToParcel uses. A new
            // field must go in at the same position on both sides, or every later cast receives
            // the wrong value and throws ClassCastException.
            FidelityPrepaidTransactionImpl value = new FidelityPrepaidTransactionImpl();
            value.id = (Long) in.readValue(Long.class.getClassLoader());
            value.idFidelityPrepaidAccount = (Long) in.readValue(Long.class.getClassLoader());
            value.idFidelityIdentifier = (Long) in.readValue(Long.class.getClassLoader());
            value.idFidelityCard = (Long) in.readValue(Long.class.getClassLoader());
            value.idAppCustomerDevice = (Long) in.readValue(Long.class.getClassLoader());
            value.date = (Date) in .readValue(Date.class.getClassLoader());
            // The class loader given to readValue resolves the concrete class recorded in the
            // parcel, for the enum and the embedded objects alike.
            value.fidelityPrepaidTransactionType = (FidelityPrepaidTransactionType) in.readValue(FidelityPrepaidTransactionType.class.getClassLoader());
            value.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // The embedded objects are cast to their interfaces. Each one written as null reads
            // back as null.
            value.fidelityIdentifier = (FidelityIdentifier) in.readValue(FidelityIdentifier.class.getClassLoader());
            value.fidelityCard = (FidelityCard) in.readValue(FidelityCard.class.getClassLoader());
            value.appCustomerDevice = (AppCustomerDevice) in.readValue(AppCustomerDevice.class.getClassLoader());
            value.updatedBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.bonus = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            value.cardValue = (String) in.readValue(String.class.getClassLoader());

            return value;
        }

        @Override
        public FidelityPrepaidTransaction[] newArray(int size) {
            // Allocates an interface-typed array with every slot null, as Parcelable.Creator
            // requires.
            return new FidelityPrepaidTransaction[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero reports that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order is: the five ids, then date, type and amount, then the three embedded objects,
        // then updatedBalance, bonus and cardValue. CREATOR depends on exactly this order.
        parcel.writeValue(id);
        parcel.writeValue(idFidelityPrepaidAccount);
        parcel.writeValue(idFidelityIdentifier);
        parcel.writeValue(idFidelityCard);
        parcel.writeValue(idAppCustomerDevice);
        parcel.writeValue(date);
        parcel.writeValue(fidelityPrepaidTransactionType);
        parcel.writeValue(amount);
        // writeValue throws a RuntimeException for a value it cannot write, so each embedded
        // object must be Parcelable or Serializable at runtime.
        parcel.writeValue(fidelityIdentifier);
        parcel.writeValue(fidelityCard);
        parcel.writeValue(appCustomerDevice);
        parcel.writeValue(updatedBalance);
        parcel.writeValue(bonus);
        parcel.writeValue(cardValue);
    }
}
