/*
 * Contract for a synchronized link from one item to another, holding a connection type, a
 * position, and the owning Item object alongside its id; each setter returns an ItemConnection, so
 * calls can be chained.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of ItemConnectionImpl, as its callers use it.
 */
public interface ItemConnection extends SynchronizedEntity {
    String getConnectionType();
    String getIdConnectedItem();
    String getIdItem();
    Item getItem();
    Integer getPosition();
    ItemConnection setConnectionType(String connectionType);
    ItemConnection setIdConnectedItem(String idConnectedItem);
    ItemConnection setIdItem(String idItem);
    ItemConnection setItem(Item item);
    ItemConnection setPosition(Integer position);
}
