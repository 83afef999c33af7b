/*
 * Concrete stored cost that keeps each column in a public field and adds chained setters that the
 * DAOCost interface lacks, so those setters can be reached only through a DAOCostImpl reference.
 * It moves through Android's Parcel as the superclass data followed by eleven values.
 * writeToParcel writes them, and the Parcel constructor that CREATOR calls reads them back in the
 * same order.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.supplier.entity.DAOCost;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Cost row as stored: what an item or sku costs at a supplier.
 */
public class DAOCostImpl extends DAOSynchronizedEntityImpl implements DAOCost {
	/**
	 * Always rebuilds a DAOCostImpl and returns it as the DAOCost interface.
	 */
	public static final Parcelable.Creator<DAOCost> CREATOR = new Parcelable.Creator<DAOCost>() {
		@Override
		public DAOCost createFromParcel(Parcel in) {
			return new DAOCostImpl(in);
		}

		@Override
		public DAOCost[] newArray(int size) {
			return new DAOCost[size];
		}
	};

	public String id;
	public String idItem;
	public String idSku;
	public String idSupplier;
	/**
	 * The cost and the four variations are BigDecimal, which writeValue stores through the
	 * Serializable path, keeping exact digits and scale. For example, 12.50 reads back as 12.50,
	 * not 12.5.
	 */
	public BigDecimal cost;
	public BigDecimal variation1;
	public BigDecimal variation2;
	public BigDecimal variation3;
	public BigDecimal variation4;
	public Boolean local;
	public String idDepartment;

	public DAOCostImpl() {
	}

	/**
	 * Fills only the superclass state; the cost fields are then set through the chained setters
	 * below.
	 */
	public DAOCostImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * Reads in writeToParcel's order: four String ids, five BigDecimals, a Boolean, and the
	 * department id last. A new field must be appended at the same position on both sides. A
	 * shift, such as reading cost where idSupplier was written, casts a String to BigDecimal and
	 * throws ClassCastException.
	 */
	public DAOCostImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		idItem = (String) in.readValue(String.class.getClassLoader());
		idSku = (String) in.readValue(String.class.getClassLoader());
		idSupplier = (String) in.readValue(String.class.getClassLoader());
		cost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		variation1 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		variation2 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		variation3 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		variation4 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		local = (Boolean) in.readValue(Boolean.class.getClassLoader());
		idDepartment = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idItem);
		out.writeValue(idSku);
		out.writeValue(idSupplier);
		out.writeValue(cost);
		out.writeValue(variation1);
		out.writeValue(variation2);
		out.writeValue(variation3);
		out.writeValue(variation4);
		out.writeValue(local);
		out.writeValue(idDepartment);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdItem() {
		return idItem;
	}

	@Override
	public String getIdSku() {
		return idSku;
	}

	@Override
	public String getIdSupplier() {
		return idSupplier;
	}

	@Override
	public BigDecimal getCost() {
		return cost;
	}

	@Override
	public BigDecimal getVariation1() {
		return variation1;
	}

	@Override
	public BigDecimal getVariation2() {
		return variation2;
	}

	@Override
	public BigDecimal getVariation3() {
		return variation3;
	}

	@Override
	public BigDecimal getVariation4() {
		return variation4;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	@Override
	public String getIdDepartment() {
		return idDepartment;
	}

	/**
	 * Setters return DAOCostImpl rather than the interface, so a chain such as new
	 * DAOCostImpl().setIdItem(i).setCost(c).setLocal(false) keeps the concrete type to the end.
	 */
	public DAOCostImpl setId(String id) {
		this.id = id;
		return this;
	}

	public DAOCostImpl setIdItem(String idItem) {
		this.idItem = idItem;
		return this;
	}

	public DAOCostImpl setIdSku(String idSku) {
		this.idSku = idSku;
		return this;
	}

	public DAOCostImpl setIdSupplier(String idSupplier) {
		this.idSupplier = idSupplier;
		return this;
	}

	public DAOCostImpl setCost(BigDecimal cost) {
		this.cost = cost;
		return this;
	}

	public DAOCostImpl setVariation1(BigDecimal variation1) {
		this.variation1 = variation1;
		return this;
	}

	public DAOCostImpl setVariation2(BigDecimal variation2) {
		this.variation2 = variation2;
		return this;
	}

	public DAOCostImpl setVariation3(BigDecimal variation3) {
		this.variation3 = variation3;
		return this;
	}

	public DAOCostImpl setVariation4(BigDecimal variation4) {
		this.variation4 = variation4;
		return this;
	}

	public DAOCostImpl setLocal(Boolean local) {
		this.local = local;
		return this;
	}

	public DAOCostImpl setIdDepartment(String idDepartment) {
		this.idDepartment = idDepartment;
		return this;
	}
}
