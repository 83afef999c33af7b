/*
 * Converts DAOSku records into Sku entities and attaches related data only for the fields the
 * FieldSelection requests. For each kind of related data (item, stock configs, option values,
 * prices, barcodes, localized labels) it collects distinct ids from the records. It then fetches
 * that data through the matching lookup field, in batches no larger than the limit given at
 * construction, or in one batch when the limit is null. Results are grouped into maps keyed by
 * item or sku id. A kind is skipped when its lookup field is null or it is not selected. A final
 * pass builds one Sku per record and reads each relation from those maps.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.impl.BarcodeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.SkuFilter;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuOptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigFilterImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOSku;

import app.dao2.SQLiteSkuDao;
import app.db.query.SkuFilterQuery;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import kotlin.collections.CollectionsKt;
import query.FieldSelection;
import query.FieldSelections;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * dao, filter, limit and the lookup fields taxes, categories, options, optionValues and barcodes
 * are not declared here, so they are inherited from SkuLoader. The constructors set only the first
 * three, and toSkus skips any lookup whose field is null.
 */
public final class SkuMapper extends SkuLoader implements LocalizedStringSource {
   /**
    * Source of localized description labels, also returned by getRepository; when it is null,
    * toSkus loads no labels and every Sku gets a null label list.
    */
   public LocalizedStringFilterMapper labelSource;

   /**
    * Delegates with no filter and a null limit, so toSkus fetches each relation in a single batch
    * holding every id.
    */
   public SkuMapper(SQLiteSkuDao dao) {
      this(dao, null, null);
   }

   /**
    * The limit l becomes the batch size that toSkus uses for every related lookup.
    */
   public SkuMapper(SQLiteSkuDao dao, SkuFilter filter, Integer l) {
      this.dao = dao;
      this.filter = filter;
      this.limit = l;
   }

   /**
    * Hands the label mapper to LocalizedStringSource callers; the result may be null.
    */
   @Override
   public final LocalizedStringFilterMapper getRepository() {
      return this.labelSource;
   }

