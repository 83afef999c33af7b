/*
 * Holds course selection criteria: two optional id lists (id, idItem), the Boolean flags live and
 * local, and four Long clock values. Unlike the choice filter, every field has a setter that
 * returns this typed as CourseFilterImpl, so a filter can be built in one chained expression. The
 * object crosses an Android Parcel with the arrays first, each as a length and values with -1 for
 * null, followed by the six scalars. createFromParcel must read them in that same order.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.CourseFilter;

public class CourseFilterImpl implements CourseFilter {

	public String[] id;
	
	public String[] getId() {
		return id;
	}
	
	@Override
	public CourseFilterImpl setId(String[] id) {
		// Stores the caller's array itself without copying, so later changes to that array show up
		// in the filter.
		this.id = id;
		return this;
	}
	
	public String[] idItem;
	
	public String[] getIdItem() {
		return idItem;
	}
	
	@Override
	public CourseFilterImpl setIdItem(String[] idItem) {
		this.idItem = idItem;
		return this;
	}
	
	public Boolean live;
	
	public Boolean getLive() {
		return live;
	}
	
	@Override
	public CourseFilterImpl setLive(Boolean live) {
		this.live = live;
		return this;
	}
	
	public Boolean local;
	
	public Boolean getLocal() {
		return local;
	}
	
	@Override
	public CourseFilterImpl setLocal(Boolean local) {
		this.local = local;
		return this;
	}
	
	public Long clock;
	
	public Long getClock() {
		return clock;
	}
	
	@Override
	public CourseFilterImpl setClock(Long clock) {
		this.clock = clock;
		return this;
	}
	
	public Long clockFrom;
	
	public Long getClockFrom() {
		return clockFrom;
	}
	
	@Override
	public CourseFilterImpl setClockFrom(Long clockFrom) {
		this.clockFrom = clockFrom;
		return this;
	}
	
	public Long clockTo;
	
	public Long getClockTo() {
		return clockTo;
	}
	
	@Override
	public CourseFilterImpl setClockTo(Long clockTo) {
		this.clockTo = clockTo;
		return this;
	}
	
	public Long zeroClock;
	
	public Long getZeroClock() {
		return zeroClock;
	}
	
	@Override
	public CourseFilterImpl setZeroClock(Long zeroClock) {
		this.zeroClock = zeroClock;
		return this;
	}
	
	public static final Parcelable.Creator<CourseFilter> CREATOR = new Creator<CourseFilter>() {

		@Override
		public CourseFilter createFromParcel(Parcel source) {
			CourseFilterImpl item = new CourseFilterImpl();
			int length;
			// For idItem = {} the writer sends 0, which rebuilds an empty array; -1 leaves the
			// field null.
			if ((length = source.readInt()) >= 0) {
				item.id = new String[length];
				for (int i = 0; i < length; i++) {
					item.id[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			if ((length = source.readInt()) >= 0) {
				item.idItem = new String[length];
				for (int i = 0; i < length; i++) {
					item.idItem[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			// The scalars start only after both arrays are consumed.
			item.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
			item.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
			item.clock = (Long) source.readValue(Long.class.getClassLoader());
			item.clockFrom = (Long) source.readValue(Long.class.getClassLoader());
			item.clockTo = (Long) source.readValue(Long.class.getClassLoader());
			item.zeroClock = (Long) source.readValue(Long.class.getClassLoader());
			return item;
		}

		@Override
		public CourseFilter[] newArray(int size) {
			return new CourseFilter[size];
		}
	
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// For id = {"x"} this writes 1 and then "x"; a null id writes only -1.
		if (id != null) {
			dest.writeInt(id.length);
			for (String item : id) {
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
		dest.writeValue(live);
		dest.writeValue(local);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
	}
	
}
