package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.callbacks.PaymentListener;
import app.cashflow.SqliteCashFlowMovementRetriever;
import app.cashflow2.CashFlowMovementMapper;
import app.dao2.ItemSqliteManager;
import app.dao2.PriceUpdater;
import app.dao2.SqliteItemRepository;
import app.dao2.SqlitePriceDao;
import app.dal.filter.CourseFilter2;
import app.dal.filter.ItemDetailFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.CostFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.CostFilterImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemTag;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPriceImpl;
import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAOPermissionImpl;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstation;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemTagImpl;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.LocalizedStringStorage;
import app.dal.sqlite2.SqliteCostReader;
import app.filter2.MultiValueFilter;
import mapping.CostConverter;
import dataaccess.DataAccessException;
import entityupdate.EntityUpdater;
import itemtagdao.ItemTagSqliteManager;
import app.dao.sqlite.ItemTagSqliteRetriever;
import itemtagfilter.ItemTagFilter;
import localstore.LocalizedStringReader;
import localstore.LocalizedStringWriter;
import locale.LocalizedStringService;
import paging.CountedResult;
import app.role.sqlite.PermissionWriter;
import app.role.sqlite.SqlitePermissionRetriever;
import permissionfilter.PermissionFilter2;
import query.FieldSelection;
import query.SortOrder;
import results.PagedResult;
import service.ServiceException;
import app.sync2.SyncException;
import app.workstation.storage.WorkstationQuerier;
import syncfilter.WorkstationQueryFilter;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/*
 * Writes workstations, items, tags, permissions, prices and localized strings
 * from synced entities into local storage, and reads cash flow movements and
 * costs back for synchronization.
 */
public final class SyncEntityWriter {
	
	public long syncClock;

	public final User user;

	public final StorageManager storageManager;

	public final DocumentNumberManager documentNumberManager;

	public final boolean enabled;

	public final HashMap cacheB;

	public final HashMap cache;

	public final SortOrder filterParams;

	public final HashMap entityMap;

	public final PaymentListener crashReporter;

	public final void syncLocalizedStrings(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse) throws ServiceException {
		Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.localizedStringsList).iterator();

