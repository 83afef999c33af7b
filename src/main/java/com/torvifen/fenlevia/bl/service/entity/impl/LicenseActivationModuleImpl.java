/*
 * Links one module to one activation with a cost. Annotated getter and setter pairs expose the
 * fields to the daltelin JSON serializer, and writeToParcel and CREATOR write and read the same
 * four fields through an Android Parcel in one shared order.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.LicenseActivationModule;
import com.torvifen.fenlevia.bl.service.entity.Module;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class LicenseActivationModuleImpl implements LicenseActivationModule {

	/**
	 * These are plain ids; the nested module object travels separately in its own field.
	 */
	public Long idModule;
	public Long idActivation;
	public BigDecimal cost;
	public Module module;

	@JSONElement(name = "cost", type = BigDecimal.class)
	public BigDecimal getCost() {
		return cost;
	}

	@JSONElement(name = "idActivation", type = Long.class)
	public Long getIdActivation() {
		return idActivation;
	}

	@JSONElement(name = "idModule", type = Long.class)
	public Long getIdModule() {
		return idModule;
	}

	/**
	 * Deserialized as ModuleImpl, although the field is typed by the Module interface.
	 */
	@Override
	@JSONElement(name = "module", type = ModuleImpl.class)
	public Module getModule() {
		return module;
	}

	@JSONElement(name = "cost", type = BigDecimal.class)
	public LicenseActivationModule setCost(final BigDecimal cost) {
		this.cost = cost;
		return this;
	}

	@JSONElement(name = "idActivation", type = Long.class)
	public LicenseActivationModule setIdActivation(final Long idActivation) {
		this.idActivation = idActivation;
		return this;
	}

	@JSONElement(name = "idModule", type = Long.class)
	public LicenseActivationModule setIdModule(final Long idModule) {
		this.idModule = idModule;
		return this;
	}

	@JSONElement(name = "module", type = ModuleImpl.class)
	public LicenseActivationModule setModule(final Module module) {
		this.module = module;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(this.idModule);
		out.writeValue(this.idActivation);
		out.writeValue(this.cost);
		out.writeValue(this.module);
	}

	/**
	 * Parcelling part
	 */
	public static final Parcelable.Creator<LicenseActivationModule> CREATOR
			= new Parcelable.Creator<LicenseActivationModule>() {
		@Override
		public LicenseActivationModule createFromParcel(Parcel in) {
			LicenseActivationModuleImpl lam = new LicenseActivationModuleImpl();

			lam.idModule = (Long)in.readValue(Long.class.getClassLoader());
			lam.idActivation = (Long)in.readValue(Long.class.getClassLoader());
			lam.cost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			// The Module loader lets readValue resolve the class name written for the module.
			lam.module = (Module)in.readValue(Module.class.getClassLoader());
			return lam;
		}

		public LicenseActivationModule[] newArray(int size) {
			return new LicenseActivationModule[size];
		}
	};
}
