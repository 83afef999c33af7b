/*
 * Implements DAOSlideshow with public fields and chaining setters, and carries the row through a
 * Parcel. The superclass part is written and read first, then id and description. The Parcel
 * constructor handles only the superclass part, and CREATOR reads the two strings after it.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOSlideshow
 */
public class DAOSlideshowImpl extends DAOSynchronizedEntityImpl implements DAOSlideshow {

	public static final Parcelable.Creator<DAOSlideshow> CREATOR = new Parcelable.Creator<DAOSlideshow>() {
		@Override
		public DAOSlideshow createFromParcel(Parcel in) {
			// The constructor reads the superclass part first; id and description then follow in
			// the order they were written.
			DAOSlideshowImpl impl = new DAOSlideshowImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.description = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOSlideshow[] newArray(int size) {
			return new DAOSlideshow[size];
		}
	};

	public String id;
	public String description;

	public DAOSlideshowImpl() {
	}

	public DAOSlideshowImpl(Parcel in) {
		super(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DAOSlideshow setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public DAOSlideshow setDescription(String description) {
		this.description = description;
		return this;
	}
}
