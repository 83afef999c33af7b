/*
 * Holds one day's entry of external-order working hours: a day value and a list of time slots.
 * Each field has an annotated getter and a chaining setter that share one JSON key, and the list
 * is declared for JSON as an ArrayList of ExternalOrdersWorkingTimeImpl. writeToParcel and CREATOR
 * move the same two fields through an Android Parcel: the day first, then a slot count, then each
 * slot, and the reader must consume them in exactly that order.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersWorkingDay;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersWorkingTime;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ExternalOrdersWorkingDayImpl implements ExternalOrdersWorkingDay {
	
	public Integer day;
	@JSONElement(name="day", type=java.lang.Integer.class)
	public Integer getDay() { return this.day; }
	@JSONElement(name="day", type=java.lang.Integer.class)
	public ExternalOrdersWorkingDay setDay(Integer day) {
		this.day = day;
		return this;
	}

	public List<ExternalOrdersWorkingTime> workingTimes;
	@JSONElement(name="workingTimes", type=java.util.ArrayList.class, generic=ExternalOrdersWorkingTimeImpl.class)
	public List<ExternalOrdersWorkingTime> getWorkingTimes() { return this.workingTimes; }
	@JSONElement(name="workingTimes", type=java.util.ArrayList.class, generic=ExternalOrdersWorkingTimeImpl.class)
	public ExternalOrdersWorkingDay setWorkingTimes(List<ExternalOrdersWorkingTime> workingTimes) {
		this.workingTimes = workingTimes;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.day);
        // A null list is written as count -1, while an empty list writes 0 and no elements, so the
        // reader can tell the two cases apart.
        if(this.workingTimes != null) {
			dest.writeInt(this.workingTimes.size());
			for(ExternalOrdersWorkingTime value : this.workingTimes) {
				dest.writeValue(value);
			} 
		} else dest.writeInt(-1);
    }

    public static final Parcelable.Creator<ExternalOrdersWorkingDay> CREATOR = new Parcelable.Creator<ExternalOrdersWorkingDay>() {

		public ExternalOrdersWorkingDay createFromParcel(Parcel in) {
			ExternalOrdersWorkingDayImpl instance = new ExternalOrdersWorkingDayImpl();

            instance.day = (Integer) in.readValue(Integer.class.getClassLoader());
			int sizeWorkingTimes = in.readInt();
			// Only a negative count leaves workingTimes null; a count of 0 yields an empty
			// LinkedList, so null and empty survive the round trip as different values.
			if(sizeWorkingTimes >= 0) {
				instance.workingTimes = new LinkedList<>();
				for(int i = 0 ; i < sizeWorkingTimes ; i++) {
					// readValue rebuilds each slot through the CREATOR named in the parcel, so a
					// two-slot day reads count 2 and then two slot objects.
					instance.workingTimes.add((ExternalOrdersWorkingTime) in.readValue(ExternalOrdersWorkingTime.class.getClassLoader()));
				}
			}
            return instance;
		}

		public ExternalOrdersWorkingDay[] newArray(int size) {
			return new ExternalOrdersWorkingDay[size];
		}
	};

}