   /**
    * Returns a new list with one Sku per record, in the collection's iteration order; duplicate
    * records yield duplicate Skus. Related lookups only fill maps that the assembly loop reads
    * later, but the barcode section must stay last because it changes pageLimit and offset in
    * place.
    */
   @Override
   public final ArrayList toSkus(Collection daoRecords, FieldSelection fields) throws ServiceException {
      // A null collection fails here with an exception naming daoRecords, before any lookup runs.
      Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
      LocalizedStringFilterMapper labelSource = this.labelSource;
      Integer pageLimit = this.limit;
      // Labels are grouped by sku id. When they are not selected or there is no source, an empty
      // map makes every later get return null. This section reads pageLimit before the barcode
      // section changes it.
      Map localizedDescriptionLabels = labelSource != null && FieldSelections.isSelected("localizedDescriptionLabels", fields)
            ? LocalizedStringSource.LocalizedStringGrouper.groupByIds(this, FieldSelections.subSelection("localizedDescriptionLabels", fields), pageLimit, new SkuLabelProvider(daoRecords))
            : new HashMap<>();
      // Each batched section except the last copies offset into its own cursor; the barcode
      // section advances offset itself, and nothing after it reads offset.
      Integer offset = 0;

      HashMap items;
      // Distinct non-null item ids are gathered in first-seen order; a record without an item id
      // adds nothing.
      if (this.taxes != null && FieldSelections.isSelected("item", fields)) {
         ArrayList ids = new ArrayList<>();
         for (DAOSku item : (Collection<DAOSku>) daoRecords) {
            if (item.getIdItem() != null && !ids.contains(item.getIdItem())) {
               ids.add(item.getIdItem());
            }
         }

         // With no ids, items stays null, so every sku that names an item gets a stub carrying
         // only that id.
         if (ids.size() > 0) {
            FieldSelection byId = FieldSelections.subSelection("item", fields);
            ItemFilterImpl itemById = new ItemFilterImpl();
            Integer pageSize;
            if (pageLimit != null) {
               pageSize = pageLimit;
            } else {
               pageSize = null;
            }

            items = new HashMap<>();
            Integer next = offset;

            // Items are requested page by page, pageSize ids at a time.
            do {
               // A null limit becomes the full id count, so the loop makes one request covering
               // every id.
               if (pageSize == null) {
                  pageSize = ids.size();
               }

               int from = next;
               // The end index is from + pageSize, clamped to the list size; for example, with
               // 2050 ids, size 900 and from 1800, 2700 > 2050, so the page holds ids 1800 to
               // 2049.
               List page = ids.subList(from, pageSize.intValue() + from > ids.size() ? ids.size() : next.intValue() + pageSize.intValue());
               itemById.id = (String[]) page.toArray(new String[page.size()]);
               // Each page's items are merged into one map that the assembly loop reads by item
               // id; an entry from a later page replaces an earlier one with the same key.
               items.putAll(this.taxes.getItemsById(byId, itemById));
               // The loop repeats only while the value returned by nextOffset is still below the
               // id count.
               next = android.support.v4.media.a_2.nextOffset(pageSize, next);
            } while (next.intValue() < ids.size());
         } else {
            items = null;
         }
      } else {
         items = null;
      }

      HashMap itemsStockConfigs;
      // Stock configs are requested by the records' own ids; only duplicates are filtered, so a
      // null id is kept as an entry.
      if (this.categories != null && FieldSelections.isSelected("stockConfig", fields)) {
         ArrayList stockConfigsIDs = new ArrayList<>();
         for (DAOSku stockConfigFilter : (Collection<DAOSku>) daoRecords) {
            if (!stockConfigsIDs.contains(stockConfigFilter.getId())) {
               stockConfigsIDs.add(stockConfigFilter.getId());
            }
         }

         FieldSelection stockConfigFields = FieldSelections.subSelection("stockConfig", fields);
         StockConfigFilterImpl stockConfigFilterImpl = new StockConfigFilterImpl();
         Integer pageSize;
         if (pageLimit != null) {
            pageSize = pageLimit;
         } else {
            pageSize = null;
         }

         // Unlike items, this map exists even when there are no ids, but either way a sku with no
         // entries gets a null stock config list.
         itemsStockConfigs = new HashMap<>();
         if (stockConfigsIDs.size() > 0) {
            Integer next = offset;
            do {
               if (pageSize == null) {
                  pageSize = stockConfigsIDs.size();
               }

               int from = next;
               List configsIDsPpaged = stockConfigsIDs.subList(from, pageSize.intValue() + from > stockConfigsIDs.size() ? stockConfigsIDs.size() : next.intValue() + pageSize.intValue());
               // The page of sku ids goes into the filter's idStockStatuses array.
               stockConfigFilterImpl.idStockStatuses = (String[]) configsIDsPpaged.toArray(new String[configsIDsPpaged.size()]);
               for (StockConfig stockConfig : (Collection<StockConfig>) this.categories.fetchStockConfigs(stockConfigFields, null, stockConfigFilterImpl).getRecords()) {
                  // Results are grouped by getIdSku into LinkedLists that keep the order in which
                  // fetchStockConfigs returned them.
                  List stockConfigs = (List) itemsStockConfigs.get(stockConfig.getIdSku());
                  if (stockConfigs == null) {
                     stockConfigs = new LinkedList<>();
                     itemsStockConfigs.put(stockConfig.getIdSku(), stockConfigs);
                  }

                  stockConfigs.add(stockConfig);
               }

               next = android.support.v4.media.a_2.nextOffset(pageSize, next);
            } while (next.intValue() < stockConfigsIDs.size());
         }
      } else {
         itemsStockConfigs = null;
      }

      Map skuOptionValues;
      // Option values follow the same pattern as stock configs and are keyed by the sku id each
      // value reports.
      if (this.options != null && FieldSelections.isSelected("skuOptionValues", fields)) {
         ArrayList skuOptionValuesIDs = new ArrayList<>();
         for (DAOSku optionSku : (Collection<DAOSku>) daoRecords) {
            if (!skuOptionValuesIDs.contains(optionSku.getId())) {
               skuOptionValuesIDs.add(optionSku.getId());
            }
         }

         FieldSelection optionValueFields = FieldSelections.subSelection("skuOptionValues", fields);
         SkuOptionValueFilterImpl optionValueFilter = new SkuOptionValueFilterImpl();
         Integer pageSize;
         if (pageLimit != null) {
            pageSize = pageLimit;
         } else {
            pageSize = null;
         }

         HashMap optionValuesBySku = new HashMap<>();
         if (skuOptionValuesIDs.size() > 0) {
            Integer next = offset;
            do {
               if (pageSize == null) {
                  pageSize = skuOptionValuesIDs.size();
               }

               int from = next;
               List page = skuOptionValuesIDs.subList(from, pageSize.intValue() + from > skuOptionValuesIDs.size() ? skuOptionValuesIDs.size() : next.intValue() + pageSize.intValue());
               // The page of sku ids goes into the filter's descriptions field.
               optionValueFilter.descriptions = (String[]) page.toArray(new String[page.size()]);
               for (SkuOptionValue skuOptionValue : (Collection<SkuOptionValue>) this.options.loadSkuOptionValues(optionValueFields, null, optionValueFilter).getRecords()) {
                  List optionValues = (List) optionValuesBySku.get(skuOptionValue.getIdSku());
                  if (optionValues == null) {
                     optionValues = new LinkedList<>();
                     optionValuesBySku.put(skuOptionValue.getIdSku(), optionValues);
                  }

                  optionValues.add(skuOptionValue);
               }

               next = android.support.v4.media.a_2.nextOffset(pageSize, next);
            } while (next.intValue() < skuOptionValuesIDs.size());
         }

         skuOptionValues = optionValuesBySku;
      } else {
         skuOptionValues = null;
      }

      HashMap prices;
      // Prices come through the optionValues field, filtered by idSku and grouped into one list
      // per sku.
      if (this.optionValues != null && FieldSelections.isSelected("price", fields)) {
         ArrayList pricesIDs = new ArrayList<>();
         for (DAOSku priceSku : (Collection<DAOSku>) daoRecords) {
            if (!pricesIDs.contains(priceSku.getId())) {
               pricesIDs.add(priceSku.getId());
            }
         }

         FieldSelection priceFields = FieldSelections.subSelection("price", fields);
         PriceFilterImpl priceFilter = new PriceFilterImpl();
         Integer pageSize;
         if (pageLimit != null) {
            pageSize = pageLimit;
         } else {
            pageSize = null;
         }

         prices = new HashMap<>();
         if (pricesIDs.size() > 0) {
            Integer next = offset;
            do {
               if (pageSize == null) {
                  pageSize = pricesIDs.size();
               }

               int from = next;
               List page = pricesIDs.subList(from, pageSize.intValue() + from > pricesIDs.size() ? pricesIDs.size() : next.intValue() + pageSize.intValue());
               priceFilter.idSku = (String[]) page.toArray(new String[page.size()]);
               for (Price price : (Collection<Price>) this.optionValues.fetchPrices(priceFields, null, priceFilter).getRecords()) {
                  List skuPricesList = (List) prices.get(price.getIdSku());
                  if (skuPricesList == null) {
                     skuPricesList = new LinkedList<>();
                     prices.put(price.getIdSku(), skuPricesList);
                  }

                  skuPricesList.add(price);
               }

               next = android.support.v4.media.a_2.nextOffset(pageSize, next);
            } while (next.intValue() < pricesIDs.size());
         }
      } else {
         prices = null;
      }

      HashMap barcodes;
      // Barcodes are filtered by idSku and grouped per sku in the same way as prices.
      if (this.barcodes != null && FieldSelections.isSelected("barcode", fields)) {
         ArrayList barcodesIDs = new ArrayList<>();
         for (DAOSku barcodeSku : (Collection<DAOSku>) daoRecords) {
            if (!barcodesIDs.contains(barcodeSku.getId())) {
               barcodesIDs.add(barcodeSku.getId());
            }
         }

         FieldSelection barcodeFields = FieldSelections.subSelection("barcode", fields);
         BarcodeFilterImpl barcodeFilter = new BarcodeFilterImpl();
         if (pageLimit == null) {
            pageLimit = null;
         }

         barcodes = new HashMap<>();
         if (barcodesIDs.size() > 0) {
            // This loop pages with pageLimit and offset directly rather than with copies, so
            // afterwards pageLimit may hold the id count and offset points past the last page.
            do {
               if (pageLimit == null) {
                  pageLimit = barcodesIDs.size();
               }

               int from = offset;
               List page = barcodesIDs.subList(from, pageLimit.intValue() + from > barcodesIDs.size() ? barcodesIDs.size() : offset.intValue() + pageLimit.intValue());
               barcodeFilter.idSku = (String[]) page.toArray(new String[page.size()]);
               for (Barcode barcode : (Collection<Barcode>) this.barcodes.findBarcodes(barcodeFields, null, barcodeFilter).getRecords()) {
                  List barcodesList = (List) barcodes.get(barcode.getIdSku());
                  if (barcodesList == null) {
                     barcodesList = new LinkedList<>();
                     barcodes.put(barcode.getIdSku(), barcodesList);
                  }

                  barcodesList.add(barcode);
               }

               offset = android.support.v4.media.a_2.nextOffset(pageLimit, offset);
            } while (offset.intValue() < barcodesIDs.size());
         }
      } else {
         barcodes = null;
      }

      // Assembly starts here: one Sku per record, with the list sized up front to the record
      // count.
      ArrayList skus = new ArrayList<>(daoRecords.size());
      for (DAOSku daoSku : (Collection<DAOSku>) daoRecords) {
         // Each setter returns the Sku, so the chain builds a single object; the intermediate
         // names only mark which part was just set.
         Sku sku = new SkuImpl().setIdItem(daoSku.getIdItem()).setDescriptionLabel(daoSku.getDescriptionLabel())
               .setDescriptionReceipt(daoSku.getDescriptionReceipt())
               .setDescriptionOrderTicket(daoSku.getDescriptionOrderTicket());
         String id = daoSku.getId();
         // A sku whose id is null or missing from the map gets a null barcode list, not an empty
         // one.
         Sku withBarcode = sku.setBarcode(id != null && barcodes != null ? (List) barcodes.get(id) : null).setCode(daoSku.getCode());
         String idItem = daoSku.getIdItem();
         Item item;
         if (idItem != null && items != null) {
            item = (Item) items.get(idItem);
         } else {
            item = null;
         }

         // Without a loaded item, only its id is set.
         if (item == null && idItem != null) {
            item = (Item) new ItemImpl().setId(idItem);
         }

         Sku withItem = withBarcode.setItem(item);
         String stockConfigId = daoSku.getId();
         // Stock configs, option values and prices are looked up by the record's own id, the same
         // key they were grouped under when fetched.
         Sku withStockConfig = withItem.setStockConfig(stockConfigId != null && itemsStockConfigs != null ? (List) itemsStockConfigs.get(stockConfigId) : null);
         String optionValueId = daoSku.getId();
         Sku withOptionValues = withStockConfig.setSkuOptionValues(optionValueId != null && skuOptionValues != null ? (List) skuOptionValues.get(optionValueId) : null)
               .setExternalId(daoSku.getExternalId()).setLocal(daoSku.getLocal()).setPosition(daoSku.getPosition());
         String priceId = daoSku.getId();
         Sku withPrice = withOptionValues.setPrice(priceId != null && prices != null ? (List) prices.get(priceId) : null);
         daoSku.getId();
         // Supplier codes are always null here, and the id is set last from the record.
         skus.add((Sku) withPrice.setSkuSupplierCodes(null)
               .setLocalizedDescriptionLabel(daoSku.getLocalizedDescriptionLabel()).setClock(daoSku.getClock())
               .setLastUpdate(daoSku.getLastUpdate()).setLive(daoSku.getLive()).setId(daoSku.getId()));
      }

      // A second pass attaches localized labels by the assembled Sku's id; collectionSizeOrDefault
      // yields skus.size() because skus is a Collection.
      ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skus, 10));
      for (Sku sku : (ArrayList<Sku>) skus) {
         sku.setLocalizedDescriptionLabels((List) localizedDescriptionLabels.get(sku.getId()));
         result.add(sku);
      }

      // The caller receives a fresh ArrayList copy of the result.
      return new ArrayList<>(result);
   }

   /**
    * Uses a fixed limit of 900, so each related lookup sends at most 900 ids per request.
    */
   public SkuMapper(SkuFilterQuery dao) {
      this(dao, null, Integer.valueOf(900));
   }
}
