/*
 * Contract for a synchronized image record of an item, holding the image URL, a position and the
 * Item beside its id; setters return an ItemImage for chaining.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of ItemImageImpl, as its callers use it.
 */
public interface ItemImage extends SynchronizedEntity {
    String getIdItem();
    String getImageUrl();
    Item getItem();
    Integer getPosition();
    ItemImage setIdItem(String idItem);
    ItemImage setImageUrl(String imageUrl);
    ItemImage setItem(Item item);
    ItemImage setPosition(Integer position);
}
