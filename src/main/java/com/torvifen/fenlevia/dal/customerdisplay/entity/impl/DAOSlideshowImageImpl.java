/*
 * Implements DAOSlideshowImage with public fields and setters that return the row, and moves the
 * row through a Parcel. writeToParcel writes the superclass part, then id, idSlideshow, idImage
 * and position. CREATOR rebuilds the superclass part through the Parcel constructor and reads
 * those four values in the same order.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOSlideshowImage
 */
public class DAOSlideshowImageImpl extends DAOSynchronizedEntityImpl implements DAOSlideshowImage {

	public static final Parcelable.Creator<DAOSlideshowImage> CREATOR = new Parcelable.Creator<DAOSlideshowImage>() {
		@Override
		public DAOSlideshowImage createFromParcel(Parcel in) {
			DAOSlideshowImageImpl impl = new DAOSlideshowImageImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.idSlideshow = (String) in.readValue(String.class.getClassLoader());
			impl.idImage = (String) in.readValue(String.class.getClassLoader());
			// position is written as an Integer through writeValue, so a null position stays null
			// rather than becoming zero. It is the fourth value after the superclass part.
			impl.position = (Integer) in.readValue(Integer.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOSlideshowImage[] newArray(int size) {
			return new DAOSlideshowImage[size];
		}
	};

	public String id;
	public String idSlideshow;
	public String idImage;
	public Integer position;

	public DAOSlideshowImageImpl() {
	}

	/**
	 * Only the superclass part comes from the parcel here. CREATOR fills the four slideshow image
	 * fields afterwards.
	 */
	public DAOSlideshowImageImpl(Parcel in) {
		super(in);
	}

	public DAOSlideshowImageImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(idSlideshow);
		dest.writeValue(idImage);
		dest.writeValue(position);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DAOSlideshowImage setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getIdSlideshow() {
		return idSlideshow;
	}

	@Override
	public DAOSlideshowImage setIdSlideshow(String idSlideshow) {
		this.idSlideshow = idSlideshow;
		return this;
	}

	@Override
	public String getIdImage() {
		return idImage;
	}

	@Override
	public DAOSlideshowImage setIdImage(String idImage) {
		this.idImage = idImage;
		return this;
	}

	@Override
	public Integer getPosition() {
		return position;
	}

	@Override
	public DAOSlideshowImage setPosition(Integer position) {
		this.position = position;
		return this;
	}
}
