/*
 * A synchronized menu entity that records one course choice. It links a course id to an item id
 * and a category id, along with a multiplier, a local flag and optional embedded Item and Category
 * objects. Each property has a getter and a chaining setter annotated with the same JSON name. The
 * object travels through an Android Parcel as the superclass state followed by the seven fields of
 * this class, so the parceling constructor and writeToParcel must keep the same order.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class CourseChoiceImpl extends SynchronizedEntityImpl implements CourseChoice {

	private String mIdCourse;
	
	@JSONElement(name="idCourse", type=String.class)
	public String getIdCourse() {
		return mIdCourse;
	}
	
	@JSONElement(name="idCourse", type=String.class)
	public CourseChoice setIdCourse(String idCourse) {
		mIdCourse = idCourse;
		return this;
	}
	
	private String mIdItem;
	
	@JSONElement(name="idItem", type=String.class)
	public String getIdItem() {
		return mIdItem;
	}
	
	@JSONElement(name="idItem", type=String.class)
	public CourseChoice setIdItem(String idItem) {
		mIdItem = idItem;
		return this;
	}
	
	private String mIdCategory;
	
	@JSONElement(name="idCategory", type=String.class)
	public String getIdCategory() {
		return mIdCategory;
	}
	
	@JSONElement(name="idCategory", type=String.class)
	public CourseChoice setIdCategory(String idCategory) {
		mIdCategory = idCategory;
		return this;
	}
	
	private BigDecimal mMultiplier;
	
	@JSONElement(name="multiplier", type=BigDecimal.class)
	public BigDecimal getMultiplier() {
		return mMultiplier;
	}
	
	@JSONElement(name="multiplier", type=BigDecimal.class)
	public CourseChoice setMultiplier(BigDecimal multiplier) {
		mMultiplier = multiplier;
		return this;
	}
	
	/**
	 * The JSON annotation names ItemImpl as the type, while the field is held through the Item
	 * interface.
	 */
	private Item mItem;
	
	@JSONElement(name="item", type=ItemImpl.class)
	public Item getItem() {
		return mItem;
	}
	
	@JSONElement(name="item", type=ItemImpl.class)
	public CourseChoice setItem(Item item) {
		mItem = item;
		return this;
	}
	
	private Boolean mLocal;
	
	@JSONElement(name="local", type=Boolean.class)
	public Boolean getLocal() {
		return mLocal;
	}
	
	@JSONElement(name="local", type=Boolean.class)
	public CourseChoice setLocal(Boolean local) {
		mLocal = local;
		return this;
	}
	
	private Category mCategory;
	
	/**
	 * As with item, CategoryImpl is named as the JSON type while the field uses the Category
	 * interface.
	 */
	@JSONElement(name="category", type=CategoryImpl.class)
	public Category getCategory() {
		return mCategory;
	}
	
	@JSONElement(name="category", type=CategoryImpl.class)
	public CourseChoice setCategory(Category category) {
		mCategory = category;
		return this;
	}
	
	public static final Parcelable.Creator<CourseChoice> CREATOR = new Creator<CourseChoice>() {
		
		// Delegates to the parceling constructor, so the read order is kept in one place.
		public CourseChoice createFromParcel(Parcel in) {
			return new CourseChoiceImpl(in);
		}
		
		public CourseChoice[] newArray(int size) {
			return new CourseChoice[size];
		}
		
	};

	public CourseChoiceImpl() {
	}
	
	/**
	 * super(source) must run first, because writeToParcel writes the superclass state before this
	 * class's fields.
	 */
	public CourseChoiceImpl(Parcel source){
		super(source);
		mIdCourse = (String) source.readValue(String.class.getClassLoader());
		mIdItem = (String) source.readValue(String.class.getClassLoader());
		mIdCategory = (String) source.readValue(String.class.getClassLoader());
		mMultiplier = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
		// Item and Category are read with their own interface class loaders. The order from
		// mIdCourse to mCategory mirrors writeToParcel exactly, and swapping any two lines would
		// cast the wrong value.
		mItem = (Item) source.readValue(Item.class.getClassLoader());
		mLocal = (Boolean) source.readValue(Boolean.class.getClassLoader());
		mCategory = (Category) source.readValue(Category.class.getClassLoader());
	}
	
	/**
	 * The last five arguments go to SynchronizedEntityImpl; the first seven set this class's
	 * fields.
	 */
	public CourseChoiceImpl(final String idCourse, final String idItem, final String idCategory, final BigDecimal multiplier, final Item item, final Boolean local, final Category category, final Long version, final Date updatedAt, final Boolean deleted, final Long serverVersion, final String idLocal) {
		super(version, updatedAt, deleted, serverVersion, idLocal);
		mIdCourse = idCourse;
		mIdItem = idItem;
		mIdCategory = idCategory;
		mMultiplier = multiplier;
		mItem = item;
		mLocal = local;
		mCategory = category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdCourse);
		dest.writeValue(mIdItem);
		dest.writeValue(mIdCategory);
		// Seven values follow the superclass state: three ids, the multiplier, the item, the local
		// flag, then the category.
		dest.writeValue(mMultiplier);
		dest.writeValue(mItem);
		dest.writeValue(mLocal);
		dest.writeValue(mCategory);
	}
	
}
