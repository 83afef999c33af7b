/*
 * Declares the ticket settings as chainable getter and setter pairs: four Boolean switches, two
 * Integer values (maxNumber and nextNumber), a String prefix and a FenteMexTallonPolicy. Every
 * type is boxed or an object, so an unset value is null rather than false or 0.
 */
package com.torvifen.fenlevia.bl.tallon.entity;

import com.torvifen.fenlevia.bl.util.entity.FenteMexTallonPolicy;

/**
 * Order ticket (tallon) settings of the first app version, read once by ConfigLoader.
 */
public interface TallonConfigurationV1 {
	Boolean getTallonWithReceipt();
	TallonConfigurationV1 setTallonWithReceipt(Boolean tallonWithReceipt);
	Boolean getTallonWithBill();
	TallonConfigurationV1 setTallonWithBill(Boolean tallonWithBill);
	Boolean getTallonForEachCategory();
	TallonConfigurationV1 setTallonForEachCategory(Boolean tallonForEachCategory);
	Boolean getTallonPrintDirect();
	TallonConfigurationV1 setTallonPrintDirect(Boolean tallonPrintDirect);
	Integer getMaxNumber();
	TallonConfigurationV1 setMaxNumber(Integer maxNumber);
	Integer getNextNumber();
	TallonConfigurationV1 setNextNumber(Integer nextNumber);
	String getPrefix();
	TallonConfigurationV1 setPrefix(String prefix);
	/**
	 * The policy is given as an interface; the implementation names the concrete class the JSON
	 * reader builds for it.
	 */
	FenteMexTallonPolicy getFenteMexTallonPolicy();
	TallonConfigurationV1 setFenteMexTallonPolicy(FenteMexTallonPolicy fenteMexTallonPolicy);
}
