/*
 * A plain mutable holder behind ApplicationSettings, with one public boxed field per option and a
 * getter and setter for each. Every accessor pair carries the same JSONElement key and type, and
 * the keys match the field names, so the JSON form uses those names. A new instance has every
 * field null, and nothing here checks ranges or fills in values. The setters return this, so a
 * caller can write new ApplicationSettingsImpl().setAuthentication(true).setItemColumnNumber(3) in
 * one expression.
 */
package com.torvifen.fenlevia.bl.settings.entity.impl;

import com.torvifen.fenlevia.bl.settings.entity.ApplicationSettings;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The kiosk's application settings, stored as JSON in the application_settings file; a null field takes its default in AppConfigManager.
 */
public class ApplicationSettingsImpl implements ApplicationSettings {
	/**
	 * Public fields can be set directly, skipping the setters; they hold the same values the
	 * accessors read and write.
	 */
	public Boolean forcePayment;
	public Boolean authentication;
	public Integer itemColumnNumber;
	public Boolean labelIcon;
	public Boolean warehouseIndication;
	public Boolean automaticPrint;
	public String reconciliationSalesAccount;
	public String scaleBarcodeMode;
	public Boolean printZeroPrice;
	public Boolean resetResearch;
	public Boolean printWorkshiftDetails;
	public Boolean enableWorkshiftDetails;

	/**
	 * Leaves all twelve fields null, so an object built here has no value for any option until one
	 * is set.
	 */
	public ApplicationSettingsImpl() {
	}

	@Override
	@JSONElement(name = "forcePayment", type = Boolean.class)
	public Boolean getForcePayment() {
		return forcePayment;
	}

	@Override
	@JSONElement(name = "forcePayment", type = Boolean.class)
	public ApplicationSettings setForcePayment(Boolean forcePayment) {
		this.forcePayment = forcePayment;
		return this;
	}

	@Override
	@JSONElement(name = "authentication", type = Boolean.class)
	public Boolean getAuthentication() {
		return authentication;
	}

	@Override
	@JSONElement(name = "authentication", type = Boolean.class)
	public ApplicationSettings setAuthentication(Boolean authentication) {
		this.authentication = authentication;
		return this;
	}

	/**
	 * Any Integer is accepted, including zero, a negative value or null. A caller that lays out a
	 * grid from it must check the range itself.
	 */
	@Override
	@JSONElement(name = "itemColumnNumber", type = Integer.class)
	public Integer getItemColumnNumber() {
		return itemColumnNumber;
	}

	/**
	 * The key and type repeat the getter's, so a rename has to touch both annotations to keep the
	 * pair in agreement.
	 */
	@Override
	@JSONElement(name = "itemColumnNumber", type = Integer.class)
	public ApplicationSettings setItemColumnNumber(Integer itemColumnNumber) {
		this.itemColumnNumber = itemColumnNumber;
		return this;
	}

	@Override
	@JSONElement(name = "labelIcon", type = Boolean.class)
	public Boolean getLabelIcon() {
		return labelIcon;
	}

	@Override
	@JSONElement(name = "labelIcon", type = Boolean.class)
	public ApplicationSettings setLabelIcon(Boolean labelIcon) {
		this.labelIcon = labelIcon;
		return this;
	}

	@Override
	@JSONElement(name = "warehouseIndication", type = Boolean.class)
	public Boolean getWarehouseIndication() {
		return warehouseIndication;
	}

	@Override
	@JSONElement(name = "warehouseIndication", type = Boolean.class)
	public ApplicationSettings setWarehouseIndication(Boolean warehouseIndication) {
		this.warehouseIndication = warehouseIndication;
		return this;
	}

	@Override
	@JSONElement(name = "automaticPrint", type = Boolean.class)
	public Boolean getAutomaticPrint() {
		return automaticPrint;
	}

	@Override
	@JSONElement(name = "automaticPrint", type = Boolean.class)
	public ApplicationSettings setAutomaticPrint(Boolean automaticPrint) {
		this.automaticPrint = automaticPrint;
		return this;
	}

	/**
	 * Stored as a free string; the account format is not checked here.
	 */
	@Override
	@JSONElement(name = "reconciliationSalesAccount", type = String.class)
	public String getReconciliationSalesAccount() {
		return reconciliationSalesAccount;
	}

	@Override
	@JSONElement(name = "reconciliationSalesAccount", type = String.class)
	public ApplicationSettings setReconciliationSalesAccount(String reconciliationSalesAccount) {
		this.reconciliationSalesAccount = reconciliationSalesAccount;
		return this;
	}

	/**
	 * Also a free string rather than an enum, so any mode name is kept as given.
	 */
	@Override
	@JSONElement(name = "scaleBarcodeMode", type = String.class)
	public String getScaleBarcodeMode() {
		return scaleBarcodeMode;
	}

	@Override
	@JSONElement(name = "scaleBarcodeMode", type = String.class)
	public ApplicationSettings setScaleBarcodeMode(String scaleBarcodeMode) {
		this.scaleBarcodeMode = scaleBarcodeMode;
		return this;
	}

	@Override
	@JSONElement(name = "printZeroPrice", type = Boolean.class)
	public Boolean getPrintZeroPrice() {
		return printZeroPrice;
	}

	@Override
	@JSONElement(name = "printZeroPrice", type = Boolean.class)
	public ApplicationSettings setPrintZeroPrice(Boolean printZeroPrice) {
		this.printZeroPrice = printZeroPrice;
		return this;
	}

	/**
	 * Returned as stored, like every other Boolean in this class, with no default applied when it
	 * is null.
	 */
	@Override
	@JSONElement(name = "resetResearch", type = Boolean.class)
	public Boolean getResetResearch() {
		return resetResearch;
	}

	@Override
	@JSONElement(name = "resetResearch", type = Boolean.class)
	public ApplicationSettings setResetResearch(Boolean resetResearch) {
		this.resetResearch = resetResearch;
		return this;
	}

	/**
	 * Printing and enabling workshift details are separate flags, so details can be enabled but
	 * not printed, or the other way round.
	 */
	@Override
	@JSONElement(name = "printWorkshiftDetails", type = Boolean.class)
	public Boolean getPrintWorkshiftDetails() {
		return printWorkshiftDetails;
	}

	@Override
	@JSONElement(name = "printWorkshiftDetails", type = Boolean.class)
	public ApplicationSettings setPrintWorkshiftDetails(Boolean printWorkshiftDetails) {
		this.printWorkshiftDetails = printWorkshiftDetails;
		return this;
	}

	@Override
	@JSONElement(name = "enableWorkshiftDetails", type = Boolean.class)
	public Boolean getEnableWorkshiftDetails() {
		return enableWorkshiftDetails;
	}

	@Override
	@JSONElement(name = "enableWorkshiftDetails", type = Boolean.class)
	public ApplicationSettings setEnableWorkshiftDetails(Boolean enableWorkshiftDetails) {
		this.enableWorkshiftDetails = enableWorkshiftDetails;
		return this;
	}
}
