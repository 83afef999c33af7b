/*
 * Implements DAOImage with public fields and chaining setters, and carries the row through a
 * Parcel. The superclass part is written and read first, followed by id and imageUrl. The Parcel
 * constructor reads only the superclass part, and CREATOR then reads the two strings.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOImage;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOImage
 */
public class DAOImageImpl extends DAOSynchronizedEntityImpl implements DAOImage {

	public static final Parcelable.Creator<DAOImage> CREATOR = new Parcelable.Creator<DAOImage>() {
		@Override
		public DAOImage createFromParcel(Parcel in) {
			// After super(in), id and imageUrl are read in the order writeToParcel wrote them. A
			// null URL comes back as null.
			DAOImageImpl impl = new DAOImageImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.imageUrl = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOImage[] newArray(int size) {
			return new DAOImage[size];
		}
	};

	public String id;
	public String imageUrl;

	public DAOImageImpl() {
	}

	public DAOImageImpl(Parcel in) {
		super(in);
	}

	public DAOImageImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(imageUrl);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DAOImage setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public DAOImage setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}
}
