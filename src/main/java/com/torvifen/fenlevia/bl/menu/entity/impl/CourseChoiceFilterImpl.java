/*
 * Holds the criteria for selecting course choices and moves them through an Android Parcel. The
 * criteria are four optional id lists (id, idCourse, idItem, idCategory), two Boolean flags (live,
 * local) and four Long clock values. writeToParcel writes the four arrays first, each as a length
 * then its values with -1 for null, and then the six scalars through writeValue;
 * CREATOR.createFromParcel reads them back in exactly that order. Fields are public and this class
 * defines no setters, so callers assign them directly. Any field left null stays null after a
 * round trip.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.CourseChoiceFilter;

public class CourseChoiceFilterImpl implements CourseChoiceFilter {

	public String[] id;
	
	public String[] getId() {
		return id;
	}
	
	public String[] idCourse;
	
	public String[] getIdCourse() {
		return idCourse;
	}
	
	public String[] idItem;
	
	public String[] getIdItem() {
		return idItem;
	}
	
	public String[] idCategory;
	
	public String[] getIdCategory() {
		return idCategory;
	}

	/**
	 * Boxed types let null mean the value is unset, which a primitive could not express.
	 */
	public Boolean live;
	
	public Boolean getLive() {
		return live;
	}
	
	public Boolean local;
	
	public Boolean getLocal() {
		return local;
	}
	
	public Long clock;
	
	public Long getClock() {
		return clock;
	}
	
	public Long clockFrom;
	
	public Long getClockFrom() {
		return clockFrom;
	}
	
	public Long clockTo;
	
	public Long getClockTo() {
		return clockTo;
	}
	
	public Long zeroClock;
	
	public Long getZeroClock() {
		return zeroClock;
	}
	
	public static final Parcelable.Creator<CourseChoiceFilter> CREATOR = new Creator<CourseChoiceFilter>() {

		@Override
		public CourseChoiceFilter createFromParcel(Parcel source) {
			CourseChoiceFilterImpl item = new CourseChoiceFilterImpl();
			int length;
			// A length of -1 leaves the array null, while 0 gives an empty array, so the two cases
			// stay distinguishable after parceling.
			if ((length = source.readInt()) >= 0) {
				item.id = new String[length];
				for (int i = 0; i < length; i++) {
					item.id[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			if ((length = source.readInt()) >= 0) {
				item.idCourse = new String[length];
				for (int i = 0; i < length; i++) {
					item.idCourse[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			if ((length = source.readInt()) >= 0) {
				item.idItem = new String[length];
				for (int i = 0; i < length; i++) {
					item.idItem[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			if ((length = source.readInt()) >= 0) {
				item.idCategory = new String[length];
				for (int i = 0; i < length; i++) {
					item.idCategory[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			// The scalars come after all four arrays; reading them earlier would misread the array
			// lengths and shift every later value.
			item.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
			item.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
			item.clock = (Long) source.readValue(Long.class.getClassLoader());
			item.clockFrom = (Long) source.readValue(Long.class.getClassLoader());
			item.clockTo = (Long) source.readValue(Long.class.getClassLoader());
			item.zeroClock = (Long) source.readValue(Long.class.getClassLoader());
			return item;
		}

		@Override
		public CourseChoiceFilter[] newArray(int size) {
			return new CourseChoiceFilter[size];
		}
	
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (id != null) {
			dest.writeInt(id.length);
			for (String item : id) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idCourse != null) {
			dest.writeInt(idCourse.length);
			for (String item : idCourse) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idItem != null) {
			dest.writeInt(idItem.length);
			for (String item : idItem) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idCategory != null) {
			dest.writeInt(idCategory.length);
			for (String item : idCategory) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		// writeValue tags each value with its type, so null Booleans and Longs are written too and
		// read back as null.
		dest.writeValue(live);
		dest.writeValue(local);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
	}
	
}
