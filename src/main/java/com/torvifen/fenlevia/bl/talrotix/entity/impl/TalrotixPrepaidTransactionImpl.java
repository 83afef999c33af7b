/*
 * Carries one prepaid transaction's data as public nullable fields: amount, currency, date,
 * several ids for wallets, circuit, authenticator and customer, a nested Customer, a
 * FidelityPrepaidTransactionType, a note, an origin, a device and an updated balance. Each getter
 * and setter pair carries a JSONElement annotation with the same key. Through these annotations
 * the framework maps the object to and from JSON. Parcelling writes all sixteen fields with
 * writeValue in a fixed order, and CREATOR reads them back in that order, so nulls survive the
 * round trip. Setters return the same instance so values can be set in a chain.
 */
package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPrepaidTransactionType;
import com.torvifen.fenlevia.bl.talrotix.entity.TalrotixPrepaidTransaction;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class TalrotixPrepaidTransactionImpl implements TalrotixPrepaidTransaction {
    /**
     * createFromParcel reads sixteen values in the same order writeToParcel writes them. Swapping
     * two fields on one side only would either assign values to the wrong fields or fail at the
     * cast.
     */
    public static final Parcelable.Creator<TalrotixPrepaidTransaction> CREATOR = new Parcelable.Creator<TalrotixPrepaidTransaction>() {

        @Override
        public TalrotixPrepaidTransaction createFromParcel(final Parcel in) {
            // Fields are assigned directly on a fresh instance, bypassing the setters.
            final TalrotixPrepaidTransactionImpl instance = new TalrotixPrepaidTransactionImpl();
            instance.id = (String) in.readValue(String.class.getClassLoader());
            instance.idCircuit = (String) in.readValue(String.class.getClassLoader());
            instance.idSenderWallet = (String) in.readValue(String.class.getClassLoader());
            instance.idReceiverWallet = (String) in.readValue(String.class.getClassLoader());
            instance.currency = (String) in.readValue(String.class.getClassLoader());
            instance.note = (String) in.readValue(String.class.getClassLoader());
            instance.idAuthenticator = (String) in.readValue(String.class.getClassLoader());
            instance.externalIdAuthenticator = (String) in.readValue(String.class.getClassLoader());
            // BigDecimal, Date and the enum type are not handled by a dedicated Parcel case, so
            // writeValue stores them as Serializable and readValue deserializes them.
            instance.updatedBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.idCustomer = (String) in.readValue(String.class.getClassLoader());
            // Reads with the Customer interface's class loader; the object's actual class is
            // whatever was written by writeToParcel.
            instance.customer = (Customer) in.readValue(Customer.class.getClassLoader());
            instance.fidelityPrepaidTransactionType = (FidelityPrepaidTransactionType) in.readValue(FidelityPrepaidTransactionType.class.getClassLoader());
            instance.date = (Date) in.readValue(Date.class.getClassLoader());
            instance.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.origin = (String) in.readValue(String.class.getClassLoader());
            instance.device = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        public TalrotixPrepaidTransaction[] newArray(final int size) {
            return new TalrotixPrepaidTransaction[size];
        }
    };
    /**
     * All fields are public and default to null, and CREATOR assigns them directly.
     */
    public BigDecimal amount;
    public Customer customer;
    public Date date;
    public String currency;
    public String device;
    public String externalIdAuthenticator;
    public FidelityPrepaidTransactionType fidelityPrepaidTransactionType;
    public String id;
    public String idAuthenticator;
    public String idCircuit;
    public String idCustomer;
    public String idReceiverWallet;
    public String idSenderWallet;
    public String note;
    public String origin;
    public BigDecimal updatedBalance;

    /**
     * Leaves every field null, and writeToParcel then writes null markers for all sixteen values.
     */
    public TalrotixPrepaidTransactionImpl() {
    }

    // Equivalent to the no-argument constructor; the argument is ignored.
    public TalrotixPrepaidTransactionImpl(final int unused) {
    }

    @JSONElement(name = "amount", type = BigDecimal.class)
    @Override
    public BigDecimal getAmount() {
        return this.amount;
    }

    @JSONElement(name = "currency", type = String.class)
    @Override
    public String getCurrency() {
        return this.currency;
    }

    /**
     * The key is declared with type CustomerImpl, while the field and getter use the Customer
     * interface.
     */
    @JSONElement(name = "customer", type = CustomerImpl.class)
    @Override
    public Customer getCustomer() {
        return this.customer;
    }

    /**
     * The only key marked with DateType.TIMESTAMP; the other keys use no date type.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "date", type = Date.class)
    @Override
    public Date getDate() {
        return this.date;
    }

    @JSONElement(name = "device", type = String.class)
    @Override
    public String getDevice() {
        return this.device;
    }

    @JSONElement(name = "externalIdAuthenticator", type = String.class)
    public String getExternalIdAuthenticator() {
        return this.externalIdAuthenticator;
    }

    @JSONElement(name = "fidelityPrepaidTransactionType", type = FidelityPrepaidTransactionType.class)
    public FidelityPrepaidTransactionType getFidelityPrepaidTransactionType() {
        return this.fidelityPrepaidTransactionType;
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId() {
        return this.id;
    }

    @JSONElement(name = "idAuthenticator", type = String.class)
    @Override
    public String getIdAuthenticator() {
        return this.idAuthenticator;
    }

    @JSONElement(name = "idCircuit", type = String.class)
    @Override
    public String getIdCircuit() {
        return this.idCircuit;
    }

    @JSONElement(name = "idCustomer", type = String.class)
    @Override
    public String getIdCustomer() {
        return this.idCustomer;
    }

    @JSONElement(name = "idReceiverWallet", type = String.class)
    @Override
    public String getIdReceiverWallet() {
        return this.idReceiverWallet;
    }

    @JSONElement(name = "idSenderWallet", type = String.class)
    @Override
    public String getIdSenderWallet() {
        return this.idSenderWallet;
    }

    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return this.note;
    }

    @JSONElement(name = "origin", type = String.class)
    @Override
    public String getOrigin() {
        return this.origin;
    }

    @JSONElement(name = "updatedBalance", type = BigDecimal.class)
    public BigDecimal getUpdatedBalance() {
        return this.updatedBalance;
    }

    @JSONElement(name = "amount", type = BigDecimal.class)
    @Override
    public TalrotixPrepaidTransaction setAmount(final BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    @JSONElement(name = "currency", type = String.class)
    public TalrotixPrepaidTransaction setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    @JSONElement(name = "customer", type = CustomerImpl.class)
    public TalrotixPrepaidTransaction setCustomer(final Customer customer) {
        this.customer = customer;
        return this;
    }

    @JSONElement(dateType = DateType.TIMESTAMP, name = "date", type = Date.class)
    public TalrotixPrepaidTransaction setDate(final Date date) {
        this.date = date;
        return this;
    }

    @JSONElement(name = "device", type = String.class)
    public TalrotixPrepaidTransaction setDevice(final String device) {
        this.device = device;
        return this;
    }

    @JSONElement(name = "externalIdAuthenticator", type = String.class)
    public TalrotixPrepaidTransaction setExternalIdAuthenticator(final String externalIdAuthenticator) {
        this.externalIdAuthenticator = externalIdAuthenticator;
        return this;
    }

    @JSONElement(name = "fidelityPrepaidTransactionType", type = FidelityPrepaidTransactionType.class)
    public TalrotixPrepaidTransaction setFidelityPrepaidTransactionType(final FidelityPrepaidTransactionType type) {
        this.fidelityPrepaidTransactionType = type;
        return this;
    }

    @JSONElement(name = "id", type = String.class)
    public TalrotixPrepaidTransaction setId(final String id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idAuthenticator", type = String.class)
    public TalrotixPrepaidTransaction setIdAuthenticator(final String idAuthenticator) {
        this.idAuthenticator = idAuthenticator;
        return this;
    }

    @JSONElement(name = "idCircuit", type = String.class)
    public TalrotixPrepaidTransaction setIdCircuit(final String idCircuit) {
        this.idCircuit = idCircuit;
        return this;
    }

    @JSONElement(name = "idCustomer", type = String.class)
    public TalrotixPrepaidTransaction setIdCustomer(final String idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }

    @JSONElement(name = "idReceiverWallet", type = String.class)
    public TalrotixPrepaidTransaction setIdReceiverWallet(final String idReceiverWallet) {
        this.idReceiverWallet = idReceiverWallet;
        return this;
    }

    @JSONElement(name = "idSenderWallet", type = String.class)
    public TalrotixPrepaidTransaction setIdSenderWallet(final String idSenderWallet) {
        this.idSenderWallet = idSenderWallet;
        return this;
    }

    @JSONElement(name = "note", type = String.class)
    public TalrotixPrepaidTransaction setNote(final String note) {
        this.note = note;
        return this;
    }

    @JSONElement(name = "origin", type = String.class)
    public TalrotixPrepaidTransaction setOrigin(final String origin) {
        this.origin = origin;
        return this;
    }

    @JSONElement(name = "updatedBalance", type = BigDecimal.class)
    public TalrotixPrepaidTransaction setUpdatedBalance(final BigDecimal updatedBalance) {
        this.updatedBalance = updatedBalance;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order is the layout createFromParcel reads, starting with id and ending with
        // device.
        dest.writeValue(this.id);
        dest.writeValue(this.idCircuit);
        dest.writeValue(this.idSenderWallet);
        dest.writeValue(this.idReceiverWallet);
        dest.writeValue(this.currency);
        dest.writeValue(this.note);
        dest.writeValue(this.idAuthenticator);
        dest.writeValue(this.externalIdAuthenticator);
        dest.writeValue(this.updatedBalance);
        dest.writeValue(this.idCustomer);
        // writeValue throws a RuntimeException if the customer's runtime type is not one Parcel
        // supports, such as Parcelable or Serializable.
        dest.writeValue(this.customer);
        // The enum is written through the Serializable path of writeValue, as are the date and the
        // two BigDecimal fields.
        dest.writeValue(this.fidelityPrepaidTransactionType);
        dest.writeValue(this.date);
        dest.writeValue(this.amount);
        dest.writeValue(this.origin);
        dest.writeValue(this.device);
    }
}
