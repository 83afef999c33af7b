/*
 * Answers item image searches by merging the caller's filter with stored defaults, copying it into
 * an ImageQuery and translating the requested fields and sort keys into the repository's names.
 * The repository result is converted record by record into ItemImageImpl entities and returned
 * with its total count unchanged. DataAccessException from the repository is rethrown wrapped in
 * ServiceException.
 */
package app.itemmapping;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImageFilter;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.ItemImageImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemImage;

import app.dao.sqlite.ImageDao;

import dataaccess.DataAccessException;

import repository.ImageRepository;

import queries.ImageQuery;

import item.image.provider.ItemImageProvider;

import paging.PagedResult;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import paging.PagedResult;

import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ItemImageSearch implements ItemImageProvider {


  /**
   * Source of image records; the constructor assigns it an ImageDao.
   */
  public final ImageRepository repository;
  /**
   * Default filter values; may be null, in which case no defaults are applied.
   */
  public final ItemImageFilter filter;

  
  public ItemImageSearch(final ImageDao daor, final ItemImageFilter defaults) {
    this.repository = daor;
    this.filter = defaults;
  }

  /**
   * Keeps input order; every element must be a DAOItemImage or a ClassCastException is thrown, and
   * a null collection fails on size().
   */
  public static ArrayList toItemImages(final Collection results) {
    final ArrayList ret = new ArrayList(results.size());

    Iterator it = results.iterator();

    while (it.hasNext()) {

      DAOItemImage rv = (DAOItemImage) it.next();

      ItemImageImpl dst = new ItemImageImpl();

      dst.setIdItem(rv.getIdItem());

      // The linked Item is a stub carrying only the id, or null when the record has no item id.
      dst.setItem(rv.getIdItem() != null ? (Item) new ItemImpl().setId(rv.getIdItem()) : null);

      dst.setImageUrl(rv.getImageUrl());
      dst.setPosition(rv.getPosition());
      dst.setClock(rv.getClock());
      dst.setLastUpdate(rv.getLastUpdate());
      dst.setLive(rv.getLive());

      dst.setId(rv.getId());

      ret.add(dst);
    }

    return ret;
  }


  @Override
  public final PagedResult fetchItemImages(final FieldSelection selection, final SortOrder sort, final ItemImageFilterImpl filterArgs) throws ServiceException {

    // fill filter args from defaults
    if (filter != null) {
      if (filterArgs.getId() == null) filterArgs.setId(filter.getId());
      if (filterArgs.getIdItem() == null) filterArgs.setIdItem(filter.getIdItem());
      if (filterArgs.getImageUrl() == null) filterArgs.setImageUrl(filter.getImageUrl());
      if (filterArgs.getPosition() == null) filterArgs.setPosition(filter.getPosition());
      if (filterArgs.getLive() == null) filterArgs.setLive(filter.getLive());
      if (filterArgs.getClock() == null) filterArgs.setClock(filter.getClock());
      if (filterArgs.getClockFrom() == null) filterArgs.setClockFrom(filter.getClockFrom());
      if (filterArgs.getClockTo() == null) filterArgs.setClockTo(filter.getClockTo());
      if (filterArgs.getZeroClock() == null) filterArgs.setZeroClock(filter.getZeroClock());
    }

    ImageQuery criteria = new ImageQuery();
    criteria.id = filterArgs.getId();
    criteria.idItem = filterArgs.getIdItem();
    criteria.imageUrl = filterArgs.getImageUrl();
    criteria.position = filterArgs.getPosition();
    criteria.live = filterArgs.getLive();
    criteria.clock = filterArgs.getClock();
    criteria.clockFrom = filterArgs.getClockFrom();
    criteria.clockTo = filterArgs.getClockTo();
    criteria.zeroClock = filterArgs.getZeroClock();

    // A null selection stays null; otherwise only recognized names are copied, so a selection of
    // only unknown names yields an empty selection, not null.
    FieldSelection select = null;
    if (selection != null) {
      select = new FieldSelection();
      if (FieldSelections.contains("idItem", selection)) select.put("idItem", true);
      // Asking for item selects idItem, because toItemImages builds the item stub from idItem
      // alone.
      if (FieldSelections.contains("item", selection)) select.put("idItem", true);
      if (FieldSelections.contains("imageUrl", selection)) select.put("imageUrl", true);
      if (FieldSelections.contains("position", selection)) select.put("position", true);
      if (FieldSelections.contains("clock", selection)) select.put("clock", true);
      if (FieldSelections.contains("lastUpdate", selection)) select.put("lastUpdate", true);
      if (FieldSelections.contains("live", selection)) select.put("live", true);
      if (FieldSelections.contains("id", selection)) select.put("id", true);
    }

    // Only the seven recognized keys are copied with their direction; unknown keys and item are
    // dropped.
    SortOrder order = null;
    if (sort != null) {
      order = new SortOrder();
      for (String key : sort.keySet()) {
        if (key.equals("idItem")) order.put("idItem", sort.get("idItem"));
        if (key.equals("imageUrl")) order.put("imageUrl", sort.get("imageUrl"));
        if (key.equals("position")) order.put("position", sort.get("position"));
        if (key.equals("clock")) order.put("clock", sort.get("clock"));
        if (key.equals("lastUpdate")) order.put("lastUpdate", sort.get("lastUpdate"));
        if (key.equals("live")) order.put("live", sort.get("live"));
        if (key.equals("id")) order.put("id", sort.get("id"));
      }
    }

    try {
      // The raw result's records are typed by the repository, and toItemImages relies on each
      // being a DAOItemImage.
      PagedResult rs = (PagedResult) repository.queryImages(select, order, criteria);
      return new PagedResult<ItemImage>(rs.totalCount, ItemImageSearch.toItemImages(rs.records));
    } catch (DataAccessException e) {
      // Callers see only ServiceException, with the data access failure as its cause.
      throw new ServiceException(e);
    }

  }
}
