/*
 * Extends the shared document settings with bill-specific switches for printing company and
 * operator info, closing the bill, changing the price and traceable payments. Each switch is a
 * Boolean wrapper, so it may also be null, and each setter returns BillDocumentSettings for
 * chaining.
 */
package com.torvifen.fenlevia.bl.documents.entity;

/**
 * Bill document settings as the rest of the program sees it; BillDocumentSettingsImpl holds the data.
 */
public interface BillDocumentSettings extends DocumentSettings {
	Boolean getPrintCompanyInfo();
	BillDocumentSettings setPrintCompanyInfo(Boolean printCompanyInfo);
	Boolean getPrintOperatorInfo();
	BillDocumentSettings setPrintOperatorInfo(Boolean printOperatorInfo);
	Boolean getEnableCloseBill();
	BillDocumentSettings setEnableCloseBill(Boolean enableCloseBill);
	Boolean getChangePrice();
	BillDocumentSettings setChangePrice(Boolean changePrice);
	Boolean getIsTraceablePaymentsEnabledInBill();
	BillDocumentSettings setIsTraceablePaymentsEnabledInBill(Boolean isTraceablePaymentsEnabledInBill);
}
