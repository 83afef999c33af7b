/*
 * Represents one stored setting (a key, a value, a device flag with a device id, and a local flag)
 * on top of the synchronisation fields kept by SynchronizedEntityImpl. Fields can be filled
 * through the full constructor, the chained setters or a Parcel. Parcelling is layered: the
 * superclass writes and reads its own part first, then this class writes or reads its five values
 * in a fixed order.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.Setting;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class SettingImpl extends SynchronizedEntityImpl implements Setting {

    private String mKey;
    private String mValue;
    private Boolean mDevice;
    private String mIdDevice;
    private Boolean mLocal;

    public SettingImpl() {

    }

    /**
     * Passes clock, date, deleted, zero and sync to the superclass and stores the other five
     * arguments unchanged. No argument is checked here.
     */
    public SettingImpl(String key,
                       String value,
                       Boolean device,
                       String idDevice,
                       Boolean local,
                       Long clock,
                       Date date,
                       Boolean deleted,
                       Long zero,
                       String sync) {

        super(clock, date, deleted, zero, sync);

        this.mKey = key;
        this.mValue = value;
        this.mDevice = device;
        this.mIdDevice = idDevice;
        this.mLocal = local;

    }

    /**
     * Each field's getter and setter carry the same JSONElement name and type, which pairs them
     * under one key.
     */
    @JSONElement(name = "key", type = String.class)
    public String getKey() {

        return this.mKey;
    }

    @JSONElement(name = "key", type = String.class)
    public Setting setKey(String key) {

        this.mKey = key;
        return this;
    }

    @JSONElement(name = "value", type = String.class)
    public String getValue() {

        return this.mValue;
    }

    @JSONElement(name = "value", type = String.class)
    public Setting setValue(String value) {

        this.mValue = value;
        return this;
    }

    @JSONElement(name = "device", type = Boolean.class)
    public Boolean getDevice() {

        return this.mDevice;
    }

    @JSONElement(name = "device", type = Boolean.class)
    public Setting setDevice(Boolean device) {

        this.mDevice = device;
        return this;
    }

    @JSONElement(name = "idDevice", type = String.class)
    public String getIdDevice() {
        return mIdDevice;
    }

    @JSONElement(name = "idDevice", type = String.class)
    public Setting setIdDevice(String idDevice) {
        this.mIdDevice = idDevice;
        return this;
    }

    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    @JSONElement(name = "local", type = Boolean.class)
    public Setting setLocal(Boolean local) {
        this.mLocal = local;
        return this;
    }

    public void writeToParcel(Parcel out, int flags) {

        // This call must come first, because SettingImpl(Parcel) calls super(in) before reading
        // key, value, device, idDevice and local. The superclass part therefore has to come before
        // them in the Parcel.
        super.writeToParcel(out, flags);

        out.writeValue(this.mKey);
        out.writeValue(this.mValue);
        out.writeValue(this.mDevice);
        out.writeValue(this.mIdDevice);
        out.writeValue(this.mLocal);
    }

    public SettingImpl(Parcel in) {

        super(in);

        this.mKey = (String)in.readValue(String.class.getClassLoader());
        this.mValue = (String)in.readValue(String.class.getClassLoader());
        this.mDevice = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.mIdDevice = (String)in.readValue(String.class.getClassLoader());
        this.mLocal = (Boolean)in.readValue(Boolean.class.getClassLoader());

    }

    /**
     * CREATOR delegates to the Parcel constructor, so the superclass and subclass reads happen in
     * one chain. Arrays are typed as Setting, so they can hold other Setting implementations.
     */
    public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>() {

        public SettingImpl createFromParcel(Parcel in) {
            return new SettingImpl(in);
        }

        public Setting[] newArray(int size) {

            return new Setting[size];
        }
    };

    public int describeContents() {

        return 0;
    }

}
