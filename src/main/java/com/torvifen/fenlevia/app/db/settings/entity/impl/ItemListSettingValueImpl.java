/*
 * Wraps a single nullable Boolean item-list setting, mapped to the JSON key value and carried
 * through an Android Parcel as one writeValue and readValue pair.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ItemListSettingValue;

import org.daltelin.framework.serialization.JSONElement;

public class ItemListSettingValueImpl implements ItemListSettingValue {
	
	public Boolean value;
	@Override
	@JSONElement(name="value", type=java.lang.Boolean.class)
	public Boolean getValue() { return this.value; }
	@JSONElement(name="value", type=java.lang.Boolean.class)
	public ItemListSettingValue setValue(Boolean value) {
		this.value = value;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags null apart from true and false, so an unset setting reads back as null
        // rather than false.
        dest.writeValue(this.value);
    }

    public static final Parcelable.Creator<ItemListSettingValue> CREATOR = new Parcelable.Creator<ItemListSettingValue>() {

		public ItemListSettingValue createFromParcel(Parcel in) {
			ItemListSettingValueImpl instance = new ItemListSettingValueImpl();

            instance.value = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
		}

		public ItemListSettingValue[] newArray(int size) {
			return new ItemListSettingValue[size];
		}
	};

}
