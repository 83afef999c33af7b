/*
 * Declares five print-layout settings as getter and setter pairs; each setter returns the
 * interface so calls chain, and the values are boxed types that can be null.
 */
package com.torvifen.fenlevia.bl.tallon.entity;

/**
 * Order ticket print layout of the first app version, read once by ConfigLoader.
 */
public interface OrderTicketConfigurationV1 {
	Integer getUpperSpace();
	OrderTicketConfigurationV1 setUpperSpace(Integer upperSpace);
	Boolean getItemUpperCase();
	OrderTicketConfigurationV1 setItemUpperCase(Boolean itemUpperCase);
	Boolean getItemOptionUpperCase();
	OrderTicketConfigurationV1 setItemOptionUpperCase(Boolean itemOptionUpperCase);
	Boolean getItemOptionStyleBold();
	OrderTicketConfigurationV1 setItemOptionStyleBold(Boolean itemOptionStyleBold);
	Boolean getItemOptionDimensionDouble();
	OrderTicketConfigurationV1 setItemOptionDimensionDouble(Boolean itemOptionDimensionDouble);
}
