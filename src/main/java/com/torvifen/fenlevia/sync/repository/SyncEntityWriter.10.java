package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import app.dao.sqlite.ConnectionDao;
import app.dao.sqlite.ImageDao;
import app.dao.sqlite.ImageDbManager;
import app.dao.sqlite.ItemConnectionDbManager;
import catalogfilter.ConnectionQuery;
import catalogfilter.ImageQuery;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReason;
import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;
import com.torvifen.fenlevia.bl.bill.entity.impl.DocumentReasonFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.DocumentsCounts;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentsCountsFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;
import com.torvifen.fenlevia.bl.risto.entity.TableStatus;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableMapFilterImpl;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemConnection;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOTable;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableStatus;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableStatusImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemConnection;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemImage;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemConnectionImpl;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemImageImpl;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.DocumentReasonManager;
import com.torvifen.fenlevia.manager.DocumentsCountsManager;
import com.torvifen.fenlevia.manager.FilteredQueryAction;
import com.torvifen.fenlevia.manager.ImageStorage;
import com.torvifen.fenlevia.manager.TableMapManager;

import app.documents2.DocumentsCountsQuery;
import app.sqlite.dao.ImageSqlReader;
import app.customerdisplay.loader.ImageLoader;
import app.callbacks.PaymentListener;
import mapping.ResultMapper;
import paging.PagedResult;
import persistence.DataAccessException;
import querychain.QueryChain;
import queryresult.QueryResult;
import records.RecordPage;
import app.sqlite.SqliteTableStatusRepository;
import app.sqlite.TableReader;
import app.sqlite.TableStatusUpdater;
import ristofilter.RistoTableFilter;
import ristofilter.TableStatusFilter2;
import selection.FieldSelection;
import selection.SortOrder;
import service.ServiceException;
import app.sync2.SyncException;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class SyncEntityWriter {

	public final DocumentNumberManager documentNumberManager;

	public final HashMap cacheB;
	public final PaymentListener crashReporter;
	public User currentUser;

	public final boolean enabled;
	public final HashMap cache;
	public final StorageManager storageManager;

	public long syncClock;

	public final SortOrder filterParams;

	// Stores the page's records under their list key and raises the sync clock to the highest
	// record clock that is not more than 200 ahead of the given clock.
	public final void collectEntities(HashMap target, SyncEntityList entityList, RecordPage page, Long syncClock) {
		// An empty page leaves the target map and the sync clock untouched, so no empty list is
		// stored under the key.
		if (page.getTotalCount().intValue() > 0) {
			LinkedList linkedList1 = new LinkedList();
			// Starting at zero means a page where every record clock is zero or out of range
			// leaves the field unchanged.
			long maxClock = 0L;
			for (SynchronizedEntity synchronizedEntity : (Collection<SynchronizedEntity>) page.getRecords()) {
				logSerialized(synchronizedEntity);
				long clock = synchronizedEntity.getClock();
				// Clocks more than 200 past the given clock are skipped when picking the maximum,
				// though their records are still collected. For example, with a given clock of
				// 1000, records at 1150 and 1300 raise the field to 1150, not 1300.
				if (clock > maxClock && clock <= syncClock + 200L) {
					maxClock = synchronizedEntity.getClock();
				}
				linkedList1.add(synchronizedEntity);
			}
			// The field only moves forward. A page whose accepted maximum is at or below the
			// current value never lowers it.
			if (maxClock > this.syncClock) {
				this.syncClock = maxClock;
			}
			target.put(entityList, linkedList1);
		}
	}

	public final void syncDocumentReasons(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
		Iterator it = getNewsList(response, SyncEntityList.documentReasonsList).iterator();
		while (it.hasNext()) {
			DocumentReason documentReason = (DocumentReason) it.next();
			logSerialized(documentReason);
			DocumentReasonManager documentReasonManager = DocumentReasonManager.INSTANCE;
			// A missing local flag is derived from the sales point: true when a sales point id is
			// present, false otherwise. Explicit values from the server are kept.
			if (documentReason.getLocal() == null) {
				documentReason.setLocal(Boolean.valueOf(documentReason.getIdSalesPoint() != null));
			}
			// The clock is resolved and the existence check and write all run under the manager's
			// lock, so the count cannot change between the query and the update or insert.
			synchronized (documentReasonManager) {
				StorageManager storageManager2 = StorageManager.getInstance();
				documentReason.setClock(storageManager2.resolveClock(Boolean.TRUE, documentReason, db, "document_reason"));

				DocumentReasonFilterImpl documentReasonFilterImpl = new DocumentReasonFilterImpl();
				DocumentReasonFilter filter = documentReasonFilterImpl.setId(new String[]{documentReason.getId()});
				QueryResult documentReasonQueryResult = (QueryResult) DocumentReasonManager.findReasons(db, filter, null, null, null).execute();
				Integer n = documentReasonQueryResult.getTotalCount();
				// Exactly one match updates the row and zero matches inserts it. A null or larger
				// count writes nothing, so duplicate ids are left untouched.
				if (n != null && n.intValue() == 1) {
					DocumentReasonManager.updateReason(documentReasonManager, documentReason, filter, db);
				} else {
					n = documentReasonQueryResult.getTotalCount();
					if (n != null && n.intValue() == 0) {
						documentReasonManager.insertReason(documentReason, db);
					}
				}
			}
		}
	}

	public final void syncSuppliers(SQLiteDatabase db, SyncNotErrorResponse logsResponse, Long syncClock) throws ServiceException {
		try {
			Iterator it = getNewsList(logsResponse, SyncEntityList.suppliersList).iterator();
			while (it.hasNext()) {
				Supplier remoteSupplier = (Supplier) it.next();
				logSerialized(remoteSupplier);
				Supplier supplierById = findSupplierById(db, remoteSupplier.getId());
				Supplier supplier = findSupplierByExternalId(db, remoteSupplier);
				// When another local supplier already holds the same external id under a different
				// id, that local supplier is marked not live and saved before the remote one is
				// written. This keeps two live records from sharing the key.
				if (checkConflict(supplierById, supplier, remoteSupplier)) {
					// `checkConflict` returns true only when `supplier` is non-null, so this call
					// cannot hit a null.
					supplier.setLive(Boolean.FALSE);
					StorageManager.getInstance().saveSupplier(supplier, db);
				}
				// The remote supplier is saved only when `needsUpdate` accepts it against the
				// record found by id and the given clock.
				if (needsUpdate(supplierById, remoteSupplier, syncClock)) {
					logSerialized(remoteSupplier);
					storageManager.saveSupplier(remoteSupplier, db);
				}
			}
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	public final void syncDocumentsCounts(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
		Iterator it = getNewsList(response, SyncEntityList.documentsCountsList).iterator();
		while (it.hasNext()) {
			DocumentsCounts documentsCounts = (DocumentsCounts) it.next();
			logSerialized(documentsCounts);
			DocumentsCountsManager documentsCountsManager = DocumentsCountsManager.INSTANCE;
			// Counts rows are matched by year and month rather than by id.
			DocumentsCountsFilterImpl documentsCountsFilterImpl = new DocumentsCountsFilterImpl(documentsCounts.getYear(), documentsCounts.getMonth());
			Number totalCount = new androidx.navigation.h_2(new DocumentsCountsQuery(db)).N(documentsCountsFilterImpl).getTotalCount();
			// With no row for that year and month, the received counts are saved as a new row.
			if (totalCount.intValue() < 1) {
				documentsCountsManager.saveCounts(documentsCounts, db);
				continue;
			}
			// On update, every field is written except `id` and `saleDocumentsDelta`, so the
			// stored row keeps its own id and delta.
			FieldSelection fieldSelection = new FieldSelection();
			fieldSelection.put("*", Boolean.TRUE);
			Boolean bool = Boolean.FALSE;
			fieldSelection.put("id", bool);
			fieldSelection.put("saleDocumentsDelta", bool);
			documentsCountsManager.updateCounts(documentsCounts, documentsCountsFilterImpl, db, fieldSelection);
		}
	}

	public final void syncRoomMapTables(SQLiteDatabase db, SyncNotErrorResponse syncNotErrorResponse) throws ServiceException {
		Iterator it = getNewsList(syncNotErrorResponse, SyncEntityList.roomMapTablesList).iterator();
		while (it.hasNext()) {
			TableMap tableMap = (TableMap) it.next();
			logSerialized(tableMap);
			TableMapManager tableMapManager = TableMapManager.INSTANCE;
			synchronized (tableMapManager) {
				TableMapFilterImpl tableMapFilterImpl = new TableMapFilterImpl();
				TableMapFilter filter = tableMapFilterImpl.setId(new String[]{tableMap.getId()});
				QueryResult queryResult = (QueryResult) QueryChain.of(new FilteredQueryAction(db, null, null, null, null, filter, 7)).map(new ResultMapper(28)).execute();
				Integer nTotalCount = queryResult.getTotalCount();
				// Only an exact count of one updates; zero inserts. A null count or more than one
				// match leaves the table map as it is.
				if (nTotalCount == null || nTotalCount.intValue() != 1) {
					nTotalCount = queryResult.getTotalCount();
					if (nTotalCount != null && nTotalCount.intValue() == 0) {
						tableMapManager.save(tableMap, db);
					}
				} else {
					TableMapManager.updateByFilter(tableMapManager, tableMap, filter, db);
				}
			}
		}
	}

	public final void syncImages(SQLiteDatabase db, SyncNotErrorResponse response) throws ServiceException {
		Iterator it = getNewsList(response, SyncEntityList.imagesList).iterator();
		while (it.hasNext()) {
			Image image = (Image) it.next();
			logSerialized(image);
			ImageStorage imageStorage = ImageStorage.INSTANCE;
			synchronized (imageStorage) {
				image.setClock(StorageManager.getInstance().resolveClock(Boolean.TRUE, image, db, "image"));
				ImageFilterImpl imageFilterImpl = new ImageFilterImpl();
				imageFilterImpl.ids = new String[]{image.getId()};
				ImageSqlReader imageSqlReader = new ImageSqlReader(db);
				Integer totalCount = new ImageLoader(imageSqlReader, null).fetchPage(null, imageFilterImpl).getTotalCount();
				// Unlike the other branches, any count other than exactly one, including null or
				// duplicates, falls through to a save.
				if (totalCount == null || totalCount.intValue() != 1) {
					imageStorage.saveImage(image, db);
				} else {
					ImageStorage.updateImageWhere(imageStorage, image, imageFilterImpl, db);
				}
			}
		}
	}

	public final void syncTableStatuses(SQLiteDatabase db, SyncNotErrorResponse response, Long clock) throws DataAccessException {
		Iterator it = getNewsList(response, SyncEntityList.tableStatusesList).iterator();
		while (it.hasNext()) {
			TableStatus tableStatus = (TableStatus) it.next();
			logSerialized(tableStatus);
			SqliteTableStatusRepository repo = new SqliteTableStatusRepository(db);
			TableStatusFilter2 table_status_filter = new TableStatusFilter2();
			table_status_filter.ids = new String[]{tableStatus.getId()};
			DAOTableStatus dao_tablestatus = (DAOTableStatus) firstEntity(repo.query(null, null, table_status_filter));
			// The whole write is skipped unless `needsUpdateFromDao` accepts the incoming status
			// against the stored row and the clock.
			if (this.needsUpdateFromDao(dao_tablestatus, tableStatus, clock)) {
				logSerialized(tableStatus);
				StorageManager sm = this.storageManager;
				synchronized (sm) {
					TableStatusUpdater updater = new TableStatusUpdater(db);
					SqliteTableStatusRepository statusRepository = new SqliteTableStatusRepository(db);
					// The clock is resolved inside the storage manager lock, together with the
					// re-query and the write, so concurrent writers cannot interleave between the
					// check and the write.
					long statusClock = sm.resolveClock(Boolean.TRUE, tableStatus, db, "table_status");
					DAOTableStatusImpl daoTableStatusImpl = new DAOTableStatusImpl();
					daoTableStatusImpl.id = tableStatus.getId();
					daoTableStatusImpl.idCoverCharge = tableStatus.getIdCoverCharge();
					daoTableStatusImpl.amount = tableStatus.getAmount();
					daoTableStatusImpl.currentCourse = tableStatus.getCurrentCourse();
					daoTableStatusImpl.idOpenerUser = tableStatus.getIdOpenerUser();
					daoTableStatusImpl.idTable = tableStatus.getIdTable();
					daoTableStatusImpl.lastServiceTime = tableStatus.getLastServiceTime();
					daoTableStatusImpl.maxCourse = tableStatus.getMaxCourse();
					daoTableStatusImpl.openingTime = tableStatus.getOpeningTime();
					daoTableStatusImpl.seatsBusy = tableStatus.getSeatsBusy();
					daoTableStatusImpl.status = tableStatus.getStatus();
					daoTableStatusImpl.idParentTable = tableStatus.getIdParentTable();
					// The last update is stamped with the current time here, unlike item
					// connections and images, which keep the incoming value.
					daoTableStatusImpl.setLive(tableStatus.getLive()).setLastUpdate(new Date()).setClock(statusClock);
					TableStatusFilter2 idFilter = new TableStatusFilter2();
					idFilter.ids = new String[]{tableStatus.getId()};
					PagedResult pagedResult = statusRepository.query(null, null, idFilter);
					// The row is queried again under the lock rather than reusing the earlier
					// lookup, because the count may have changed since. One match updates, zero
					// matches inserts, and any other count writes nothing.
					if (((Integer) pagedResult.count).intValue() == 1) {
						updater.update(idFilter, daoTableStatusImpl, null);
					} else if (((Integer) pagedResult.count).intValue() == 0) {
						System.currentTimeMillis();
						try {
							ContentValues values = TableStatusUpdater.toContentValues(daoTableStatusImpl);
							try {
								// Conflict algorithm 3 is SQLiteDatabase.CONFLICT_REPLACE: a row
								// clashing on a unique constraint is replaced rather than failing
								// the insert.
								db.insertWithOnConflict("table_status", null, values, 3);
							} catch (Throwable e) {
								throw new DataAccessException(e);
							}
						} finally {
							if (Log.isLoggable("SQLITE_MANAGE", 4)) {
								System.currentTimeMillis();
							}
						}
					}
				}
			}
		}
	}

	public final void syncItemConnections(SQLiteDatabase db, SyncNotErrorResponse response, Long clock) throws DataAccessException, SyncException {
		Iterator it = this.getNewsList(response, SyncEntityList.itemConnectionsList).iterator();
		while (it.hasNext()) {
			DAOItemConnection daoItemConnection;
			DAOItemConnection daoItemConnection2;
			ItemConnection itemConnection = (ItemConnection) it.next();
			this.logSerialized(itemConnection);
			ConnectionDao connectionDao = new ConnectionDao(db);
			ConnectionQuery idQuery = new ConnectionQuery();
			idQuery.ids = new String[]{itemConnection.getId()};
			PagedResult pagedResult2 = connectionDao.queryConnections(null, null, idQuery);
			if (((Integer) pagedResult2.count).intValue() != 0) {
				daoItemConnection2 = (DAOItemConnection) ((Collection) pagedResult2.items).iterator().next();
				this.logSerialized(daoItemConnection2);
			} else {
				daoItemConnection2 = null;
			}
			ConnectionDao connectionDao3 = new ConnectionDao(db);
			ConnectionQuery keyQuery = new ConnectionQuery();
			keyQuery.connectionTypes = new String[]{itemConnection.getConnectionType()};
			keyQuery.idItems = new String[]{itemConnection.getIdItem()};
			keyQuery.idConnectedItems = new String[]{itemConnection.getIdConnectedItem()};
			PagedResult pagedResult = connectionDao3.queryConnections(null, null, keyQuery);

			if (((Integer) pagedResult.count).intValue() != 0) {
				daoItemConnection = (DAOItemConnection) ((Collection) pagedResult.items).iterator().next();
				this.logSerialized(daoItemConnection);
			} else {
				daoItemConnection = null;
			}
			// When the key lookup finds the same row as the id lookup, it is the record itself,
			// not a clash, so it is cleared.
			if (daoItemConnection != null && daoItemConnection2 != null && daoItemConnection.getId().equals(daoItemConnection2.getId())) {
				daoItemConnection = null;
			}
			// A different local row with the same type, item and connected item is an error only
			// for a live incoming connection that belongs to a sales point. The thrown result
			// stops the whole loop.
			if (daoItemConnection != null && itemConnection.getLive() && itemConnection.getIdSalesPoint() != null) {
				throw this.toSerializedResult(itemConnection);
			}
			this.logSerialized(itemConnection);
			if (this.needsUpdateFromDao(daoItemConnection2, itemConnection, clock)) {
				this.logSerialized(itemConnection);
				StorageManager storageManager2 = this.storageManager;
				synchronized (storageManager2) {
					ConnectionDao connectionDao2 = new ConnectionDao(db);
					ItemConnectionDbManager itemConnectionDbManager = new ItemConnectionDbManager();
					itemConnectionDbManager.database = db;
					itemConnectionDbManager.tableName = "item_connection";
					Boolean bl = Boolean.TRUE;
					long connectionClock = storageManager2.resolveClock(bl, itemConnection, db, "item_connection");
					DAOItemConnectionImpl daoItemConnectionImpl = new DAOItemConnectionImpl();
					daoItemConnectionImpl.id = itemConnection.getId();
					daoItemConnectionImpl.idItem = itemConnection.getIdItem();
					daoItemConnectionImpl.position = itemConnection.getPosition();
					daoItemConnectionImpl.connectionType = itemConnection.getConnectionType();
					daoItemConnectionImpl.idConnectedItem = itemConnection.getIdConnectedItem();
					DAOItemConnection daoItemConnection3 = (DAOItemConnection) daoItemConnectionImpl.setLive(itemConnection.getLive()).setLastUpdate(itemConnection.getLastUpdate()).setClock(connectionClock);

					// When uniqueness validation fails, this connection is skipped and the loop
					// moves to the next one without writing.
					if (!StorageUniqueValidator.validateItemConnection(daoItemConnection3, db).getResult()) continue;
					ConnectionQuery query = new ConnectionQuery();
					query.ids = new String[]{itemConnection.getId()};

					PagedResult pagedResult3 = connectionDao2.queryConnections(null, null, query);

					// One match updates, zero matches inserts with replace-on-conflict, and any
					// other count writes nothing.
					if (((Integer) pagedResult3.count).intValue() == 1) {
						itemConnectionDbManager.update(query, daoItemConnection3);
					} else if (((Integer) pagedResult3.count).intValue() == 0) {
						System.currentTimeMillis();
						try {
							ContentValues values = ItemConnectionDbManager.toContentValues(daoItemConnection3);
							try {
								db.insertWithOnConflict("item_connection", null, values, 3);
							} catch (Throwable e) {
								throw new DataAccessException(e);
							}
						} finally {
							if (Log.isLoggable("SQLITE_MANAGE", 4)) {
								System.currentTimeMillis();
							}
						}
					}
					new StorageResponseImpl().setResult(bl);
				}
			}
		}
	}

	public final void syncTables(SQLiteDatabase database, SyncNotErrorResponse syncNotErrorResponse, Long clock) throws DataAccessException {
		Iterator iterator = this.getNewsList(syncNotErrorResponse, SyncEntityList.tablesList).iterator();
		while (iterator.hasNext()) {
			Table table = (Table) iterator.next();

			this.logSerialized(table);

			TableReader tableReader = new TableReader(database);
			RistoTableFilter table_filter = new RistoTableFilter();
			table_filter.ids = new String[]{table.getId()};
			PagedResult pagedResult = tableReader.query(null, null, table_filter);
			DAOTable daoUpdate = (DAOTable) firstEntity(pagedResult);
			if (this.needsUpdateFromDao(daoUpdate, table, clock)) {
				this.logSerialized(table);
				StorageManager storageManager2 = this.storageManager;
				synchronized (storageManager2) {
					// Tables are saved through the storage manager under its lock, and only when
					// the incoming clock check passes.
					storageManager2.saveTable(table, database);
				}
			}
		}
	}

	public final void syncItemImages(SQLiteDatabase database, SyncNotErrorResponse syncNotErrorResponse, Long clock) throws DataAccessException {
		Iterator iterator = this.getNewsList(syncNotErrorResponse, SyncEntityList.itemImagesList).iterator();
		while (iterator.hasNext()) {
			ItemImage itemImage = (ItemImage) iterator.next();
			this.logSerialized(itemImage);
			ImageDao imageDao = new ImageDao(database);
			ImageQuery dao_item_filter = new ImageQuery();
			dao_item_filter.ids = new String[]{itemImage.getId()};
			PagedResult pagedResult = imageDao.queryImages(null, null, dao_item_filter);
			DAOItemImage daoItemImage = (DAOItemImage) firstEntity(pagedResult);
			if (this.needsUpdateFromDao(daoItemImage, itemImage, clock)) {
				this.logSerialized(itemImage);
				StorageManager storageManager2 = this.storageManager;
				synchronized (storageManager2) {
					ImageDao imageDao2 = new ImageDao(database);
					ImageDbManager imageDbManager = new ImageDbManager();
					imageDbManager.database = database;
					imageDbManager.tableName = "item_image";
					Boolean bl = Boolean.TRUE;
					long imageClock = storageManager2.resolveClock(bl, itemImage, database, "item_image");
					DAOItemImageImpl daoItemImageImpl = new DAOItemImageImpl();
					daoItemImageImpl.id = itemImage.getId();
					daoItemImageImpl.idItem = itemImage.getIdItem();
					daoItemImageImpl.imageUrl = itemImage.getImageUrl();
					daoItemImageImpl.position = itemImage.getPosition();
					DAOItemImage daoItemImage2 = (DAOItemImage) daoItemImageImpl.setLive(itemImage.getLive()).setLastUpdate(itemImage.getLastUpdate()).setClock(imageClock);
					ImageQuery idQuery = new ImageQuery();
					idQuery.ids = new String[]{itemImage.getId()};
					// This re-query under the lock replaces the earlier lookup result, so the
					// update-or-insert decision uses the latest count.
					pagedResult = imageDao2.queryImages(null, null, idQuery);
					if (((Integer) pagedResult.count).intValue() == 1) {
						imageDbManager.update(idQuery, daoItemImage2);
					} else if (((Integer) pagedResult.count).intValue() == 0) {
						System.currentTimeMillis();
						try {
							ContentValues values = ImageDbManager.toContentValues(daoItemImage2);
							try {
								database.insertWithOnConflict("item_image", null, values, 3);
							} catch (Throwable e) {
								throw new DataAccessException(e);
							}
						} finally {
							if (Log.isLoggable("SQLITE_MANAGE", 4)) {
								System.currentTimeMillis();
							}
						}
					}
					new StorageResponseImpl().setResult(bl);
				}
			}
		}
	}

	public final void syncTags(SQLiteDatabase db, SyncNotErrorResponse response, Long clock) throws ServiceException {
		try {
			Iterator it = getNewsList(response, SyncEntityList.tagsList).iterator();
			while (it.hasNext()) {
				Tag remoteTag = (Tag) it.next();
				logSerialized(remoteTag);
				Tag tagById = findTagById(db, remoteTag.getId());
				// Tags can clash by value as well as by id. A clashing local tag with another id
				// is retired (set not live) before the remote tag is saved.
				Tag tag = findTagByValue(db, remoteTag);
				if (checkConflict(tagById, tag, remoteTag)) {
					tag.setLive(Boolean.FALSE);
					StorageManager.getInstance().saveTag(tag, db);
				}
				if (needsUpdate(tagById, remoteTag, clock)) {
					logSerialized(remoteTag);
					storageManager.saveTag(remoteTag, db);
				}
			}
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	// True when a live remote entity of a sales point matches an existing local record whose id differs from the local entity's.
	public final <T extends SynchronizedEntity> Boolean checkConflict(T localEntity, T existingEntity, T remoteEntity) {
		// `localEntity` and `existingEntity` may be null, since both come from lookups that can
		// find nothing. `remoteEntity` must be non-null.
		if (existingEntity != null && localEntity != null && existingEntity.getId().equals(localEntity.getId())) {
			return false;
		}
		// `remoteEntity.getLive()` is unboxed, so a null live flag throws rather than counting as
		// false.
		if (existingEntity == null || !remoteEntity.getLive() || remoteEntity.getIdSalesPoint() == null) {
			return Boolean.FALSE;
		}
		logSerialized(localEntity);
		logSerialized(existingEntity);
		return Boolean.TRUE;
	}
}