		while (iterator.hasNext()) {
			LocalizedString newLocalizedString = (LocalizedString) iterator.next();
			logSerialized(newLocalizedString);
			LocalizedStringStorage localizedStringStorage = LocalizedStringStorage.INSTANCE;
			LocalizedStringFilterImpl filter = new LocalizedStringFilterImpl();
			filter.ids = new String[] { newLocalizedString.getId() };
			filter.locales = new String[] { newLocalizedString.getLocale() };
			LocalizedStringReader reader = new LocalizedStringReader(sqlLiteDatabase);
			Number totalCount = new LocalizedStringService(reader).find(null, filter).getTotalCount();
			// a string with the same id and locale is updated, otherwise a new one is saved
			if (totalCount.intValue() >= 1) {
				// Updates hold the storage singleton's lock; inserts through saveLocalizedString
				// do not take it here.
				synchronized (localizedStringStorage) {
					LocalizedStringWriter writer = new LocalizedStringWriter(sqlLiteDatabase);
					// The filter matches on both id and locale, so only the row for this locale is
					// replaced.
					new EntityUpdater(writer, 10).update(filter, newLocalizedString);
				}
				continue;
			}
			localizedStringStorage.saveLocalizedString(newLocalizedString, sqlLiteDatabase);
		}
	}

	public final void syncWorkstations(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse, Long syncClockTo) throws ServiceException,
			DataAccessException {
		Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.workstationsList).iterator();

		while (iterator.hasNext()) {
			Workstation newWorkstation = (Workstation) iterator.next();
			logSerialized(newWorkstation);
			WorkstationQueryFilter filter = new WorkstationQueryFilter();
			filter.ids = new String[] { newWorkstation.getId() };
			// Only the first workstation with this id is compared; with none, the null row is
			// passed to the clock check.
			DAOWorkstation dbWorkstation = (DAOWorkstation) this.firstEntity(new WorkstationQuerier(sqlLiteDatabase).query(null, null, filter));
			if (SyncEntityWriter.needsUpdateFromDao(dbWorkstation, newWorkstation, syncClockTo)) {
				logSerialized(newWorkstation);
				this.storageManager.saveWorkstation(true, newWorkstation, sqlLiteDatabase);
			}
		}
	}

	/**
	 * Returns the first stored entity of the result, or null when the count is zero; the count is
	 * trusted to agree with the item collection.
	 */
	public final DAOSynchronizedEntity firstEntity(CountedResult daoCollection) {
		DAOSynchronizedEntity daoEntity = null;
		if (((Integer) daoCollection.count).intValue() != 0) {
			daoEntity = (DAOSynchronizedEntity) ((Collection) daoCollection.items).iterator().next();
			logSerialized(daoEntity);
		}

		return daoEntity;
	}

	public final void syncItems(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse, Long syncClockTo) throws ServiceException,
			DataAccessException {
		Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.itemsList).iterator();

		while (iterator.hasNext()) {
			Item newItem = (Item) iterator.next();
			logSerialized(newItem);
			ItemDetailFilter idFilter = new ItemDetailFilter();
			idFilter.ids = new String[] { newItem.getId() };
			DAOItem dbItem = (DAOItem) this.firstEntity(new SqliteItemRepository(sqlLiteDatabase).retrieve(null, null, null, idFilter));
			DAOItem dbItemForTag = null;
			// A live item with an external id and a sales point may collide with another live
			// local row carrying the same external id.
			if (newItem.getLive() && newItem.getExternalId() != null && newItem.getIdSalesPoint() != null) {
				ItemDetailFilter externalIdFilter = new ItemDetailFilter();
				externalIdFilter.live = externalIdFilter.local = Boolean.TRUE;
				externalIdFilter.externalIds = new String[] { newItem.getExternalId() };
				dbItemForTag = (DAOItem) this.firstEntity(new SqliteItemRepository(sqlLiteDatabase).retrieve(null, null, null, externalIdFilter));
			}

			// When the external-id match is the same row as the id match, it is the item being
			// updated and not a conflicting one, so it is dropped here.
			if (dbItemForTag != null && dbItem != null && dbItemForTag.getId().equals(dbItem.getId())) {
				dbItemForTag = null;
			}

			// Only a live incoming item with a sales point can displace another live row;
			// otherwise the normal clock comparison below decides whether to save.
			if (dbItemForTag != null && newItem.getLive() && newItem.getIdSalesPoint() != null) {
				logSerialized(newItem);
				// another live item already has this external id: take it out of live before saving the new one
				ItemSqliteManager itemManager = new ItemSqliteManager(sqlLiteDatabase);
				ItemDetailFilter updateFilter = new ItemDetailFilter();
				updateFilter.ids = new String[] { dbItemForTag.getId() };
				// The existing row is marked not live and only the live column is written, so its
				// other fields stay as stored.
				dbItemForTag.setLive(Boolean.FALSE);
				FieldSelection liveField = new FieldSelection();
				liveField.put("live", Boolean.TRUE);
				logSerialized(dbItemForTag);
				itemManager.update(updateFilter, dbItemForTag, liveField);
				// This save bypasses the clock comparison, so the incoming item is always written
				// when it displaces another one.
				this.storageManager.saveItem(newItem, sqlLiteDatabase);
			} else {
				logSerialized(newItem);
				if (SyncEntityWriter.needsUpdateFromDaoIfLive(dbItem, newItem, syncClockTo)) {
					logSerialized(newItem);
					// The starred flag is kept from the stored row, so a synced item never
					// overwrites the local choice.
					if (dbItem != null) {
						newItem.setStarred(dbItem.getStarred());
					}

					this.storageManager.saveItem(newItem, sqlLiteDatabase);
				}
			}
		}
	}

	public final void savePermission(SQLiteDatabase sqlLiteDatabase, DAOPermission dbPermission, Permission newPermission, Long syncClockTo)
			throws ServiceException, DataAccessException {
		// Every failure, checked or not, is passed through rethrow so the declared exception types
		// reach the caller.
		try {
			if (SyncEntityWriter.needsUpdateFromDao(dbPermission, newPermission, syncClockTo)) {
				logSerialized(newPermission);
				synchronized (this.storageManager) {
					PermissionWriter dbManager = new PermissionWriter(sqlLiteDatabase);
					SqlitePermissionRetriever dbRetriever = new SqlitePermissionRetriever(sqlLiteDatabase);
					// The clock is resolved inside the lock on the storage manager, so concurrent
					// writers to the same tables do not interleave between reading the clock and
					// saving.
					long clock = this.storageManager.resolveClock(Boolean.TRUE, newPermission, sqlLiteDatabase, "permission");
					DAOPermissionImpl permissionImpl = new DAOPermissionImpl();
					permissionImpl.id = newPermission.getId();
					permissionImpl.permission = newPermission.getPermission();
					permissionImpl.idRole = newPermission.getIdRole();
					DAOPermission daoPermission = (DAOPermission) permissionImpl.setLive(newPermission.getLive())
							.setLastUpdate(newPermission.getLastUpdate()).setClock(clock);
					// A uniqueness violation aborts the save before any row is read or written.
					if (!StorageUniqueValidator.validatePermission(daoPermission, sqlLiteDatabase).getResult()) {
						throw new ServiceException("CONSTRAINT NOT SATISFIED");
					} else {
						PermissionFilter2 filter = new PermissionFilter2();
						filter.ids = new String[] { newPermission.getId() };
						CountedResult savedPermission = dbRetriever.query(null, null, filter);
						// One stored row is updated in place; any count above one matches neither
						// branch and nothing is written.
						if (((Integer) savedPermission.count).intValue() == 1) {
							dbManager.update(filter, daoPermission);
						} else if (((Integer) savedPermission.count).intValue() == 0) {
							// not stored yet: insert a new row
							System.currentTimeMillis();
							try {
								ContentValues values = PermissionWriter.toContentValues(daoPermission);
								try {
									// CONFLICT_FAIL makes a clash with an existing key raise
									// instead of replacing the row, and the error is wrapped as a
									// data access failure.
									sqlLiteDatabase.insertWithOnConflict("permission", null, values, SQLiteDatabase.CONFLICT_FAIL);
								} catch (Throwable insertError) {
									throw new DataAccessException(insertError);
								}
							} finally {
								if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
									System.currentTimeMillis();
								}
							}
						}

					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final void loadCashFlowMovements(SQLiteDatabase sqlLiteDatabase, long syncClockFrom, HashMap entities) throws ServiceException {
		CashFlowMovementFilterImpl filter = new CashFlowMovementFilterImpl();
		filter.clockFrom = syncClockFrom;
		// The window is fixed at 200 clock units from the start, so a call with syncClockFrom 1000
		// reads movements with clock 1000 to 1200; larger gaps need repeated calls with an
		// advanced start.
		filter.clockTo = 200L + syncClockFrom;
		CashFlowMovementMapper converter = new CashFlowMovementMapper(new SqliteCashFlowMovementRetriever(sqlLiteDatabase));
		PagedResult cashFlowMovements = converter.findMovements(this.filterParams, filter);
		this.collectEntities(entities, SyncEntityList.cashFlowMovementsList, cashFlowMovements, Long.valueOf(syncClockFrom));
	}

	public final void syncItemTags(SQLiteDatabase sqlLiteDatabase, SyncNotErrorResponse syncResponse, Long syncClockTo) throws DataAccessException,
			SyncException {
		// Every failure, checked or not, is passed through rethrow so the declared exception types
		// reach the caller.
		try {
			Iterator iterator = SyncEntityWriter.getNewsList(syncResponse, SyncEntityList.itemTagsList).iterator();

			while (iterator.hasNext()) {
				ItemTag newItemTag = (ItemTag) iterator.next();
				logSerialized(newItemTag);
				ItemTagFilter idFilter = new ItemTagFilter();
				idFilter.ids = new String[] { newItemTag.getId() };
				DAOItemTag dbItemTag = (DAOItemTag) this.firstEntity(new ItemTagSqliteRetriever(sqlLiteDatabase).query(null, null, idFilter));
				ItemTagFilter itemAndTagFilter = new ItemTagFilter();
				itemAndTagFilter.live = Boolean.TRUE;
				itemAndTagFilter.idItems = new String[] { newItemTag.getIdItem() };
				itemAndTagFilter.idTags = new String[] { newItemTag.getIdTag() };
				DAOItemTag dbItemTagForTag = (DAOItemTag) this.firstEntity(new ItemTagSqliteRetriever(sqlLiteDatabase).query(null, null,
						itemAndTagFilter));
				// As with items, a match on item and tag that is the same row as the id match is
				// not a conflict.
				if (dbItemTagForTag != null && dbItemTag != null && dbItemTagForTag.getId().equals(dbItemTag.getId())) {
					dbItemTagForTag = null;
				}

				// A second live row for the same item and tag pair stops the whole sync with the
				// serialized tag as the error, rather than replacing the existing row.
				if (dbItemTagForTag != null && newItemTag.getLive() && newItemTag.getIdSalesPoint() != null) {
					throw SyncEntityWriter.toSerializedResult(newItemTag);
				}

				logSerialized(newItemTag);
				if (SyncEntityWriter.needsUpdateFromDao(dbItemTag, newItemTag, syncClockTo)) {
					logSerialized(newItemTag);
					synchronized (this.storageManager) {
						ItemTagSqliteRetriever dbRetriever = new ItemTagSqliteRetriever(sqlLiteDatabase);
						ItemTagSqliteManager dbManager = new ItemTagSqliteManager();
						dbManager.database = sqlLiteDatabase;
						dbManager.tableName = "item_tag";
						long clock = this.storageManager.resolveClock(Boolean.TRUE, newItemTag, sqlLiteDatabase, "item_tag");
						DAOItemTagImpl itemTagImpl = new DAOItemTagImpl();
						itemTagImpl.id = newItemTag.getId();
						itemTagImpl.idItem = newItemTag.getIdItem();
						itemTagImpl.idTag = newItemTag.getIdTag();
						DAOItemTag daoItemTag = (DAOItemTag) itemTagImpl.setLive(newItemTag.getLive()).setLastUpdate(newItemTag.getLastUpdate())
								.setClock(clock);
						// When validation fails nothing is written and no error is raised, unlike
						// prices and permissions which throw.
						if (StorageUniqueValidator.validateItemTag(daoItemTag, sqlLiteDatabase).getResult()) {
							ItemTagFilter savedFilter = new ItemTagFilter();
							savedFilter.ids = new String[] { newItemTag.getId() };
							CountedResult savedItemTag = dbRetriever.query(null, null, savedFilter);
							// One stored row is updated in place; any count above one matches
							// neither branch and nothing is written.
							if (((Integer) savedItemTag.count).intValue() == 1) {
								dbManager.update(savedFilter, daoItemTag);
							} else if (((Integer) savedItemTag.count).intValue() == 0) {
								// not stored yet: insert a new row
								System.currentTimeMillis();
								try {
									ContentValues values = ItemTagSqliteManager.toContentValues(daoItemTag);
									try {
										sqlLiteDatabase.insertWithOnConflict("item_tag", null, values, SQLiteDatabase.CONFLICT_FAIL);
									} catch (Throwable insertError) {
										throw new DataAccessException(insertError);
									}
								} finally {
									if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
										System.currentTimeMillis();
									}
								}
							}

							new StorageResponseImpl().setResult(Boolean.TRUE);
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}

	}

	public final void savePrice(SQLiteDatabase sqlLiteDatabase, DAOPrice dbPrice, Price newPrice, Long syncClockTo) throws ServiceException,
			DataAccessException {
		// Every failure, checked or not, is passed through rethrow so the declared exception types
		// reach the caller.
		try {
			if (SyncEntityWriter.needsUpdateFromDao(dbPrice, newPrice, syncClockTo)) {
				logSerialized(newPrice);
				synchronized (this.storageManager) {
					PriceUpdater dbManager = new PriceUpdater(sqlLiteDatabase);
					SqlitePriceDao dbRetriever = new SqlitePriceDao(sqlLiteDatabase);
					// The clock is resolved inside the lock on the storage manager, so concurrent
					// writers to the same tables do not interleave between reading the clock and
					// saving.
					long clock = this.storageManager.resolveClock(Boolean.TRUE, newPrice, sqlLiteDatabase, "price");
					// A price without an explicit local flag counts as local exactly when it has a
					// sales point.
					DAOPriceImpl daoPrice = new DAOPriceImpl(newPrice.getId(), newPrice.getIdItem(), newPrice.getIdSku(), newPrice
							.getIdOptionValueBinding(), newPrice.getIdSalesMode(), newPrice.getIdCourseChoice(), newPrice.getPrice(), newPrice
							.getPercentagePrice(), Boolean.valueOf(newPrice.getLocal() == null ? newPrice.getIdSalesPoint() != null
							: newPrice.getLocal().booleanValue()), Long.valueOf(clock), newPrice.getLastUpdate(), newPrice.getLive());
					// A uniqueness violation aborts the save before any row is read or written.
					if (!StorageUniqueValidator.validatePrice(daoPrice, sqlLiteDatabase).getResult()) {
						throw new ServiceException("CONSTRAINT NOT SATISFIED");
					} else {
						CourseFilter2 filter = new CourseFilter2();
						filter.ids = new String[] { newPrice.getId() };
						CountedResult savedPrice = dbRetriever.query(null, null, filter);
						// One stored row is updated in place; any count above one matches neither
						// branch and nothing is written.
						if (((Integer) savedPrice.count).intValue() == 1) {
							dbManager.update(filter, daoPrice);
						} else if (((Integer) savedPrice.count).intValue() == 0) {
							// not stored yet: insert a new row
							System.currentTimeMillis();
							try {
								ContentValues values = PriceUpdater.toContentValues(daoPrice);
								try {
									sqlLiteDatabase.insertWithOnConflict("price", null, values, SQLiteDatabase.CONFLICT_FAIL);
								} catch (Throwable insertError) {
									throw new DataAccessException(insertError);
								}
							} finally {
								if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
									System.currentTimeMillis();
								}
							}
						}

					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public final void loadCosts(SQLiteDatabase sqlLiteDatabase, long syncClockFrom, HashMap entities) throws ServiceException {
		// Only the clock is set on the cost filter, so every other storage filter field copied
		// below carries the filter's default.
		CostFilter filter = new CostFilterImpl();
		filter.setClock(syncClockFrom);
		SqliteCostReader dbRetriever = new SqliteCostReader(sqlLiteDatabase);
		CostConverter converter = new CostConverter();
		converter.costDao = dbRetriever;
		MultiValueFilter storageFilter = new MultiValueFilter();
		storageFilter.ids = filter.getId();
		storageFilter.idItems = filter.getIdItem();
		storageFilter.idSkus = filter.getIdSku();
		storageFilter.idSuppliers = filter.getIdSupplier();
		storageFilter.clock = filter.getClock();
		storageFilter.clockFrom = filter.getClockFrom();
		storageFilter.clockTo = filter.getClockTo();
		storageFilter.zeroClock = filter.getZeroClock();
		storageFilter.live = filter.getLive();
		storageFilter.local = filter.getLocal();
		// With no filter parameters the query is unsorted; otherwise unknown keys are dropped
		// rather than passed to the cost query.
		AbstractMap params = this.filterParams;
		SortOrder sortParams;
		if (params != null) {
			sortParams = new SortOrder();
			// only the known cost columns are passed on as sort parameters
			for (String key : (Set<String>) params.keySet()) {
				if (key.equals("idItem")) {
					sortParams.put("idItem", params.get("idItem"));
				}

				if (key.equals("idSku")) {
					sortParams.put("idSku", params.get("idSku"));
				}

				if (key.equals("idSupplier")) {
					sortParams.put("idSupplier", params.get("idSupplier"));
				}

				if (key.equals("cost")) {
					sortParams.put("cost", params.get("cost"));
				}

				if (key.equals("variation1")) {
					sortParams.put("variation1", params.get("variation1"));
				}

				if (key.equals("variation2")) {
					sortParams.put("variation2", params.get("variation2"));
				}

				if (key.equals("variation3")) {
					sortParams.put("variation3", params.get("variation3"));
				}

				if (key.equals("variation4")) {
					sortParams.put("variation4", params.get("variation4"));
				}

				if (key.equals("local")) {
					sortParams.put("local", params.get("local"));
				}

				if (key.equals("idDepartment")) {
					sortParams.put("idDepartment", params.get("idDepartment"));
				}

				if (key.equals("clock")) {
					sortParams.put("clock", params.get("clock"));
				}

				if (key.equals("lastUpdate")) {
					sortParams.put("lastUpdate", params.get("lastUpdate"));
				}

				if (key.equals("live")) {
					sortParams.put("live", params.get("live"));
				}

				if (key.equals("id")) {
					sortParams.put("id", params.get("id"));
				}
			}
		} else {
			sortParams = null;
		}

		PagedResult costs;
		try {
			CountedResult result = ((SqliteCostReader) converter.costDao).query(null, sortParams, storageFilter);
			// The count from storage becomes the paged total, so it reflects the whole match and
			// not just the converted list.
			costs = new PagedResult<>((Integer) result.count, CostConverter.toCostList((Collection) result.items));
		} catch (DataAccessException dataAccessException) {
			// Storage errors are turned into service errors so callers only handle
			// ServiceException.
			throw new ServiceException(dataAccessException);
		}

		this.putRecords(entities, SyncEntityList.costsList, costs);
	}
}
