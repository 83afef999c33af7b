/*
 * Plain holder with public fields and no methods; code that reads it has to check each field for
 * null before using it.
 */
package com.torvifen.fenlevia.bl.locale.entity.impl;

/**
 * Filter of optional criteria in which a null field means the criterion is not set: the ids to
 * find (or, when negated, to skip), ids to leave out, locales, and the live flag.
 */
public class LocalizedStringFilterImpl {
	public String[] ids;
	public String[] excludedIds;
	public Boolean negated;
	public String[] locales;
	public Boolean live;
}
