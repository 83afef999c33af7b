/*
 * Implements the first-version ticket settings as a bean filled through annotated accessors: each
 * getter and setter pair names one JSON key and the class to build for it. Scalars map directly to
 * Boolean, Integer or String. fenteMexTallonPolicy is declared with the concrete
 * FenteMexTallonPolicyImpl, so the reader has a class it can create for that nested object, since
 * an interface cannot be instantiated. No code here ties the fields together or validates them.
 */
package com.torvifen.fenlevia.bl.tallon.entity.impl;

import com.torvifen.fenlevia.bl.tallon.entity.TallonConfigurationV1;
import com.torvifen.fenlevia.bl.util.entity.FenteMexTallonPolicy;
import com.torvifen.fenlevia.bl.util.entity.impl.FenteMexTallonPolicyImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Order ticket (tallon) settings as the first app version stored them in the "tallong_config" file; a value missing from the file stays null.
 */
public class TallonConfigurationV1Impl implements TallonConfigurationV1 {
	/**
	 * Boxed flags: a value absent from the file reads as null, which callers must tell apart from
	 * false.
	 */
	private Boolean mTallonWithReceipt;
	private Boolean mTallonWithBill;
	private Boolean mTallonForEachCategory;
	private Boolean mTallonPrintDirect;
	/**
	 * No code here compares mNextNumber with mMaxNumber; each setter stores its value as given.
	 */
	private Integer mMaxNumber;
	private Integer mNextNumber;
	private String mPrefix;
	private FenteMexTallonPolicy mFenteMexTallonPolicy;

	/**
	 * Only constructor; every field stays null until a setter runs.
	 */
	public TallonConfigurationV1Impl() {
		super();
	}

	@JSONElement( name = "tallonWithReceipt", type = Boolean.class )
	@Override
	public Boolean getTallonWithReceipt() {
		return mTallonWithReceipt;
	}

	@JSONElement( name = "tallonWithReceipt", type = Boolean.class )
	@Override
	public TallonConfigurationV1 setTallonWithReceipt(Boolean tallonWithReceipt) {
		mTallonWithReceipt = tallonWithReceipt;
		return this;
	}

	@JSONElement( name = "tallonWithBill", type = Boolean.class )
	@Override
	public Boolean getTallonWithBill() {
		return mTallonWithBill;
	}

	@JSONElement( name = "tallonWithBill", type = Boolean.class )
	@Override
	public TallonConfigurationV1 setTallonWithBill(Boolean tallonWithBill) {
		mTallonWithBill = tallonWithBill;
		return this;
	}

	@JSONElement( name = "tallonForEachCategory", type = Boolean.class )
	@Override
	public Boolean getTallonForEachCategory() {
		return mTallonForEachCategory;
	}

	@JSONElement( name = "tallonForEachCategory", type = Boolean.class )
	@Override
	public TallonConfigurationV1 setTallonForEachCategory(Boolean tallonForEachCategory) {
		mTallonForEachCategory = tallonForEachCategory;
		return this;
	}

	@JSONElement( name = "tallonPrintDirect", type = Boolean.class )
	@Override
	public Boolean getTallonPrintDirect() {
		return mTallonPrintDirect;
	}

	@JSONElement( name = "tallonPrintDirect", type = Boolean.class )
	@Override
	public TallonConfigurationV1 setTallonPrintDirect(Boolean tallonPrintDirect) {
		mTallonPrintDirect = tallonPrintDirect;
		return this;
	}

	/**
	 * maxNumber and nextNumber use the same Integer type on both accessors; changing one type
	 * alone would give the key two types.
	 */
	@JSONElement( name = "maxNumber", type = Integer.class )
	@Override
	public Integer getMaxNumber() {
		return mMaxNumber;
	}

	@JSONElement( name = "maxNumber", type = Integer.class )
	@Override
	public TallonConfigurationV1 setMaxNumber(Integer maxNumber) {
		mMaxNumber = maxNumber;
		return this;
	}

	@JSONElement( name = "nextNumber", type = Integer.class )
	@Override
	public Integer getNextNumber() {
		return mNextNumber;
	}

	/**
	 * Stores without a range check: setNextNumber(12) keeps 12 even when maxNumber is 10.
	 */
	@JSONElement( name = "nextNumber", type = Integer.class )
	@Override
	public TallonConfigurationV1 setNextNumber(Integer nextNumber) {
		mNextNumber = nextNumber;
		return this;
	}

	@JSONElement( name = "prefix", type = String.class )
	@Override
	public String getPrefix() {
		return mPrefix;
	}

	@JSONElement( name = "prefix", type = String.class )
	@Override
	public TallonConfigurationV1 setPrefix(String prefix) {
		mPrefix = prefix;
		return this;
	}

	/**
	 * Names FenteMexTallonPolicyImpl, not the interface, as the type the JSON reader builds for
	 * this key.
	 */
	@JSONElement( name = "fenteMexTallonPolicy", type = FenteMexTallonPolicyImpl.class )
	@Override
	public FenteMexTallonPolicy getFenteMexTallonPolicy() {
		return mFenteMexTallonPolicy;
	}

	/**
	 * Accepts any FenteMexTallonPolicy implementation, while reading from JSON only ever produces
	 * a FenteMexTallonPolicyImpl.
	 */
	@JSONElement( name = "fenteMexTallonPolicy", type = FenteMexTallonPolicyImpl.class )
	@Override
	public TallonConfigurationV1 setFenteMexTallonPolicy(FenteMexTallonPolicy fenteMexTallonPolicy) {
		mFenteMexTallonPolicy = fenteMexTallonPolicy;
		return this;
	}
}
