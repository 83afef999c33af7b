/*
 * Keeps the single FenteMexTallonPolicyOption of the interface in one field, which the getter and
 * setter expose. Both accessors carry JSONElement annotations with the same name and type. The
 * setter returns this, so building and setting can chain.
 */
package com.torvifen.fenlevia.bl.util.entity.impl;

import com.torvifen.fenlevia.bl.util.entity.FenteMexTallonPolicy;
import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption;

import org.daltelin.framework.serialization.JSONElement;

/**
 * When the order tickets of a fente mex are printed.
 */
public class FenteMexTallonPolicyImpl implements FenteMexTallonPolicy {
	/**
	 * Null from the no-argument constructor until the setter is called.
	 */
	private FenteMexTallonPolicyOption mFenteMexTallonPolicyOption;

	public FenteMexTallonPolicyImpl() {
		super();
	}

	@JSONElement( name = "fenteMexTallonPolicyOption", type = FenteMexTallonPolicyOption.class )
	@Override
	public FenteMexTallonPolicyOption getFenteMexTallonPolicyOption() {
		return mFenteMexTallonPolicyOption;
	}

	/**
	 * Must keep the same name and type as the getter's annotation; changing only one leaves the
	 * pair describing two different elements.
	 */
	@JSONElement( name = "fenteMexTallonPolicyOption", type = FenteMexTallonPolicyOption.class )
	@Override
	public FenteMexTallonPolicy setFenteMexTallonPolicyOption(FenteMexTallonPolicyOption fenteMexTallonPolicyOption) {
		mFenteMexTallonPolicyOption = fenteMexTallonPolicyOption;
		return this;
	}
}
