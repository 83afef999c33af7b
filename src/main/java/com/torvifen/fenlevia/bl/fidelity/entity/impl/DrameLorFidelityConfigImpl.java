/*
 * Holds one DrameLor fidelity setting set as a mutable bean that travels two ways. It maps to JSON
 * through an @JSONElement annotation that each getter shares with its setter. It moves through
 * Android parcels through writeToParcel and CREATOR. Setters return the same object, and CREATOR
 * must read the six values back in exactly the order writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.DrameLorFidelityConfig;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Configuration for the DrameLor fidelity service. It holds account credentials, a token, whether
 * the service is in use, and the department used by default.
 */
public class DrameLorFidelityConfigImpl implements DrameLorFidelityConfig {

    /**
     * Fields are public, nullable references; CREATOR assigns them directly rather than through
     * the setters, so an unset value stays null in both JSON and parcel form.
     */
    public String idAccount;
    public String username;
    public String password;
    public String token;
    public Boolean inUse;
    public Department defaultDepartment;

    @Override
    @JSONElement(name = "idAccount", type = String.class)
    public String getIdAccount() {
        return idAccount;
    }

    @JSONElement(name = "username", type = String.class)
    public String getUsername() {
        return username;
    }

    @JSONElement(name = "password", type = String.class)
    public String getPassword() {
        return password;
    }

    @Override
    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return token;
    }

    @JSONElement(name = "inUse", type = Boolean.class)
    public Boolean getInUse() {
        return inUse;
    }

    /**
     * The annotation names the concrete DepartmentImpl while the getter and setter use the
     * Department interface; the setter repeats the same name and type so both directions of the
     * mapping agree.
     */
    @Override
    @JSONElement(name = "defaultDepartment", type = DepartmentImpl.class)
    public Department getDefaultDepartment() {
        return defaultDepartment;
    }

    /**
     * Each setter stores its argument as passed, null included, without checking or copying it,
     * and returns this.
     */
    @JSONElement(name = "idAccount", type = String.class)
    public DrameLorFidelityConfig setIdAccount(String idAccount) {
        this.idAccount = idAccount;
        return this;
    }

    @JSONElement(name = "username", type = String.class)
    public DrameLorFidelityConfig setUsername(String username) {
        this.username = username;
        return this;
    }

    @JSONElement(name = "password", type = String.class)
    public DrameLorFidelityConfig setPassword(String password) {
        this.password = password;
        return this;
    }

    @JSONElement(name = "token", type = String.class)
    public DrameLorFidelityConfig setToken(String token) {
        this.token = token;
        return this;
    }

    @JSONElement(name = "inUse", type = Boolean.class)
    public DrameLorFidelityConfig setInUse(Boolean inUse) {
        this.inUse = inUse;
        return this;
    }

    @JSONElement(name = "defaultDepartment", type = DepartmentImpl.class)
    public DrameLorFidelityConfig setDefaultDepartment(Department defaultDepartment) {
        this.defaultDepartment = defaultDepartment;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeValue tags each value with its kind and accepts null, so the write order here
     * (idAccount, username, password, token, inUse, defaultDepartment) is the contract
     * createFromParcel reads against.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idAccount);
        dest.writeValue(this.username);
        dest.writeValue(this.password);
        dest.writeValue(this.token);
        dest.writeValue(this.inUse);
        dest.writeValue(this.defaultDepartment);
    }

    public DrameLorFidelityConfigImpl() {
    }

    public DrameLorFidelityConfigImpl(int i) {
    }

    /**
     * Android rebuilds instances from a parcel through this public static CREATOR field, typed by
     * the interface.
     */
    public static final Parcelable.Creator<DrameLorFidelityConfig> CREATOR = new Parcelable.Creator<DrameLorFidelityConfig>() {
        @SuppressWarnings("unchecked")
        public DrameLorFidelityConfig createFromParcel(Parcel source) {
            // A read that falls out of step with writeToParcel would hand each later cast a value
            // of another kind, so a new field must go at the same position in both methods.
            DrameLorFidelityConfigImpl instance = new DrameLorFidelityConfigImpl();
            instance.idAccount = ((String) source.readValue((String.class.getClassLoader())));
            instance.username = ((String) source.readValue((String.class.getClassLoader())));
            instance.password = ((String) source.readValue((String.class.getClassLoader())));
            instance.token = ((String) source.readValue((String.class.getClassLoader())));
            instance.inUse = ((Boolean) source.readValue((Boolean.class.getClassLoader())));
            instance.defaultDepartment = ((Department) source.readValue((Department.class.getClassLoader())));
            return instance;
        }

        // Returns an array of the requested size with every slot null.
        public DrameLorFidelityConfig[] newArray(int size) {
            return new DrameLorFidelityConfig[size];
        }
    };

}
