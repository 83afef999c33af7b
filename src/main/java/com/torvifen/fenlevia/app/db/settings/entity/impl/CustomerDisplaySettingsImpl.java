/*
 * Holds four string settings: a primary colour, a secondary colour, a slideshow id and a
 * splashscreen id. Each is a public field, exposed through an annotated getter and a setter that
 * returns this. The Parcel layout is the four strings in declared order. CREATOR reads all four
 * and then sets them. Because all four values share the type String, swapping the order on only
 * one side throws nothing and silently puts values into the wrong fields.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.CustomerDisplaySettings;

import org.daltelin.framework.serialization.JSONElement;

/**
 * CustomerDisplaySettings Parcelable Implementation.
 */

public class CustomerDisplaySettingsImpl implements CustomerDisplaySettings {

    /**
     * The colours and ids are stored exactly as given, with no format check and no null check.
     */
    public String primaryColor;
    public String secondaryColor;
    public String idSlideshow;
    public String idSplashscreen;

    public CustomerDisplaySettingsImpl() {
    }

    /**
     * Getter and setter annotations name the same key and type, so the serializer treats them as
     * one property.
     */
    @JSONElement(name = "primaryColor", type = String.class)
    public String getPrimaryColor() {
        return primaryColor;
    }

    @JSONElement(name = "secondaryColor", type = String.class)
    public String getSecondaryColor() {
        return secondaryColor;
    }

    @JSONElement(name = "idSlideshow", type = String.class)
    public String getIdSlideshow() {
        return idSlideshow;
    }

    @JSONElement(name = "idSplashscreen", type = String.class)
    public String getIdSplashscreen() {
        return idSplashscreen;
    }

    /**
     * Returns this so that calls can be chained. The value is stored without any validation.
     */
    @JSONElement(name = "primaryColor", type = String.class)
    public CustomerDisplaySettings setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    @JSONElement(name = "secondaryColor", type = String.class)
    public CustomerDisplaySettings setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
        return this;
    }

    @JSONElement(name = "idSlideshow", type = String.class)
    public CustomerDisplaySettings setIdSlideshow(String idSlideshow) {
        this.idSlideshow = idSlideshow;
        return this;
    }

    @JSONElement(name = "idSplashscreen", type = String.class)
    public CustomerDisplaySettings setIdSplashscreen(String idSplashscreen) {
        this.idSplashscreen = idSplashscreen;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is primaryColor, secondaryColor, idSlideshow, idSplashscreen. Since every
        // value is a String, a reordering is not caught by any cast on the reading side.
        parcel.writeValue(this.primaryColor);
        parcel.writeValue(this.secondaryColor);
        parcel.writeValue(this.idSlideshow);
        parcel.writeValue(this.idSplashscreen);
    }

    public static final Parcelable.Creator<CustomerDisplaySettings> CREATOR = new Parcelable.Creator<CustomerDisplaySettings>() {

        @Override
        public CustomerDisplaySettings createFromParcel(Parcel parcel) {
            CustomerDisplaySettingsImpl setting = new CustomerDisplaySettingsImpl();
            // The reads must follow the same four-string order that writeToParcel used. Each value
            // is held in a local until all four are read.
            String primaryColor = (String) parcel.readValue(String.class.getClassLoader());
            String secondaryColor = (String) parcel.readValue(String.class.getClassLoader());
            String idSlideshow = (String) parcel.readValue(String.class.getClassLoader());
            String idSplashscreen = (String) parcel.readValue(String.class.getClassLoader());
            setting.setPrimaryColor(primaryColor);
            setting.setSecondaryColor(secondaryColor);
            setting.setIdSlideshow(idSlideshow);
            setting.setIdSplashscreen(idSplashscreen);
            return setting;
        }

        @Override
        public CustomerDisplaySettings[] newArray(int size) {
            return new CustomerDisplaySettings[size];
        }
    };
}
