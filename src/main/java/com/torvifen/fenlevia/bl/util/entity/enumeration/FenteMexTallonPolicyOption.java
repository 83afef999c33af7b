/*
 * Two-valued choice, ALWAYS or ASK, read and set through FenteMexTallonPolicy.
 */
package com.torvifen.fenlevia.bl.util.entity.enumeration;

/**
 * Whether the order tickets of a fente mex are printed every time or only when the operator asks
 * for them.
 */
public enum FenteMexTallonPolicyOption {
	ALWAYS,
	ASK
}
