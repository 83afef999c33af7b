package com.torvifen.fenlevia.sync.repository;
import android.database.sqlite.SQLiteDatabase;

import androidx.navigation.h_2;

import app.catalog.ItemListBuilder;
import app.catalog.OptionDataSource;
import app.catalog.OptionLoader;
import app.catalog.OptionValueLoader;
import app.catalog.OptionValueLoader2;
import app.catalog.SkuLoader;
import app.catalog.SkuMapper;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.listini.entity.impl.ItemListFilterImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCodeFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SkuSupplierCodeFilterImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.IncomingMovementImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.impl.TagFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;
import com.torvifen.fenlevia.dal.sync.entity.DAOZeroClockEntity;
import com.torvifen.fenlevia.manager.DocumentNumberManager;

import app.dao2.OptionQuery;
import app.dao2.OptionValueRetriever;
import app.dao2.SQLiteSkuDao;
import app.dao2.SqliteItemRepository;
import app.dal.filter.ItemDetailFilter;
import app.dal.sqlite2.SkuSupplierCodeReader;
import app.dal.sqlite2.SupplierSqliteDao;
import app.device.db.AlroVioDao;
import app.device.query.AlroVioQueryAdapter;
import app.fentemex.EntityQueryAdapter;
import app.dao.sqlite.TagSqliteRetriever;
import app.cache.sqlite.ItemListSqliteRetriever;
import app.callbacks.PaymentListener;
import app.paging.PagedResult;
import app.query.FieldSelection;
import app.query.SortOrder;
import app.result.QueryResult;
import app.service.ServiceException;
import app.storage.DataAccessException;
import app.sync2.SyncException;
import app.tuple.ResultTriple;
import mapping.SupplierAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

public final class SyncEntityWriter {

  public final User user;
  public final StorageManager storageManager;
  public final DocumentNumberManager documentNumberManager;
  public long syncClock;
  public final PaymentListener crashReporter;
  public User currentUser;
  public final boolean enabled;
  public final HashMap entityMap;
  public final HashMap secondaryCache;
  public final HashMap cache;
  public final SortOrder filterParams;

  public SyncEntityWriter(User user, StorageManager storageManager, DocumentNumberManager documentNumberManager, PaymentListener crashReporter, boolean enabled) {
    this.user = user;
    this.storageManager = storageManager;
    this.documentNumberManager = documentNumberManager;
    this.crashReporter = crashReporter;
    this.enabled = enabled;
    this.entityMap = new HashMap<>();
    this.secondaryCache = new HashMap<>();
    this.cache = new HashMap<>();
    this.filterParams = new SortOrder();
    this.filterParams.put("lastUpdate", -1);
  }

  public final void syncPaymentDevices(SQLiteDatabase a_, Long a_2, HashMap a_3) throws ServiceException {

    final AlroVioFilter filter = new AlroVioFilterImpl();
    filter.setClock(a_2);
    final AlroVioDao dao = new AlroVioDao(a_);
    final PagedResult result = new AlroVioQueryAdapter(dao).findDevices(null, this.filterParams, filter);
    putRecords(a_3, SyncEntityList.paymentDevicesList, result);
  }

  public static Sku findSkuById(SQLiteDatabase a_, String a_2) throws ServiceException {
    final SQLiteSkuDao skuRetriever = new SQLiteSkuDao(a_);
    final SkuLoader s = new SkuMapper(skuRetriever, null, null);
    final SkuFilterImpl filter = new SkuFilterImpl();
    filter.ids = new String[]{a_2};

    PagedResult result = s.findSkus(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Sku sku = (Sku) android.support.v4.media.c_2.f(result);
      return sku;
    }

    return null;
  }

