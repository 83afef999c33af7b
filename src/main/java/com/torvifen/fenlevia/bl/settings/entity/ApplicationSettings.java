/*
 * An interface for twelve options kept on the device: payment, authentication, the number of item
 * grid columns, printing, scale barcodes, workshift details and a reconciliation sales account.
 * All values are boxed, so each can be null. Every setter returns an ApplicationSettings, so calls
 * can be chained.
 */
package com.torvifen.fenlevia.bl.settings.entity;

/**
 * Settings of the app kept on the device (file application_settings); AppConfigManager fills a default for each field that the file lacks.
 */
public interface ApplicationSettings {
	Boolean getForcePayment();
	ApplicationSettings setForcePayment(Boolean forcePayment);
	Boolean getAuthentication();
	ApplicationSettings setAuthentication(Boolean authentication);
	Integer getItemColumnNumber();
	ApplicationSettings setItemColumnNumber(Integer itemColumnNumber);
	Boolean getLabelIcon();
	ApplicationSettings setLabelIcon(Boolean labelIcon);
	Boolean getWarehouseIndication();
	ApplicationSettings setWarehouseIndication(Boolean warehouseIndication);
	Boolean getAutomaticPrint();
	ApplicationSettings setAutomaticPrint(Boolean automaticPrint);
	String getReconciliationSalesAccount();
	ApplicationSettings setReconciliationSalesAccount(String reconciliationSalesAccount);
	/**
	 * Kept as a free string rather than an enum, so no set of allowed modes is enforced here.
	 */
	String getScaleBarcodeMode();
	ApplicationSettings setScaleBarcodeMode(String scaleBarcodeMode);
	Boolean getPrintZeroPrice();
	ApplicationSettings setPrintZeroPrice(Boolean printZeroPrice);
	Boolean getResetResearch();
	ApplicationSettings setResetResearch(Boolean resetResearch);
	Boolean getPrintWorkshiftDetails();
	ApplicationSettings setPrintWorkshiftDetails(Boolean printWorkshiftDetails);
	Boolean getEnableWorkshiftDetails();
	ApplicationSettings setEnableWorkshiftDetails(Boolean enableWorkshiftDetails);
}
