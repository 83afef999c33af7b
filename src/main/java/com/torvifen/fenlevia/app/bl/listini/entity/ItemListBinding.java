/*
 * Links an item list to an item or a category by id, beside the loaded ItemList and
 * ItemListSalesPoint objects. Each setter returns the binding so calls chain.
 */
package com.torvifen.fenlevia.app.bl.listini.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Item list binding as the rest of the program sees it; ItemListBindingImpl holds the data.
 */
public interface ItemListBinding extends SynchronizedEntity {
	String getIdItemList();
	ItemListBinding setIdItemList(String idItemList);
	String getIdItem();
	ItemListBinding setIdItem(String idItem);
	String getIdCategory();
	ItemListBinding setIdCategory(String idCategory);
	/**
	 * Object form of the list that idItemList names; each has its own setter.
	 */
	ItemList getItemList();
	ItemListBinding setItemList(ItemList itemList);
	ItemListSalesPoint getItemListSalesPoint();
	ItemListBinding setItemListSalesPoint(ItemListSalesPoint itemListSalesPoint);
}