  public static Sku findSkuByExternalId(SQLiteDatabase a_, Sku a_2) throws ServiceException, DataAccessException {
    if (!a_2.getLive() || a_2.getExternalId() == null || a_2.getIdSalesPoint() == null) {
      return null;
    }

    final SQLiteSkuDao skuRetriever = new SQLiteSkuDao(a_);
    final SkuLoader s = new SkuMapper(skuRetriever, null, null);

    final SqliteItemRepository dao = new SqliteItemRepository(a_);
    s.itemListBuilder = new ItemListBuilder(dao, null, null);

    final ItemDetailFilter itemFilter = new ItemDetailFilter();
    itemFilter.ids = new String[]{a_2.getIdItem()};
    final ResultTriple itemFindResult = dao.findItems(null, null, null, itemFilter);
    if (((Integer) itemFindResult.count).intValue() == 1
        && !((DAOItem) ((Collection) itemFindResult.records).iterator().next()).getLive()) {
      return null;
    }

    final SkuFilterImpl filter = new SkuFilterImpl();
    filter.local = filter.live = Boolean.TRUE;
    filter.externalIds = new String[]{a_2.getExternalId()};

    QueryResult result = s.findSkus(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      for (Sku sku : (Collection<Sku>) result.getRecords()) {
        if (sku.getItem() != null && sku.getItem().getLive() != null && sku.getItem().getLive()) {
          return sku;
        }
      }
    }

    return null;
  }

  public static Option findOptionByExternalId(SQLiteDatabase a_, Option a_2) throws ServiceException {
    if (!a_2.getLive() || a_2.getExternalId() == null || a_2.getIdSalesPoint() == null) {
      return null;
    }

    final OptionQuery optionRetriever = new OptionQuery(a_);
    final OptionLoader optionDataSource = new OptionDataSource(optionRetriever, null);
    final OptionFilterImpl filter = new OptionFilterImpl();
    filter.local = filter.live = Boolean.TRUE;
    filter.externalIds = new String[]{a_2.getExternalId()};

    final PagedResult result = optionDataSource.findOptions(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      final Option option = (Option) android.support.v4.media.c_2.f(result);
      return option;
    }
    return null;
  }

  public static Option findOptionById(SQLiteDatabase a_, String a_2) throws ServiceException {
    final OptionQuery optionRetriever = new OptionQuery(a_);
    final OptionLoader optionDataSource = new OptionDataSource(optionRetriever, null);
    final OptionFilterImpl filter = new OptionFilterImpl();
    filter.ids = new String[]{a_2};

    final PagedResult result = optionDataSource.findOptions(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Option option = (Option) android.support.v4.media.c_2.f(result);
      return option;
    }
    return null;
  }

