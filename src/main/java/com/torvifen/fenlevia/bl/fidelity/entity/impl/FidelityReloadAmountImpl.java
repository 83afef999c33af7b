/*
 * Holds one reload amount record: its own id; account, sales point and circuit ids; the circuit
 * object; a live flag; a last-update time; price and amount as BigDecimal; and a department both
 * as a string id and as an object. writeToParcel and CREATOR move all eleven values as single
 * tagged values in one fixed order. That order differs from the field declaration order, and it
 * alone decides the parcel layout. Annotated getters and setters expose the same values to JSON,
 * and the decimal and date properties carry extra annotation attributes.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityReloadAmount;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityReloadAmountImpl implements FidelityReloadAmount {
	public static final Parcelable.Creator<FidelityReloadAmount> CREATOR = new Creator<FidelityReloadAmount>() {
		// Reads back in writeToParcel order, starting with id and ending with department. Swapping
		// two reads would hand a value to a field of another type and fail with
		// ClassCastException. Swapping two Long ids, such as idFidelityAccount and
		// idFidelitySalesPoint, would silently exchange them.
		public FidelityReloadAmount createFromParcel(Parcel source) {
			FidelityReloadAmountImpl impl = new FidelityReloadAmountImpl();
			impl.id = (Long)source.readValue(Long.class.getClassLoader());
			impl.idFidelityAccount = (Long)source.readValue(Long.class.getClassLoader());
			impl.idFidelitySalesPoint = (Long)source.readValue(Long.class.getClassLoader());
			impl.idFidelityCircuit = (Long)source.readValue(Long.class.getClassLoader());
			impl.fidelityCircuit = (FidelityCircuit)source.readValue(FidelityCircuit.class.getClassLoader());
			impl.live = (Boolean)source.readValue(Boolean.class.getClassLoader());
			// Date and BigDecimal are not among the types Parcel handles natively, so writeValue
			// stores them as Serializable objects and readValue deserializes them here.
			impl.lastUpdate = (Date)source.readValue(Date.class.getClassLoader());
			impl.price = (BigDecimal)source.readValue(BigDecimal.class.getClassLoader());
			impl.amount = (BigDecimal)source.readValue(BigDecimal.class.getClassLoader());
			impl.idDepartment = (String)source.readValue(String.class.getClassLoader());
			impl.department = (Department)source.readValue(Department.class.getClassLoader());
			return impl;
		}

		public FidelityReloadAmount[] newArray(int size) {
			return new FidelityReloadAmount[size];
		}
	};
	/**
	 * Fields are grouped by type here, but only writeToParcel and createFromParcel set the parcel
	 * order.
	 */
	public BigDecimal price;
	public BigDecimal amount;
	/**
	 * fidelityCircuit and idFidelityCircuit, like department and idDepartment, are set
	 * independently. Nothing in this class keeps an object and its id in agreement.
	 */
	public FidelityCircuit fidelityCircuit;
	public Boolean live;
	public Date lastUpdate;
	public Department department;
	public Long id;
	public Long idFidelityAccount;
	public Long idFidelitySalesPoint;
	public Long idFidelityCircuit;
	public String idDepartment;

	public FidelityReloadAmountImpl() {}

	public FidelityReloadAmountImpl(int unused) {}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// writeValue records each value's type before the value, so null fields are written as
		// null and restored as null.
		dest.writeValue(this.id);
		dest.writeValue(this.idFidelityAccount);
		dest.writeValue(this.idFidelitySalesPoint);
		dest.writeValue(this.idFidelityCircuit);
		dest.writeValue(this.fidelityCircuit);
		dest.writeValue(this.live);
		dest.writeValue(this.lastUpdate);
		dest.writeValue(this.price);
		dest.writeValue(this.amount);
		dest.writeValue(this.idDepartment);
		dest.writeValue(this.department);
	}

	/**
	 * The getter and setter for amount both declare precision = 5, as price does. Changing the
	 * attribute on one side only would make the two annotations disagree.
	 */
	@JSONElement(name = "amount", precision = 5, type = BigDecimal.class)
	public BigDecimal getAmount() {
		return this.amount;
	}

	/**
	 * The property is typed as the items-package Department interface, while the annotation names
	 * DepartmentImpl as its concrete class.
	 */
	@JSONElement(name = "department", type = DepartmentImpl.class)
	public Department getDepartment() {
		return this.department;
	}

	@JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
	public FidelityCircuit getFidelityCircuit() {
		return this.fidelityCircuit;
	}

	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return this.id;
	}

	@JSONElement(name = "idDepartment", type = String.class)
	public String getIdDepartment() {
		return this.idDepartment;
	}

	@JSONElement(name = "idFidelityAccount", type = Long.class)
	public Long getIdFidelityAccount() {
		return this.idFidelityAccount;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long.class)
	public Long getIdFidelityCircuit() {
		return this.idFidelityCircuit;
	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long.class)
	public Long getIdFidelitySalesPoint() {
		return this.idFidelitySalesPoint;
	}

	/**
	 * lastUpdate is annotated with DateType.TIMESTAMP on both the getter and the setter, which
	 * selects the date form the serialization framework uses in JSON.
	 */
	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
	public Date getLastUpdate() {
		return this.lastUpdate;
	}

	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return this.live;
	}

	@JSONElement(name = "price", precision = 5, type = BigDecimal.class)
	public BigDecimal getPrice() {
		return this.price;
	}

	/**
	 * Setters return this, so a record can be filled in one chained expression, for example new
	 * FidelityReloadAmountImpl().setId(1L).setPrice(p).
	 */
	@JSONElement(name = "amount", precision = 5, type = BigDecimal.class)
	public FidelityReloadAmount setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@JSONElement(name = "department", type = DepartmentImpl.class)
	public FidelityReloadAmount setDepartment(Department department) {
		this.department = department;
		return this;
	}

	@JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
	public FidelityReloadAmount setFidelityCircuit(FidelityCircuit fidelityCircuit) {
		this.fidelityCircuit = fidelityCircuit;
		return this;
	}

	@JSONElement(name = "id", type = Long.class)
	public FidelityReloadAmount setId(Long id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idDepartment", type = String.class)
	public FidelityReloadAmount setIdDepartment(String idDepartment) {
		this.idDepartment = idDepartment;
		return this;
	}

	@JSONElement(name = "idFidelityAccount", type = Long.class)
	public FidelityReloadAmount setIdFidelityAccount(Long idFidelityAccount) {
		this.idFidelityAccount = idFidelityAccount;
		return this;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long.class)
	public FidelityReloadAmount setIdFidelityCircuit(Long idFidelityCircuit) {
		this.idFidelityCircuit = idFidelityCircuit;
		return this;
	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long.class)
	public FidelityReloadAmount setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}

	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastUpdate", type = Date.class)
	public FidelityReloadAmount setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
		return this;
	}

	@JSONElement(name = "live", type = Boolean.class)
	public FidelityReloadAmount setLive(Boolean live) {
		this.live = live;
		return this;
	}

	@JSONElement(name = "price", precision = 5, type = BigDecimal.class)
	public FidelityReloadAmount setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}
}
