/*
 * Holds one FenteMexTallonPolicyOption. The setter returns a FenteMexTallonPolicy, so a caller can
 * set the option and keep using the result in the same expression.
 */
package com.torvifen.fenlevia.bl.util.entity;

import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption;

/**
 * When the order tickets of a fente mex are printed.
 */
public interface FenteMexTallonPolicy {
	FenteMexTallonPolicyOption getFenteMexTallonPolicyOption();
	FenteMexTallonPolicy setFenteMexTallonPolicyOption(FenteMexTallonPolicyOption fenteMexTallonPolicyOption);
}
