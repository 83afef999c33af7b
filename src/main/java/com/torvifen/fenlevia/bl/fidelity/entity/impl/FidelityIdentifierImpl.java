/*
 * Describes one identifier record. It holds numeric keys for its account, sales point, circuit,
 * customer, card and app device, a live flag and a last-update timestamp, plus optional nested
 * objects for the device, card, circuit, fidelity customer, plain customer and a list of prepaid
 * accounts. The annotated accessors bind each field to a JSON key and name the concrete class to
 * build for each interface-typed field. writeToParcel and CREATOR carry every field through an
 * Android parcel in one shared order, which is not the declaration order. Each object follows its
 * key, and the list is written as a count followed by its entries.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDevice;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityIdentifierImpl implements FidelityIdentifier {
    public Long id;
    public Long idFidelityAccount;
    public Long idFidelitySalesPoint;
    public Long idFidelityCircuit;
    public Long idFidelityCustomer;
    public Boolean live;
    /**
     * The JSON mapping reads and writes this field as a timestamp through DateType.TIMESTAMP on
     * both accessors. Across a parcel, writeValue carries it as a serializable Date.
     */
    public Date lastUpdate;
    public Long idFidelityCard;
    public Long idAppCustomerDevice;
    /**
     * Each nested object sits beside its numeric key, for example appCustomerDevice with
     * idAppCustomerDevice. Their setters are independent, so setting one leaves the other as it
     * was.
     */
    public AppCustomerDevice appCustomerDevice;
    public FidelityCard fidelityCard;
    /**
     * Null and empty are separate states. The parcel keeps them apart with a -1 count for null,
     * and JSON fills this field from an ArrayList of FidelityPrepaidAccountImpl.
     */
    public List<FidelityPrepaidAccount> prepaidAccounts;
    public FidelityCustomer fidelityCustomer;
    public FidelityCircuit fidelityCircuit;
    public Customer customer;

    public FidelityIdentifierImpl() {
    }

    /**
     * CREATOR builds through this constructor. The int argument is ignored, so every field starts
     * null until the parcel supplies it.
     */
    public FidelityIdentifierImpl(int i) {
    }

    @JSONElement(name = "id", type = Long.class)
    @Override
    public Long getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long.class)
    public FidelityIdentifier setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public Long getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public FidelityIdentifier setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long.class)
    public Long getIdFidelitySalesPoint() {
        return idFidelitySalesPoint;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long.class)
    public FidelityIdentifier setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
        this.idFidelitySalesPoint = idFidelitySalesPoint;
        return this;
    }

    @JSONElement(name = "idFidelityCircuit", type = Long.class)
    @Override
    public Long getIdFidelityCircuit() {
        return idFidelityCircuit;
    }

    @JSONElement(name = "idFidelityCircuit", type = Long.class)
    public FidelityIdentifier setIdFidelityCircuit(Long idFidelityCircuit) {
        this.idFidelityCircuit = idFidelityCircuit;
        return this;
    }

    @JSONElement(name = "idFidelityCustomer", type = Long.class)
    public Long getIdFidelityCustomer() {
        return idFidelityCustomer;
    }

    @JSONElement(name = "idFidelityCustomer", type = Long.class)
    public FidelityIdentifier setIdFidelityCustomer(Long idFidelityCustomer) {
        this.idFidelityCustomer = idFidelityCustomer;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public FidelityIdentifier setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdate() {
        return lastUpdate;
    }

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public FidelityIdentifier setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    @JSONElement(name = "idFidelityCard", type = Long.class)
    @Override
    public Long getIdFidelityCard() {
        return idFidelityCard;
    }

    @JSONElement(name = "idFidelityCard", type = Long.class)
    public FidelityIdentifier setIdFidelityCard(Long idFidelityCard) {
        this.idFidelityCard = idFidelityCard;
        return this;
    }

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    @Override
    public Long getIdAppCustomerDevice() {
        return idAppCustomerDevice;
    }

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    public FidelityIdentifier setIdAppCustomerDevice(Long idAppCustomerDevice) {
        this.idAppCustomerDevice = idAppCustomerDevice;
        return this;
    }

    @JSONElement(name = "appCustomerDevice", type = AppCustomerDeviceImpl.class)
    @Override
    public AppCustomerDevice getAppCustomerDevice() {
        return appCustomerDevice;
    }

    @JSONElement(name = "appCustomerDevice", type = AppCustomerDeviceImpl.class)
    @Override
    public FidelityIdentifier setAppCustomerDevice(AppCustomerDevice appCustomerDevice) {
        this.appCustomerDevice = appCustomerDevice;
        return this;
    }

    @JSONElement(name = "fidelityCard", type = FidelityCardImpl.class)
    @Override
    public FidelityCard getFidelityCard() {
        return fidelityCard;
    }

    @JSONElement(name = "fidelityCard", type = FidelityCardImpl.class)
    @Override
    public FidelityIdentifier setFidelityCard(FidelityCard fidelityCard) {
        this.fidelityCard = fidelityCard;
        return this;
    }

    /**
     * The generic attribute gives the element class for the list, so entries read from JSON become
     * FidelityPrepaidAccountImpl instances inside an ArrayList.
     */
    @JSONElement(generic = FidelityPrepaidAccountImpl.class, name = "prepaidAccounts", type = ArrayList.class)
    @Override
    public List<FidelityPrepaidAccount> getPrepaidAccounts() {
        return prepaidAccounts;
    }

    @JSONElement(generic = FidelityPrepaidAccountImpl.class, name = "prepaidAccounts", type = ArrayList.class)
    public FidelityIdentifier setPrepaidAccounts(List<FidelityPrepaidAccount> accounts) {
        // This stores the caller's list object itself rather than a copy, so later changes to that
        // list show through this identifier.
        this.prepaidAccounts = accounts;
        return this;
    }

    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    @Override
    public FidelityCustomer getFidelityCustomer() {
        return this.fidelityCustomer;
    }

    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    @Override
    public FidelityIdentifier setFidelityCustomer(FidelityCustomer fidelityCustomer) {
        this.fidelityCustomer = fidelityCustomer;
        return this;
    }

    @JSONElement(name = "customer", type = CustomerImpl.class)
    @Override
    public Customer getCustomer() {
        return this.customer;
    }

    @JSONElement(name = "customer", type = CustomerImpl.class)
    @Override
    public FidelityIdentifier setCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }

    @JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
    @Override
    public FidelityCircuit getFidelityCircuit() {
        return this.fidelityCircuit;
    }

    @JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
    public FidelityIdentifier setFidelityCircuit(FidelityCircuit fidelityCircuit) {
        this.fidelityCircuit = fidelityCircuit;
        return this;
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcelOut, int flags) {
        // Write order: id, account, sales point, circuit key then circuit, customer key, live,
        // lastUpdate, card key then card, device key then device, prepaid accounts, fidelity
        // customer, customer. createFromParcel reads in exactly this order, so any field added or
        // moved here must be moved there too.
        parcelOut.writeValue(this.id);
        parcelOut.writeValue(this.idFidelityAccount);
        parcelOut.writeValue(this.idFidelitySalesPoint);
        parcelOut.writeValue(this.idFidelityCircuit);
        parcelOut.writeValue(this.fidelityCircuit);
        parcelOut.writeValue(this.idFidelityCustomer);
        parcelOut.writeValue(this.live);
        parcelOut.writeValue(this.lastUpdate);
        parcelOut.writeValue(this.idFidelityCard);
        parcelOut.writeValue(this.fidelityCard);
        parcelOut.writeValue(this.idAppCustomerDevice);
        parcelOut.writeValue(this.appCustomerDevice);
        // The list is written as its size followed by each element, and -1 marks a null list so
        // the reader can tell it from an empty one. For example, two accounts a and b write 2, a,
        // b; an empty list writes 0; null writes only -1.
        if (this.prepaidAccounts != null) {
            parcelOut.writeInt(this.prepaidAccounts.size());
            for (Object value : this.prepaidAccounts) {
                parcelOut.writeValue(value);
            }
        } else {
            parcelOut.writeInt(-1);
        }
        // These two come after the list, so the reader must consume the count and every entry
        // before it reaches them.
        parcelOut.writeValue(this.fidelityCustomer);
        parcelOut.writeValue(this.customer);
    }

    public static final Parcelable.Creator<FidelityIdentifier> CREATOR = new Parcelable.Creator<FidelityIdentifier>() {
        @Override
        public FidelityIdentifier createFromParcel(Parcel parcelIn) {
            // Each field starts null, and only the values read from the parcel are set.
            // prepaidAccounts stays null when the stored count is negative.
            FidelityIdentifierImpl fidelityIdentifier = new FidelityIdentifierImpl(0);
            fidelityIdentifier.setId((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setIdFidelityAccount((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setIdFidelitySalesPoint((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setIdFidelityCircuit((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setFidelityCircuit((FidelityCircuit) parcelIn.readValue(FidelityCircuit.class.getClassLoader()));
            fidelityIdentifier.setIdFidelityCustomer((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setLive((Boolean) parcelIn.readValue(Boolean.class.getClassLoader()));
            fidelityIdentifier.setLastUpdate((Date) parcelIn.readValue(Date.class.getClassLoader()));
            fidelityIdentifier.setIdFidelityCard((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setFidelityCard((FidelityCard) parcelIn.readValue(FidelityCard.class.getClassLoader()));
            fidelityIdentifier.setIdAppCustomerDevice((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifier.setAppCustomerDevice((AppCustomerDevice) parcelIn.readValue(AppCustomerDevice.class.getClassLoader()));
            // A count of -1 leaves prepaidAccounts null, 0 gives an empty list, and a positive n
            // reads exactly n values.
            int accountsSize = parcelIn.readInt();
            if (accountsSize >= 0) {
                // The rebuilt list is a LinkedList, while JSON reading produces an ArrayList, so
                // callers should rely only on the List interface.
                List<FidelityPrepaidAccount> accounts = new LinkedList<>();
                for (int loop_i = 0; loop_i < accountsSize; loop_i++) {
                    // Adding at loop_i appends, because the indexes arrive in order 0, 1, 2 and so
                    // on. Each entry's class is resolved through the interface's class loader.
                    accounts.add(loop_i, (FidelityPrepaidAccount) parcelIn.readValue(FidelityPrepaidAccount.class.getClassLoader()));
                }
                fidelityIdentifier.setPrepaidAccounts(accounts);
            }
            // The fidelity customer and the customer are read last, matching the last two writes.
            fidelityIdentifier.setFidelityCustomer((FidelityCustomer) parcelIn.readValue(FidelityCustomer.class.getClassLoader()));
            fidelityIdentifier.setCustomer((Customer) parcelIn.readValue(Customer.class.getClassLoader()));
            return fidelityIdentifier;
        }
        @Override
        public FidelityIdentifier[] newArray(int size) {
            return new FidelityIdentifier[size];
        }
    };
}
