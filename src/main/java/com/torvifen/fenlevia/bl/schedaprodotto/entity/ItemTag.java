/*
 * Contract for a synchronized item-tag link that keeps each side both as an id and as an object;
 * setters return an ItemTag for chaining.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of ItemTagImpl, as its callers use it.
 */
public interface ItemTag extends SynchronizedEntity {
    String getIdItem();
    String getIdTag();
    Item getItem();
    Tag getTag();
    ItemTag setIdItem(String idItem);
    ItemTag setIdTag(String idTag);
    ItemTag setItem(Item item);
    ItemTag setTag(Tag tag);
}
