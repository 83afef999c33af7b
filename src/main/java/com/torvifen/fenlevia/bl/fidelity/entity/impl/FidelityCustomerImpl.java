/*
 * Holds a fidelity customer record: several ids, login and one-time credential strings,
 * verification flags and Facebook values. It also holds lists of identifiers, app devices, prepaid
 * accounts and points accounts, plus one fidelity account and one customer. It passes between
 * Android components as a Parcelable and maps each value to a JSON key through a getter and setter
 * carrying identical annotations. writeToParcel fixes the parcel layout and the parcel constructor
 * mirrors it value by value. Nested objects go through writeValue, and each list is prefixed by
 * its size, or by -1 for null.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDevice;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityCustomerImpl implements FidelityCustomer{


    public static final Parcelable.Creator<FidelityCustomer> CREATOR = new Parcelable.Creator() {
        public FidelityCustomer createFromParcel(Parcel in) {
            return new FidelityCustomerImpl(in);
        }

        public FidelityCustomer[] newArray(int size) {
            return new FidelityCustomer[size];
        }
    };

    //classic attributes
    public Long id;
    /**
     * idCustomer is a String while the other ids are Long, and it moves through the parcel and
     * JSON as a String.
     */
    public String idCustomer;
    public Long idFidelityAccount;
    public Long idFidelitySalesPoint;
    /**
     * Declared before live but parcelled after it; the parcel follows the order in writeToParcel,
     * not the order of the fields.
     */
    public Date lastUpdate;
    public String username;
    /**
     * The boxed Booleans here (live, enterpriseVerified, facebookVerified) can be null, and
     * writeValue and readValue carry that null through the parcel.
     */
    public Boolean live;
    public String password;
    public String oneTimeLogin;
    public String oneTimeRecovery;
    public Boolean enterpriseVerified;

    //Facebook attributes
    public String facebookToken;
    public String facebookId;
    public Boolean facebookVerified;

    /**
     * The lists are null until set. In the parcel a null list is written as -1 and read back as
     * null, while an empty list is read back as an empty LinkedList.
     */
    public List<FidelityIdentifier> fidelityIdentifiers;
    public List<AppCustomerDevice> appCustomerDevices;

    /**
     * Written whole with writeValue, which needs its runtime type to be one that Parcel can write,
     * such as a Parcelable.
     */
    public FidelityAccount fidelityAccount;

    //Prepaid account
    public List<FidelityPrepaidAccount> prepaidAccounts;
    public Customer customer;

    //Loyalty
    public List<FidelityPointsAccount> pointsAccounts;



    public FidelityCustomerImpl() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes: the ids, live, lastUpdate, the credential
     * strings, the Facebook values, identifiers, devices, fidelityAccount, prepaid accounts,
     * customer and points accounts. A single mismatch shifts every later read onto the wrong
     * value.
     */
    protected FidelityCustomerImpl(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        idCustomer = (String) in.readValue(String.class.getClassLoader());
        idFidelityAccount = (Long) in.readValue(Long.class.getClassLoader());
        idFidelitySalesPoint = (Long) in.readValue(Long.class.getClassLoader());
        live = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Date goes through readValue as a Serializable value, matching writeValue on the writing
        // side.
        lastUpdate = (Date) in.readValue(Date.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        password = (String) in.readValue(String.class.getClassLoader());
        oneTimeLogin = (String) in.readValue(String.class.getClassLoader());
        oneTimeRecovery = (String) in.readValue(String.class.getClassLoader());
        enterpriseVerified = (Boolean) in.readValue(Boolean.class.getClassLoader());


        facebookToken = (String) in.readValue(String.class.getClassLoader());
        facebookId = (String) in.readValue(String.class.getClassLoader());
        facebookVerified = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Example: two identifiers arrive as 2 followed by two values, so the loop adds two
        // entries; 0 gives an empty list and -1 leaves the field null.
        int identifiersIntLength = in.readInt();
        if(identifiersIntLength >= 0){
            // Lists are always rebuilt as a LinkedList, whatever list type was written, so element
            // order is kept but the concrete class can change.
            fidelityIdentifiers = new LinkedList<FidelityIdentifier>();
            for (int i = 0; i < identifiersIntLength; i++) {
                fidelityIdentifiers.add((FidelityIdentifier) in.readValue(FidelityIdentifier.class.getClassLoader()));
            }
        }

        int appCustomerDevicesIntLength = in.readInt();
        if(appCustomerDevicesIntLength >= 0){
            appCustomerDevices = new LinkedList<AppCustomerDevice>();
            for (int i = 0; i < appCustomerDevicesIntLength; i++) {
                appCustomerDevices.add((AppCustomerDevice) in.readValue(AppCustomerDevice.class.getClassLoader()));
            }
        }

        // fidelityAccount sits between the device list and the prepaid list in the layout, so it
        // must be read here and not with the single values at the top.
        fidelityAccount = (FidelityAccount) in.readValue(FidelityAccount.class.getClassLoader());
        int prepaidAccountsIntLength = in.readInt();
        if(prepaidAccountsIntLength >= 0){
            prepaidAccounts = new LinkedList<FidelityPrepaidAccount>();
            for (int i = 0; i < prepaidAccountsIntLength; i++) {
                prepaidAccounts.add((FidelityPrepaidAccount) in.readValue(FidelityPrepaidAccount.class.getClassLoader()));
            }
        }


        // customer comes after the prepaid list and before the points list, the same position
        // writeToParcel uses.
        customer = (Customer) in.readValue(Customer.class.getClassLoader());
        int pointsAccountsIntLength = in.readInt();
        if(pointsAccountsIntLength >= 0){
            pointsAccounts = new LinkedList<FidelityPointsAccount>();
            for (int i = 0; i < pointsAccountsIntLength; i++) {
                pointsAccounts.add((FidelityPointsAccount) in.readValue(FidelityPointsAccount.class.getClassLoader()));
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes each single value with writeValue, which also records null, then each list as its
     * size followed by its elements.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idCustomer);
        dest.writeValue(idFidelityAccount);
        dest.writeValue(idFidelitySalesPoint);
        // live comes before lastUpdate here; keep the constructor's reads in the same order when
        // editing either side.
        dest.writeValue(live);
        dest.writeValue(lastUpdate);
        dest.writeValue(username);
        dest.writeValue(password);
        dest.writeValue(oneTimeLogin);
        dest.writeValue(oneTimeRecovery);
        dest.writeValue(enterpriseVerified);

        dest.writeValue(facebookToken);
        dest.writeValue(facebookId);
        dest.writeValue(facebookVerified);

        // The size is written first because the reader uses it as the loop bound before reading
        // any element. A null list is written as -1 so the reader can tell it from an empty one.
        if (fidelityIdentifiers != null) {
            dest.writeInt(fidelityIdentifiers.size());
            for (FidelityIdentifier identifier : fidelityIdentifiers) {
                dest.writeValue(identifier);
            }
        } else {
            dest.writeInt(-1);
        }
        if (appCustomerDevices != null) {
            dest.writeInt(appCustomerDevices.size());
            for (AppCustomerDevice device : appCustomerDevices) {
                dest.writeValue(device);
            }
        } else {
            dest.writeInt(-1);
        }





        dest.writeValue(fidelityAccount);

        if (prepaidAccounts != null) {
            dest.writeInt(prepaidAccounts.size());
            for (FidelityPrepaidAccount prepaidAccount : prepaidAccounts) {
                dest.writeValue(prepaidAccount);
            }
        } else {
            dest.writeInt(-1);
        }

        dest.writeValue(customer);

        // The points accounts are written last, so a new value must be appended after this block
        // and read after the points loop in the constructor.
        if (pointsAccounts != null) {
            dest.writeInt(pointsAccounts.size());
            for (FidelityPointsAccount pointsAccount : pointsAccounts) {
                dest.writeValue(pointsAccount);
            }
        } else {
            dest.writeInt(-1);
        }
    }
    /**
     * The getter and setter for each key carry identical annotation values (name, type and, for
     * lists, the generic element class), so change them together.
     */
    @JSONElement(generic = AppCustomerDeviceImpl.class, name = "appCustomerDevices", type = ArrayList.class)
    public List<AppCustomerDevice> getAppCustomerDevices() {
        return appCustomerDevices;
    }

    /**
     * The annotation names CustomerImpl as the JSON type, while the field is typed by the Customer
     * interface.
     */
    @JSONElement(name = "customer", type = CustomerImpl.class)
    public Customer getCustomer() {
        return customer;
    }

    @JSONElement(name = "enterpriseVerified", type = Boolean.class)
    public Boolean getEnterpriseVerified() {
        return enterpriseVerified;
    }


    @JSONElement(name = "facebookId", type = String.class)
    public String getFacebookId() {
        return facebookId;
    }


    @JSONElement(name = "facebookToken", type = String.class)
    public String getFacebookToken() {
        return facebookToken;
    }


    @JSONElement(name = "facebookVerified", type = Boolean.class)
    public Boolean getFacebookVerified() {
        return facebookVerified;
    }


    /**
     * The annotation names FidelityAccountImpl as the JSON type, while the field keeps the
     * FidelityAccount interface type.
     */
    @JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
    public FidelityAccount getFidelityAccount() {
        return fidelityAccount;
    }


    /**
     * The annotation names ArrayList as the list type with FidelityIdentifierImpl as the element
     * class, while reading from a parcel builds a LinkedList.
     */
    @JSONElement(generic = FidelityIdentifierImpl.class, name = "fidelityIdentifiers", type = ArrayList.class)
    public List<FidelityIdentifier> getFidelityIdentifiers() {
        return fidelityIdentifiers;
    }


    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }


    @JSONElement(name = "idCustomer", type = String.class)
    public String getIdCustomer() {
        return idCustomer;
    }


    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public Long getIdFidelityAccount() {
        return idFidelityAccount;
    }


    @JSONElement(name = "idFidelitySalesPoint", type = Long.class)
    public Long getIdFidelitySalesPoint() {
        return idFidelitySalesPoint;
    }


    /**
     * lastUpdate is the only value here annotated with a dateType, TIMESTAMP, and its setter
     * repeats it.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
    public Date getLastUpdate() {
        return lastUpdate;
    }


    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "oneTimeLogin", type = String.class)
    public String getOneTimeLogin() {
        return oneTimeLogin;
    }


    @JSONElement(name = "oneTimeRecovery", type = String.class)
    public String getOneTimeRecovery() {
        return oneTimeRecovery;
    }



    @JSONElement(name = "password", type = String.class)
    public String getPassword() {
        return password;
    }


    @JSONElement(generic = FidelityPointsAccountImpl.class, name = "pointsAccounts", type = ArrayList.class)
    public List<FidelityPointsAccount> getPointsAccounts() {
        return pointsAccounts;
    }


    @JSONElement(generic = FidelityPrepaidAccountImpl.class, name = "prepaidAccounts", type = ArrayList.class)
    public List<FidelityPrepaidAccount> getPrepaidAccounts() {
        return prepaidAccounts;
    }


    @JSONElement(name = "username", type = String.class)
    public String getUsername() {
        return username;
    }


    @JSONElement(generic = AppCustomerDeviceImpl.class, name = "appCustomerDevices", type = ArrayList.class)
    public FidelityCustomer setAppCustomerDevices(List<AppCustomerDevice> appCustomerDevices) {
        this.appCustomerDevices = appCustomerDevices;
        return this;
    }


    @JSONElement(name = "customer", type = CustomerImpl.class)
    public FidelityCustomer setCustomer(Customer customer) {
        this.customer = customer;
        return this;
    }


    @JSONElement(name = "enterpriseVerified", type = Boolean.class)
    public FidelityCustomer setEnterpriseVerified(Boolean enterpriseVerified) {
        this.enterpriseVerified = enterpriseVerified;
        return this;
    }


    @JSONElement(name = "facebookId", type = String.class)
    public FidelityCustomer setFacebookId(String facebookId) {
        this.facebookId = facebookId;
        return this;
    }


    @JSONElement(name = "facebookToken", type = String.class)
    public FidelityCustomer setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
        return this;
    }


    @JSONElement(name = "facebookVerified", type = Boolean.class)
    public FidelityCustomer setFacebookVerified(Boolean facebookVerified) {
        this.facebookVerified = facebookVerified;
        return this;
    }


    @JSONElement(name = "fidelityAccount", type = FidelityAccountImpl.class)
    public FidelityCustomer setFidelityAccount(FidelityAccount fidelityAccount) {
        this.fidelityAccount = fidelityAccount;
        return this;
    }


    @JSONElement(generic = FidelityIdentifierImpl.class, name = "fidelityIdentifiers", type = ArrayList.class)
    public FidelityCustomer setFidelityIdentifiers(List<FidelityIdentifier> fidelityIdentifiers) {
        this.fidelityIdentifiers = fidelityIdentifiers;
        return this;
    }


    @JSONElement(name = "id", type = Long.class)
    public FidelityCustomer setId(Long id) {
        this.id = id;
        return this;
    }


    @JSONElement(name = "idCustomer", type = String.class)
    public FidelityCustomer setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }


    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public FidelityCustomer setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }


    @JSONElement(name = "idFidelitySalesPoint", type = Long.class)
    public FidelityCustomer setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
        this.idFidelitySalesPoint = idFidelitySalesPoint;
        return this;
    }


    @JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
    public FidelityCustomer setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }


    @JSONElement(name = "live", type = Boolean.class)
    public FidelityCustomer setLive(Boolean live) {
        this.live = live;
        return this;
    }


    @JSONElement(name = "oneTimeLogin", type = String.class)
    public FidelityCustomer setOneTimeLogin(String oneTimeLogin) {
        this.oneTimeLogin = oneTimeLogin;
        return this;
    }


    @JSONElement(name = "oneTimeRecovery", type = String.class)
    public FidelityCustomer setOneTimeRecovery(String oneTimeRecovery) {
        this.oneTimeRecovery = oneTimeRecovery;
        return this;
    }


    @JSONElement(name = "password", type = String.class)
    public FidelityCustomer setPassword(String password) {
        this.password = password;
        return this;
    }


    @JSONElement(generic = FidelityPointsAccountImpl.class, name = "pointsAccounts", type = ArrayList.class)
    public FidelityCustomer setPointsAccounts(List<FidelityPointsAccount> pointsAccounts) {
        this.pointsAccounts = pointsAccounts;
        return this;
    }


    @JSONElement(generic = FidelityPrepaidAccountImpl.class, name = "prepaidAccounts", type = ArrayList.class)
    public FidelityCustomer setPrepaidAccounts(List<FidelityPrepaidAccount> prepaidAccounts) {
        this.prepaidAccounts = prepaidAccounts;
        return this;
    }


    @JSONElement(name = "username", type = String.class)
    public FidelityCustomer setUsername(String username) {
        this.username = username;
        return this;
    }
}
