/*
 * Converts DAOItemTag records into ItemTagImpl entities, attaching stub Item and Tag objects that
 * hold only their ids.
 */
package app.itemmapping;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTag;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTagFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemTagImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import retriever.ItemTagRetriever;

public final class ItemTagConverter {


  public ItemTagRetriever repository;

  public ItemTagFilter filter;

  /**
   * Preserves input order; elements must be DAOItemTag, and a null id gives a null stub rather
   * than an empty one.
   */
  public static ArrayList toItemTags(final Collection results) {
    final ArrayList ret = new ArrayList(results.size());
    Iterator it = results.iterator();
    while (it.hasNext()) {
      DAOItemTag rv = (DAOItemTag) it.next();
      // Each setter returns the entity, so the chain builds one object; the final cast restores
      // the ItemTag type.
      ItemTag dst = (ItemTag) (new ItemTagImpl()).setIdItem(rv.getIdItem())
        .setIdTag(rv.getIdTag())
        .setItem(rv.getIdItem() != null ? (Item) new ItemImpl().setId(rv.getIdItem()) : null)
        .setTag(rv.getIdTag() != null ? (Tag) new TagImpl().setId(rv.getIdTag()) : null)
        .setClock(rv.getClock())
        .setLastUpdate(rv.getLastUpdate())
        .setLive(rv.getLive())
        .setId(rv.getId());
      ret.add(dst);
    }
    return ret;
  }

}
