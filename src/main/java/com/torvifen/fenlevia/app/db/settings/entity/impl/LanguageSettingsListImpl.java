/*
 * Holds the list of available language settings, mapped to JSON as an ArrayList of
 * LanguageSettingsImpl elements. The list is the only field, so the whole parcel layout is a count
 * followed by each element.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettings;
import com.torvifen.fenlevia.app.db.settings.entity.LanguageSettingsList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class LanguageSettingsListImpl implements LanguageSettingsList {
	
	public List<LanguageSettings> availableLanguages;
	@Override
	@JSONElement(name="availableLanguages", bind="languages", type=java.util.ArrayList.class, generic=LanguageSettingsImpl.class)
	public List<LanguageSettings> getAvailableLanguages() { return this.availableLanguages; }
	@JSONElement(name="availableLanguages", bind="languages", type=java.util.ArrayList.class, generic=LanguageSettingsImpl.class)
	public LanguageSettingsList setAvailableLanguages(List<LanguageSettings> availableLanguages) {
		this.availableLanguages = availableLanguages;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as count -1 and an empty list as 0, which keeps the two cases distinct
        // for createFromParcel.
        if(this.availableLanguages != null) {
			dest.writeInt(this.availableLanguages.size());
			for(LanguageSettings value : this.availableLanguages) {
				// For a Parcelable element, writeValue stores its class name before its own
				// writeToParcel output; readValue later uses that name and the given class loader
				// to find the class's CREATOR.
				dest.writeValue(value);
			} 
		} else dest.writeInt(-1);
    }

    public static final Parcelable.Creator<LanguageSettingsList> CREATOR = new Parcelable.Creator<LanguageSettingsList>() {

		public LanguageSettingsList createFromParcel(Parcel in) {
			LanguageSettingsListImpl instance = new LanguageSettingsListImpl();

			int sizeAvailableLanguages = in.readInt();
			if(sizeAvailableLanguages >= 0) {
				// The list is created only for a count of 0 or more, so a written -1 leaves
				// availableLanguages null.
				instance.availableLanguages = new LinkedList<>();
				for(int i = 0 ; i < sizeAvailableLanguages ; i++) {
					instance.availableLanguages.add((LanguageSettings) in.readValue(LanguageSettings.class.getClassLoader()));
				}
			}
            return instance;
		}

		public LanguageSettingsList[] newArray(int size) {
			return new LanguageSettingsList[size];
		}
	};

}
