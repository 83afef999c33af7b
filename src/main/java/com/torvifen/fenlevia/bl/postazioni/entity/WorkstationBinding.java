/*
 * Declares a binding from a workstation to a category or an item, each kept as both an id and a
 * loaded object. Setters return the binding for chaining.
 */
package com.torvifen.fenlevia.bl.postazioni.entity;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Binds a category or an item to a workstation; bindingType holds a BindingType name.
 */
public interface WorkstationBinding extends SynchronizedEntity {
	String getIdWorkstation();
	WorkstationBinding setIdWorkstation(String idWorkstation);
	Workstation getWorkstation();
	WorkstationBinding setWorkstation(Workstation workstation);
	String getIdCategory();
	WorkstationBinding setIdCategory(String idCategory);
	Category getCategory();
	WorkstationBinding setCategory(Category category);
	String getIdItem();
	WorkstationBinding setIdItem(String idItem);
	Item getItem();
	WorkstationBinding setItem(Item item);
	/**
	 * Held as a String rather than the enum, so values outside BindingType are not rejected at
	 * this level.
	 */
	String getBindingType();
	WorkstationBinding setBindingType(String bindingType);
}
