/*
 * Bundles the criteria of a tax query, exposes them through the TaxFilter getters, and moves them
 * across Android components as a Parcelable. Fields are public and filled directly. The getters
 * hand back the stored arrays themselves, not copies, so a caller that changes an array returned
 * by getId changes the filter.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.items.entity.TaxFilter;

public class TaxFilterImpl implements TaxFilter {

	/**
	 * Any field may be null, and the parcel format distinguishes a null array from an empty one.
	 */
	public String[] ids;
	public String[] externalIds;
	public String description;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Boolean local;
	
	public TaxFilterImpl() {
		super();
	}

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public String[] getId() {
        return ids;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public String[] getExternalId() {
        return externalIds;
    }

    @Override
    public Long getClock() {
        return clock;
    }

	@Override
	public Boolean getLocal() {
		return local;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Unlike the stock status filter, ids go first and externalIds come after zeroClock. The
		// CREATOR reads in this same interleaved order, so reordering either side alone misreads
		// every later value.
		if (ids != null) {
			dest.writeInt(ids.length);
			for (String id : ids) {
				dest.writeValue(id);
			}
		} else {
			// -1 marks a null array, so a zero-length array still reads back as empty rather than
			// null.
			dest.writeInt(-1);
		}


		dest.writeValue(description);
		dest.writeValue(live);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
		
		if (externalIds != null) {
			dest.writeInt(externalIds.length);
			for (String externalId : externalIds) {
				dest.writeValue(externalId);
			}
		} else {
			dest.writeInt(-1);
		}
		dest.writeValue(local);
	}

	public static final Creator<TaxFilter> CREATOR = new Creator<TaxFilter>() {
		@Override
		public TaxFilter createFromParcel(Parcel in) {
			TaxFilterImpl filter = new TaxFilterImpl();

			int idsLen = in.readInt();
			// A negative length leaves ids null, mirroring the -1 written for a null array.
			if (idsLen >= 0) {
				filter.ids = new String[idsLen];
				for (int i = 0; i < idsLen; i++) {
					filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}

			filter.description = (String) in.readValue(String.class.getClassLoader());
			filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
			filter.clock = (Long) in.readValue(Long.class.getClassLoader());
			filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
			filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
			filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());

			int externalIdsLen = in.readInt();
			if (externalIdsLen >= 0) {
				filter.externalIds = new String[externalIdsLen];
				for (int i = 0; i < externalIdsLen; i++) {
					filter.externalIds[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}

			// local is the last value written, so it is read last.
			filter.local = (Boolean) in.readValue(Boolean.class.getClassLoader());

			return filter;
		}

		@Override
		public TaxFilter[] newArray(int size) {
			return new TaxFilter[size];
		}
	};

}
