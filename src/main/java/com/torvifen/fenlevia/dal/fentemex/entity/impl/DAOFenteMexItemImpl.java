/*
 * Concrete fente mex line with twenty-two boxed fields of ids, quantities, prices, flags and a
 * sales type, stored with the synchronized-entity state of the superclass. The fields are public
 * and assigned directly; only setId is a setter, and it returns this. The DAOFenteMexItem getters
 * hand the fields back. writeToParcel writes the superclass state and then the fields in
 * declaration order, and CREATOR runs the Parcel constructor and then reads the fields in that
 * same order, so the two lists must change together.
 */
package com.torvifen.fenlevia.dal.fentemex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;
import java.math.BigDecimal;

/**
 * @see DAOFenteMexItem
 */
public class DAOFenteMexItemImpl extends DAOSynchronizedEntityImpl implements DAOFenteMexItem {

	public static final Parcelable.Creator<DAOFenteMexItem> CREATOR = new Parcelable.Creator<DAOFenteMexItem>() {
		@Override
		public DAOFenteMexItem createFromParcel(Parcel in) {
			// The Parcel constructor restores only the superclass part; every line after it reads
			// one field, matching writeToParcel position for position.
			DAOFenteMexItemImpl impl = new DAOFenteMexItemImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.idFenteMex = (String) in.readValue(String.class.getClassLoader());
			impl.idSku = (String) in.readValue(String.class.getClassLoader());
			impl.idDepartment = (String) in.readValue(String.class.getClassLoader());
			impl.idTax = (String) in.readValue(String.class.getClassLoader());
			impl.idCategory = (String) in.readValue(String.class.getClassLoader());
			impl.idItem = (String) in.readValue(String.class.getClassLoader());
			impl.idSalesMode = (String) in.readValue(String.class.getClassLoader());
			impl.rowNumber = (Integer) in.readValue(Integer.class.getClassLoader());
			// BigDecimal is not a type Parcel handles natively, so writeValue stores it as a
			// Serializable and readValue deserializes it with its scale intact: 1.50 comes back as
			// 1.50, not 1.5.
			impl.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			impl.packages = (Integer) in.readValue(Integer.class.getClassLoader());
			impl.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			impl.percentageVariation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			impl.variation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			impl.subtotal = (Boolean) in.readValue(Boolean.class.getClassLoader());
			impl.menu = (Boolean) in.readValue(Boolean.class.getClassLoader());
			impl.note = (String) in.readValue(String.class.getClassLoader());
			impl.printed = (Boolean) in.readValue(Boolean.class.getClassLoader());
			impl.idPresetVariation = (String) in.readValue(String.class.getClassLoader());
			impl.idUserRisto = (String) in.readValue(String.class.getClassLoader());
			// The DAOSalesType class loader is passed so readValue can rebuild the value whether
			// it was written as a Parcelable or a Serializable.
			impl.salesType = (DAOSalesType) in.readValue(DAOSalesType.class.getClassLoader());
			impl.composition = (Boolean) in.readValue(Boolean.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOFenteMexItem[] newArray(int size) {
			// Returns a sized array of nulls; newArray(2) gives two empty DAOFenteMexItem slots.
			return new DAOFenteMexItem[size];
		}
	};

	public String id;
	public String idFenteMex;
	public String idSku;
	public String idDepartment;
	public String idTax;
	public String idCategory;
	public String idItem;
	public String idSalesMode;
	/**
	 * All fields are boxed, so an unset value stays null through a parcel round trip instead of
	 * becoming 0 or false.
	 */
	public Integer rowNumber;
	/**
	 * quantity and price are BigDecimal, so decimal amounts keep their exact digits; this class
	 * does no arithmetic on them.
	 */
	public BigDecimal quantity;
	public Integer packages;
	public BigDecimal price;
	public BigDecimal percentageVariation;
	public BigDecimal variation;
	public Boolean subtotal;
	public Boolean menu;
	public String note;
	public Boolean printed;
	public String idPresetVariation;
	public String idUserRisto;
	public DAOSalesType salesType;
	public Boolean composition;

	public DAOFenteMexItemImpl() {
	}

	public DAOFenteMexItemImpl(Parcel in) {
		super(in);
	}

	public DAOFenteMexItemImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass state goes first, because the Parcel constructor reads it before CREATOR
		// reads these fields.
		super.writeToParcel(dest, flags);
		// Each writeValue adds a type tag and turns null into a null marker, so a missing id or
		// note comes back as null.
		dest.writeValue(id);
		dest.writeValue(idFenteMex);
		dest.writeValue(idSku);
		dest.writeValue(idDepartment);
		dest.writeValue(idTax);
		dest.writeValue(idCategory);
		dest.writeValue(idItem);
		dest.writeValue(idSalesMode);
		dest.writeValue(rowNumber);
		dest.writeValue(quantity);
		dest.writeValue(packages);
		dest.writeValue(price);
		dest.writeValue(percentageVariation);
		dest.writeValue(variation);
		dest.writeValue(subtotal);
		dest.writeValue(menu);
		dest.writeValue(note);
		dest.writeValue(printed);
		dest.writeValue(idPresetVariation);
		dest.writeValue(idUserRisto);
		dest.writeValue(salesType);
		dest.writeValue(composition);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DAOFenteMexItem setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getIdFenteMex() {
		return idFenteMex;
	}

	@Override
	public String getIdSku() {
		return idSku;
	}

	@Override
	public String getIdDepartment() {
		return idDepartment;
	}

	@Override
	public String getIdTax() {
		return idTax;
	}

	@Override
	public String getIdCategory() {
		return idCategory;
	}

	@Override
	public String getIdItem() {
		return idItem;
	}

	@Override
	public String getIdSalesMode() {
		return idSalesMode;
	}

	@Override
	public Integer getRowNumber() {
		return rowNumber;
	}

	@Override
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	public Integer getPackages() {
		return packages;
	}

	@Override
	public BigDecimal getPrice() {
		return price;
	}

	@Override
	public BigDecimal getPercentageVariation() {
		return percentageVariation;
	}

	@Override
	public BigDecimal getVariation() {
		return variation;
	}

	@Override
	public Boolean getSubtotal() {
		return subtotal;
	}

	@Override
	public Boolean getMenu() {
		return menu;
	}

	@Override
	public String getNote() {
		return note;
	}

	@Override
	public Boolean getPrinted() {
		return printed;
	}

	@Override
	public String getIdPresetVariation() {
		return idPresetVariation;
	}

	@Override
	public String getIdUserRisto() {
		return idUserRisto;
	}

	@Override
	public DAOSalesType getSalesType() {
		return salesType;
	}

	@Override
	public Boolean getComposition() {
		return composition;
	}
}