  public static OptionValue findOptionValueByExternalId(SQLiteDatabase a_, OptionValue a_2) throws ServiceException {
    if (!a_2.getLive() || a_2.getExternalId() == null || a_2.getIdSalesPoint() == null) {
      return null;
    }

    final OptionValueRetriever optionValueRetriever = new OptionValueRetriever(a_);
    final OptionValueLoader optionValueDataSource = new OptionValueLoader2(optionValueRetriever, null);
    final OptionValueFilterImpl filter = new OptionValueFilterImpl();
    filter.local = filter.live = Boolean.TRUE;
    filter.externalIds = new String[]{a_2.getExternalId()};

    final PagedResult result = optionValueDataSource.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      final OptionValue optionValue = (OptionValue) android.support.v4.media.c_2.f(result);
      return optionValue;
    }
    return null;
  }

  public static OptionValue findOptionValueById(SQLiteDatabase a_, String a_2) throws ServiceException {
    final OptionValueRetriever optionValueRetriever = new OptionValueRetriever(a_);
    final OptionValueLoader optionValueDataSource = new OptionValueLoader2(optionValueRetriever, null);
    final OptionValueFilterImpl filter = new OptionValueFilterImpl();
    filter.ids = new String[]{a_2};

    final PagedResult result = optionValueDataSource.query(null, null, filter);
    if (result.getTotalCount().intValue() != 0) {
      final OptionValue optionValue = (OptionValue) android.support.v4.media.c_2.f(result);
      return optionValue;
    }
    return null;
  }

  public static SkuSupplierCode findSkuSupplierCodeById(SQLiteDatabase a_, String a_2) throws ServiceException {
    final SkuSupplierCodeReader skuSupplierCodeReader = new SkuSupplierCodeReader(a_);
    final SupplierAdapter supplierLoader = new SupplierAdapter(skuSupplierCodeReader);
    final SkuSupplierCodeFilter codFilter = new SkuSupplierCodeFilterImpl();
    codFilter.setId(new String[]{a_2});

    PagedResult result = supplierLoader.findCodes(null, codFilter);
    if (result.getTotalCount().intValue() != 0) {
      final SkuSupplierCode skuSupplierCode = (SkuSupplierCode) android.support.v4.media.c_2.f(result);
      return skuSupplierCode;
    }
    return null;
  }

  public static SkuSupplierCode findSkuSupplierCodeByCode(SQLiteDatabase a_, SkuSupplierCode a_2) throws ServiceException {
    final SkuSupplierCodeReader skuSupplierCodeReader = new SkuSupplierCodeReader(a_);
    final SupplierAdapter supplierLoader = new SupplierAdapter(skuSupplierCodeReader);
    final SkuSupplierCodeFilter codFilter = new SkuSupplierCodeFilterImpl()
        .setCode(new String[]{a_2.getCode()})
        .setIdSupplier(new String[]{a_2.getIdSupplier()});
    final Boolean flag = Boolean.TRUE;

    PagedResult result = supplierLoader.findCodes(null, codFilter.setLocal(flag).setLive(flag));
    if (result.getTotalCount().intValue() != 0) {

      // A code is not returned when one of its SKUs and that SKU's item are still live.
      boolean hasLiveSku = false;
      final SqliteItemRepository dao = new SqliteItemRepository(a_);
      final SQLiteSkuDao skuRetriever = new SQLiteSkuDao(a_);
      final ItemListBuilder itemListLoader = new ItemListBuilder(dao, null, null);
      final SkuLoader skuLoader = new SkuMapper(skuRetriever, null, null);
      skuLoader.itemListBuilder = itemListLoader;

      for (SkuSupplierCode skuSupplierCode : (Collection<SkuSupplierCode>) result.getRecords()) {
        final SkuFilterImpl filter = new SkuFilterImpl();
        filter.ids = new String[]{skuSupplierCode.getIdSku()};
        for (Sku sku : (Collection<Sku>) skuLoader.findSkus(null, null, filter).getRecords()) {
          if (sku.getLive() && sku.getItem().getLive()) {
            hasLiveSku = true;
            break;
          }
        }
      }

      if (hasLiveSku) {
        return null;
      }
      final SkuSupplierCode skuSupplierCode = (SkuSupplierCode) android.support.v4.media.c_2.f(result);
      return skuSupplierCode;
    }
    return null;
  }

  public static Tag findTagById(SQLiteDatabase a_, String a_2) throws ServiceException {
    final TagSqliteRetriever tagRetriever = new TagSqliteRetriever(a_);
    final EntityQueryAdapter tagEntityQueryAdapter = new EntityQueryAdapter(tagRetriever);
    final TagFilterImpl tagFilter = new TagFilterImpl();
    tagFilter.setId(new String[]{a_2});

    PagedResult tags = tagEntityQueryAdapter.findTags(null, tagFilter);
    if (tags.getTotalCount().intValue() != 0) {
      Tag tag = (Tag) android.support.v4.media.c_2.f(tags);
      return tag;
    }
    return null;
  }

  public static Tag findTagByValue(SQLiteDatabase a_, Tag a_2) throws ServiceException {
    if (!a_2.getLive()) {
      return null;
    }

    final TagSqliteRetriever tagRetriever = new TagSqliteRetriever(a_);
    final EntityQueryAdapter tagEntityQueryAdapter = new EntityQueryAdapter(tagRetriever);
    final TagFilterImpl tagFilter = new TagFilterImpl();
    final Boolean flag = Boolean.TRUE;
    tagFilter.setLive(flag);
    tagFilter.setLocal(flag);
    tagFilter.setValue(new String[]{a_2.getValue()});

    PagedResult tags = tagEntityQueryAdapter.findTags(null, tagFilter);
    if (tags.getTotalCount().intValue() != 0) {
      Tag tag = (Tag) android.support.v4.media.c_2.f(tags);
      return tag;
    }
    return null;
  }

  public static Supplier findSupplierByExternalId(SQLiteDatabase a_, Supplier a_2) throws ServiceException {
    SupplierSqliteDao supplierRetriever = new SupplierSqliteDao(a_);
    h_2 supplierLoader = new h_2(supplierRetriever);

    SupplierFilterImpl filter = new SupplierFilterImpl();
    Boolean flag = Boolean.TRUE;
    filter.setLive(flag).setLocal(flag).setExternalId(new String[]{a_2.getExternalId()});
    PagedResult result = supplierLoader.c0(null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Supplier supplier = (Supplier) android.support.v4.media.c_2.f(result);
      return supplier;
    }
    return null;
  }

  public static Supplier findSupplierById(SQLiteDatabase a_, String a_2) throws ServiceException {
    SupplierSqliteDao supplierRetriever = new SupplierSqliteDao(a_);
    h_2 supplierLoader = new h_2(supplierRetriever);

    SupplierFilterImpl filter = new SupplierFilterImpl();
    filter.setId(new String[]{a_2});
    PagedResult result = supplierLoader.c0(null, filter);
    if (result.getTotalCount().intValue() != 0) {
      Supplier supplier = (Supplier) android.support.v4.media.c_2.f(result);
      return supplier;
    }
    return null;
  }

  public static void resetIncomingMovements(SQLiteDatabase a_, List<? extends SynchronizedEntity> a_2) throws ServiceException {

    final ArrayList<String> ids = new ArrayList<>();
    for (SynchronizedEntity entity : a_2) {
      ids.add(entity.getId());
    }

    final FieldSelection fieldSelection = new FieldSelection();
    fieldSelection.put("quantityDelta", Boolean.TRUE);

    final IncomingMovement im = new IncomingMovementImpl();
    im.setQuantityDelta(BigDecimal.ZERO);
    final IncomingMovementFilterImpl filter = new IncomingMovementFilterImpl();
    filter.ids = ids.toArray(new String[0]);
    StorageManager.getInstance().updateIncomingMovement(im, fieldSelection, filter, a_);
  }

  public static void resetOutgoingMovements(SQLiteDatabase a_, List<? extends SynchronizedEntity> a_2) throws ServiceException {

    final ArrayList<String> ids = new ArrayList<>();
    for (SynchronizedEntity entity : a_2) {
      ids.add(entity.getId());
    }

    final FieldSelection fieldSelection = new FieldSelection();
    fieldSelection.put("quantityDelta", Boolean.TRUE);

    final OutgoingMovement im = new OutgoingMovementImpl();
    im.setQuantityDelta(BigDecimal.ZERO);
    final OutgoingMovementFilterImpl filter = new OutgoingMovementFilterImpl();
    filter.ids = ids.toArray(new String[0]);
    StorageManager.getInstance().updateOutgoingMovement(im, fieldSelection, filter, a_);
  }

  public static void resetStockMovements(SQLiteDatabase a_, List<? extends SynchronizedEntity> a_2) throws ServiceException {

    ArrayList<String> ids = new ArrayList<>();
    for (SynchronizedEntity entity : a_2) {
      ids.add(entity.getId());
    }

    final FieldSelection fieldSelection = new FieldSelection();
    fieldSelection.put("quantityDelta", Boolean.TRUE);

    final StockMovement im = new StockMovementImpl();
    im.setQuantityDelta(BigDecimal.ZERO);
    final StockMovementFilterImpl filter = new StockMovementFilterImpl();
    filter.ids = ids.toArray(new String[0]);
    StorageManager.getInstance().updateStockMovement(im, fieldSelection, filter, a_);
  }

  public static ItemList findItemListByExternalId(SQLiteDatabase a_, ItemList a_2) throws ServiceException {
    if (!a_2.getLive() || a_2.getExternalId() == null) {
      return null;
    }

    final ItemListSqliteRetriever itemListRetriever = new ItemListSqliteRetriever(a_);
    final h_2 itemListQueryAdapter = new h_2(itemListRetriever);
    final ItemListFilterImpl itemListFilter = new ItemListFilterImpl();
    itemListFilter.live = Boolean.TRUE;
    itemListFilter.externalIds = new String[]{a_2.getExternalId()};

    PagedResult itemLists = itemListQueryAdapter.S(null, itemListFilter);
    if (itemLists.getTotalCount().intValue() != 0) {
      ItemList itemList = (ItemList) android.support.v4.media.c_2.f(itemLists);
      return itemList;
    }
    return null;
  }

  public static ItemList findItemListById(SQLiteDatabase a_, String a_2) throws ServiceException {
    final ItemListSqliteRetriever itemListRetriever = new ItemListSqliteRetriever(a_);
    final h_2 itemListQueryAdapter = new h_2(itemListRetriever);
    final ItemListFilterImpl itemListFilter = new ItemListFilterImpl();
    itemListFilter.ids = new String[]{a_2};

    PagedResult itemLists = itemListQueryAdapter.S(null, itemListFilter);
    if (itemLists.getTotalCount().intValue() != 0) {
      ItemList itemList = (ItemList) android.support.v4.media.c_2.f(itemLists);
      return itemList;
    }
    return null;
  }

  public static void clearZeroClockEntities(SQLiteDatabase a_, ArrayList<DAOZeroClockEntity> a_2, long a_3) {
    for (DAOZeroClockEntity r : a_2) {
      a_.execSQL("UPDATE " + r.getEntityTable() + " SET clock = " + a_3 + " WHERE clock = 0 ");
    }
    a_.execSQL("DELETE FROM zero_clock_entity");
  }

  public static SyncException toSerializedResult(SynchronizedEntity a_) {
    try {
      Objects.toString(JSONSerializer.getInstance().getJSON(a_));
      return new SyncException(4, 0);
    } catch (JSONSerializerException exception) {
      return new SyncException(4, 0);
    }
  }

  public static Boolean needsUpdate(SynchronizedEntity a_, SynchronizedEntity a_2, Long a_3) {
    return a_ == null ||
        a_2.getIdSalesPoint() == null ||
        a_.getClock() < a_3 ||
        a_.getLastUpdate().before(a_2.getLastUpdate());
  }

  public static Boolean needsUpdateFromDao(DAOSynchronizedEntity a_, SynchronizedEntity a_2, Long a_3) {
    return a_ == null ||
      a_2.getIdSalesPoint() == null ||
      a_.getClock() < a_3 ||
      a_.getLastUpdate().before(a_2.getLastUpdate());
  }

  public static Boolean needsUpdateFromDaoIfLive(DAOSynchronizedEntity a_, SynchronizedEntity a_2, Long a_3) {
    return a_ == null ||
      a_2.getIdSalesPoint() == null ||
      !a_2.getLive() ||
      a_.getClock() < a_3 ||
      a_.getLastUpdate().before(a_2.getLastUpdate());
  }

  public static Boolean equalsIgnoreCaseNullSafe(String a_, String a_2) {
    if (a_ == null && a_2 == null) {
      return Boolean.TRUE;
    }
    return a_ != null && a_2 != null && a_.equalsIgnoreCase(a_2);
  }

  public static List getNewsList(SyncNotErrorResponse a_, SyncEntityList a_2) {
    return a_.getNews() != null && a_.getNews().containsKey(a_2) ?
        (List) a_.getNews().get(a_2) :
        new ArrayList<>(0);
  }
}
