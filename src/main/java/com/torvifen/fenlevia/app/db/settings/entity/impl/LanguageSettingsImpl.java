/*
 * Pairs a language string with a country string, each exposed through a JSON-annotated getter and
 * a chaining setter and copied through an Android Parcel. LanguageSettingsListImpl declares this
 * class as the JSON element type of its list.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettings;

import org.daltelin.framework.serialization.JSONElement;

public class LanguageSettingsImpl implements LanguageSettings {
	
	public String language;
	@Override
	@JSONElement(name="language", type=java.lang.String.class)
	public String getLanguage() { return this.language; }
	@JSONElement(name="language", type=java.lang.String.class)
	public LanguageSettings setLanguage(String language) {
		this.language = language;
		return this;
	}

	public String country;
	@Override
	@JSONElement(name="country", type=java.lang.String.class)
	public String getCountry() { return this.country; }
	@JSONElement(name="country", type=java.lang.String.class)
	public LanguageSettings setCountry(String country) {
		this.country = country;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Language is written before country and CREATOR reads them in the same order; both are
        // Strings, so changing the order on one side only would quietly swap the two values on
        // restore.
        dest.writeValue(this.language);
        dest.writeValue(this.country);
    }

    public static final Parcelable.Creator<LanguageSettings> CREATOR = new Parcelable.Creator<LanguageSettings>() {

		public LanguageSettings createFromParcel(Parcel in) {
			LanguageSettingsImpl instance = new LanguageSettingsImpl();

            // A null language or country was written as a null marker and is restored as null, not
            // as an empty string.
            instance.language = (String) in.readValue(String.class.getClassLoader());
            instance.country = (String) in.readValue(String.class.getClassLoader());
            return instance;
		}

		public LanguageSettings[] newArray(int size) {
			return new LanguageSettings[size];
		}
	};

}
