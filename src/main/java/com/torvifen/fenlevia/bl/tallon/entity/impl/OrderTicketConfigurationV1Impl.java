/*
 * Implements the first-version print layout as a plain bean; its annotated accessors tell the JSON
 * reader which key fills which field. Each getter and its setter share one JSONElement name and
 * type, so renaming a key means changing both. It has no Parcel support and no defaults. Setters
 * store whatever they are given and return this for chaining.
 */
package com.torvifen.fenlevia.bl.tallon.entity.impl;

import com.torvifen.fenlevia.bl.tallon.entity.OrderTicketConfigurationV1;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Order ticket print layout as the first app version stored it in the "order_ticket_config" file; a value missing from the file stays null.
 */
public class OrderTicketConfigurationV1Impl implements OrderTicketConfigurationV1 {
	/**
	 * The only Integer setting; the other four are Boolean flags, and a caller must tell null
	 * apart from 0 or false.
	 */
	private Integer mUpperSpace;
	private Boolean mItemUpperCase;
	private Boolean mItemOptionUpperCase;
	private Boolean mItemOptionStyleBold;
	private Boolean mItemOptionDimensionDouble;

	/**
	 * Only constructor; every setting stays null until a setter runs.
	 */
	public OrderTicketConfigurationV1Impl() {
		super();
	}

	/**
	 * The type given here must match the field's Integer type on both accessors.
	 */
	@JSONElement( name = "upperSpace", type = Integer.class )
	@Override
	public Integer getUpperSpace() {
		return mUpperSpace;
	}

	@JSONElement( name = "upperSpace", type = Integer.class )
	@Override
	public OrderTicketConfigurationV1 setUpperSpace(Integer upperSpace) {
		mUpperSpace = upperSpace;
		return this;
	}

	@JSONElement( name = "itemUpperCase", type = Boolean.class )
	@Override
	public Boolean getItemUpperCase() {
		return mItemUpperCase;
	}

	@JSONElement( name = "itemUpperCase", type = Boolean.class )
	@Override
	public OrderTicketConfigurationV1 setItemUpperCase(Boolean itemUpperCase) {
		mItemUpperCase = itemUpperCase;
		return this;
	}

	@JSONElement( name = "itemOptionUpperCase", type = Boolean.class )
	@Override
	public Boolean getItemOptionUpperCase() {
		return mItemOptionUpperCase;
	}

	@JSONElement( name = "itemOptionUpperCase", type = Boolean.class )
	@Override
	public OrderTicketConfigurationV1 setItemOptionUpperCase(Boolean itemOptionUpperCase) {
		mItemOptionUpperCase = itemOptionUpperCase;
		return this;
	}

	@JSONElement( name = "itemOptionStyleBold", type = Boolean.class )
	@Override
	public Boolean getItemOptionStyleBold() {
		return mItemOptionStyleBold;
	}

	@JSONElement( name = "itemOptionStyleBold", type = Boolean.class )
	@Override
	public OrderTicketConfigurationV1 setItemOptionStyleBold(Boolean itemOptionStyleBold) {
		mItemOptionStyleBold = itemOptionStyleBold;
		return this;
	}

	/**
	 * Last pair; a new setting needs a field plus a getter and setter with matching JSONElement
	 * name and type, and a matching interface method.
	 */
	@JSONElement( name = "itemOptionDimensionDouble", type = Boolean.class )
	@Override
	public Boolean getItemOptionDimensionDouble() {
		return mItemOptionDimensionDouble;
	}

	@JSONElement( name = "itemOptionDimensionDouble", type = Boolean.class )
	@Override
	public OrderTicketConfigurationV1 setItemOptionDimensionDouble(Boolean itemOptionDimensionDouble) {
		mItemOptionDimensionDouble = itemOptionDimensionDouble;
		return this;
	}
}
