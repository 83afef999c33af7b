/*
 * Implements a workstation binding as a synchronized entity that can be written to an Android
 * Parcel, with JSONElement annotations on its accessors. The Parcel constructor and writeToParcel
 * must handle the seven fields in the same sequence, because a Parcel is read back strictly in
 * order. Each field goes through writeValue, so a null field comes back as null. Setters only
 * assign and return the binding, so calls chain.
 */
package com.torvifen.fenlevia.bl.postazioni.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Workstation binding entity. The base class fields are written to the parcel first and read back first.
 */
public class WorkstationBindingImpl extends SynchronizedEntityImpl implements WorkstationBinding {

	/**
	 * Android looks up this public static field to rebuild instances. readValue uses it when a
	 * binding sits inside another parcel, for example in a workstation's binding list.
	 */
	public static final Parcelable.Creator<WorkstationBinding> CREATOR = new Parcelable.Creator<WorkstationBinding>() {
		@Override
		public WorkstationBinding createFromParcel(Parcel in) {
			return new WorkstationBindingImpl(in);
		}

		@Override
		public WorkstationBinding[] newArray(int size) {
			// Only allocates the array; its elements stay null until they are filled in.
			return new WorkstationBinding[size];
		}
	};

	private String mIdWorkstation;
	private Workstation mWorkstation;
	private String mIdCategory;
	private Category mCategory;
	private String mIdItem;
	private Item mItem;
	private String mBindingType;

	/**
	 * Sets none of this class's fields, so they all start null.
	 */
	public WorkstationBindingImpl() {
		super();
	}

	/**
	 * Reads in exactly the order writeToParcel writes: workstation id, workstation, category id,
	 * category, item id, item, binding type. A new field must go at the same position in both
	 * methods; otherwise every later value lands in the wrong field or fails its cast.
	 */
	public WorkstationBindingImpl(Parcel in) {
		super(in);
		// String.class.getClassLoader() is null, which is enough here because strings are a
		// built-in Parcel type.
		mIdWorkstation = (String) in.readValue(String.class.getClassLoader());
		mWorkstation = (Workstation) in.readValue(Workstation.class.getClassLoader());
		mIdCategory = (String) in.readValue(String.class.getClassLoader());
		mCategory = (Category) in.readValue(Category.class.getClassLoader());
		mIdItem = (String) in.readValue(String.class.getClassLoader());
		mItem = (Item) in.readValue(Item.class.getClassLoader());
		mBindingType = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue tags each value with its type, so a null still takes one slot and the reader
		// stays aligned.
		dest.writeValue(mIdWorkstation);
		dest.writeValue(mWorkstation);
		dest.writeValue(mIdCategory);
		dest.writeValue(mCategory);
		dest.writeValue(mIdItem);
		dest.writeValue(mItem);
		dest.writeValue(mBindingType);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	/**
	 * Getter and setter of each property carry the same JSONElement name and type; keep the pair
	 * identical when renaming.
	 */
	@JSONElement(name = "idWorkstation", type = String.class)
	@Override
	public String getIdWorkstation() {
		return mIdWorkstation;
	}

	@JSONElement(name = "idWorkstation", type = String.class)
	@Override
	public WorkstationBinding setIdWorkstation(String idWorkstation) {
		// The id and the loaded object are set independently, so setWorkstation does not update
		// mIdWorkstation, and setIdWorkstation does not touch mWorkstation.
		mIdWorkstation = idWorkstation;
		return this;
	}

	/**
	 * The annotation names WorkstationImpl as the concrete type, while the field is typed by the
	 * interface.
	 */
	@JSONElement(name = "workstation", type = WorkstationImpl.class)
	@Override
	public Workstation getWorkstation() {
		return mWorkstation;
	}

	@JSONElement(name = "workstation", type = WorkstationImpl.class)
	@Override
	public WorkstationBinding setWorkstation(Workstation workstation) {
		mWorkstation = workstation;
		return this;
	}

	@JSONElement(name = "idCategory", type = String.class)
	@Override
	public String getIdCategory() {
		return mIdCategory;
	}

	@JSONElement(name = "idCategory", type = String.class)
	@Override
	public WorkstationBinding setIdCategory(String idCategory) {
		mIdCategory = idCategory;
		return this;
	}

	/**
	 * CategoryImpl here, and ItemImpl below, are named as the concrete types for these
	 * interface-typed fields.
	 */
	@JSONElement(name = "category", type = CategoryImpl.class)
	@Override
	public Category getCategory() {
		return mCategory;
	}

	@JSONElement(name = "category", type = CategoryImpl.class)
	@Override
	public WorkstationBinding setCategory(Category category) {
		mCategory = category;
		return this;
	}

	@JSONElement(name = "idItem", type = String.class)
	@Override
	public String getIdItem() {
		return mIdItem;
	}

	@JSONElement(name = "idItem", type = String.class)
	@Override
	public WorkstationBinding setIdItem(String idItem) {
		mIdItem = idItem;
		return this;
	}

	@JSONElement(name = "item", type = ItemImpl.class)
	@Override
	public Item getItem() {
		return mItem;
	}

	@JSONElement(name = "item", type = ItemImpl.class)
	@Override
	public WorkstationBinding setItem(Item item) {
		mItem = item;
		return this;
	}

	/**
	 * A plain String; nothing in this class checks that it names a BindingType constant.
	 */
	@JSONElement(name = "bindingType", type = String.class)
	@Override
	public String getBindingType() {
		return mBindingType;
	}

	@JSONElement(name = "bindingType", type = String.class)
	@Override
	public WorkstationBinding setBindingType(String bindingType) {
		mBindingType = bindingType;
		return this;
	}
}
