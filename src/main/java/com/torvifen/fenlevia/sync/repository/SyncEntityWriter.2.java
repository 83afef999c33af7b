package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import app.callbacks.PaymentListener;
import app.catalog.PresetVariationLoader;
import com.google.android.material.datepicker.c_2;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.PermissionFilterImpl;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleLogFilterImpl;
import com.torvifen.fenlevia.bl.position.entity.Position;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationFilterImpl;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationFilterImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.StorageUniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import com.torvifen.fenlevia.dal.position.entity.DAOPosition;
import com.torvifen.fenlevia.dal.position.entity.impl.DAOPositionImpl;
import com.torvifen.fenlevia.dal.printer.entity.DAOPrinter;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.ReconciliationStorage;
import dataaccess.DataAccessException;
import finder.EntityFinder;
import app.dao2.PresetVariationReader;
import app.dao2.PriceUpdater;
import app.dao2.SqlitePriceDao;
import app.dal.filter.CourseFilter2;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import paging.EntityPage;
import app.permission.PermissionConverter;
import app.position.sqlite.PositionSqliteReader;
import app.position.sqlite.PositionSqliteWriter;
import app.sync.filter.EntityFilter;
import app.database.printer.PrinterRetriever;
import query2.SortOptions;
import app.reservation.db.SqliteReservationAnswerReader;
import app.reservation.db.SqliteReservationDao;
import reservationdb.SqliteReservationTableReader;
import app.fenlevia.mapper.ReservationAnswerLoader;
import app.fenlevia.mapper.ReservationTableFinderImpl;
import result.PagedResult;
import app.role.sqlite.RoleLogReader;
import app.role.sqlite.SqlitePermissionRetriever;
import service.ServiceException;
import sorting.SortOrder;

/**
 * Applies server sync changes to the local SQLite store and gathers local changes by clock. Every
 * write goes through storageManager so that clock values stay ordered.
 */
public final class SyncEntityWriter {

  public final boolean enabled;

  public final SortOrder filterParams;
  public long syncClock;

  public final DocumentNumberManager documentNumberManager;
  public final HashMap entityMap;
  public final HashMap cacheB;

  public final StorageManager storageManager;

  public final PaymentListener crashReporter;

  public final void syncPositions(SQLiteDatabase database, SyncNotErrorResponse syncResponse, Long syncClock) throws ServiceException, DataAccessException {
    final List<Position> positionsList = getNewsList(syncResponse, SyncEntityList.positionsList);
    for (Position position : positionsList) {
      logSerialized(position);

      String[] idEntityArr = new String[1];
      idEntityArr[0] = position.getId();
      EntityFilter idFilter = new EntityFilter();
      idFilter.ids = idEntityArr;
      DAOPosition oldPosition = (DAOPosition) firstEntity(new PositionSqliteReader(database).queryPositions(null, null, idFilter));

      // A position is written only when needsUpdateFromDao accepts the stored row against the
      // incoming one at this sync clock; a null stored row is passed as is.
      if (needsUpdateFromDao(oldPosition, position, syncClock)) {
        logSerialized(position);

        final StorageManager manager = storageManager;
        // Clock allocation, the uniqueness check and the write happen under one lock on the
        // storage manager, so concurrent writers cannot interleave between reading the next clock
        // and storing the row.
        synchronized (manager) {
          PositionSqliteWriter positionWriter = new PositionSqliteWriter();
          positionWriter.database = database;
          positionWriter.tableName = "position";
          PositionSqliteReader positionReader = new PositionSqliteReader(database);
          long clock = manager.nextClock(Boolean.TRUE, position, database, "position");
          DAOPosition daoPosition = (DAOPosition) new DAOPositionImpl().setId(position.getId())
                  .setIdCategory(position.getIdCategory()).setIdDepartment(position.getIdDepartment())
                  .setIdItem(position.getIdItem()).setPosition(position.getPosition())
                  .setLive(position.getLive()).setLastUpdate(position.getLastUpdate()).setClock(clock);
          // A position that breaks a unique constraint aborts the whole sync with a
          // ServiceException; positions already written earlier in the loop stay written.
          if (!StorageUniqueValidator.checkPosition(daoPosition, database).getResult()) {
            throw new ServiceException("CONSTRAINT NOT SATISFIED");
          }
          EntityFilter positionFilter = new EntityFilter();
          positionFilter.ids = new String[] { position.getId() };
          PagedResult existing = positionReader.queryPositions(null, null, positionFilter);
          // One existing row means update and zero means insert; any other count writes nothing.
          if (((Integer) existing.totalCount).intValue() == 1) {
            positionWriter.update(positionFilter, daoPosition);
          } else if (((Integer) existing.totalCount).intValue() == 0) {
            System.currentTimeMillis();
            try {
              ContentValues values = PositionSqliteWriter.toContentValues(daoPosition);
              try {
                // CONFLICT_FAIL makes an insert that hits an existing key fail, and the failure is
                // rethrown as DataAccessException.
                database.insertWithOnConflict("position", null, values, SQLiteDatabase.CONFLICT_FAIL);
              } catch (Throwable e) {
                throw new DataAccessException(e);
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
  }

  public final void syncRolePermissions(SQLiteDatabase database, Long syncClock, HashMap entitiesMap) throws ServiceException {
    final PermissionFilterImpl filter = new PermissionFilterImpl();
    // Permissions are selected by the sync clock and stored in entitiesMap under
    // rolePermissionsList.
    filter.setClock(syncClock);
    final SqlitePermissionRetriever retriever = new SqlitePermissionRetriever(database);
    final EntityPage result = new PermissionConverter(retriever).fetchPermissions(null, filterParams, filter);
    putRecords(entitiesMap, SyncEntityList.rolePermissionsList, result);
  }

  public final void syncPresetVariations(SQLiteDatabase database, SyncNotErrorResponse syncResponse) throws ServiceException {
    final List<PresetVariation> presetVariationsList = getNewsList(syncResponse, SyncEntityList.presetVariationsList);
    for (PresetVariation presetVariation : presetVariationsList) {
      logSerialized(presetVariation);

      final StorageManager manager = storageManager;
      StorageResponse storageResult;
      synchronized (manager) {
        // The clock is taken before the uniqueness check, so a rejected preset variation still
        // consumes a clock value.
        presetVariation.setClock(manager.nextClock(Boolean.TRUE, presetVariation, database, "preset_variation"));
        PresetVariationFilterImpl filter = new PresetVariationFilterImpl();
        filter.setId(new String[] { presetVariation.getId() });
        PresetVariationReader reader = new PresetVariationReader();
        reader.database = database;
        reader.tableName = "preset_variation";
        EntityFinder finder = new PresetVariationLoader(reader, 2);
        storageResult = StorageUniqueValidator.checkPresetVariation(presetVariation);
        if (storageResult.getResult()) {
          // One match by id means update; zero or several means insert.
          if (finder.find(filter).getTotalCount().intValue() == 1) {
            manager.updatePresetVariation(presetVariation, filter, database);
          } else {
            manager.insertPresetVariation(presetVariation, database);
          }
          storageResult = new StorageResponseImpl().setResult(Boolean.TRUE);
        }
      }
      // Only a preset variation that failed the uniqueness check reaches the error path below.
      if (storageResult.getResult()) {
        continue;
      }
      Bundle details = new Bundle();
      // The failure is reported with the entity JSON, then the sync is aborted. If serialization
      // fails, nothing is reported or thrown and the loop moves on to the next entity.
      try {
        details.putString("ENTITY", JSONSerializer.getInstance().getJSON(presetVariation).toString());
        crashReporter.onEvent(new ServiceException("Constraint not satisfied on entity PresetVariation"), details);
        throw new ServiceException("Constraint not satisfied on entity PresetVariation");
      } catch (JSONSerializerException e) {
        // an entity that cannot be serialized is skipped
      }
    }
  }

  public final void syncReconciliations(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
    ReconciliationFilterImpl filter = new ReconciliationFilterImpl();
    filter.clockFrom = syncClock;
    // Reconciliations are read in a window of 200 clock values starting at syncClock; for example
    // syncClock 1000 reads clocks 1000 to 1200 as set on the filter.
    filter.clockTo = syncClock + 200L;

    final EntityPage result = ReconciliationStorage.queryReconciliations(database, null, null, filterParams, null, filter);
    collectEntities(entityMap, SyncEntityList.reconciliationsList, result, syncClock);
  }

  public final void syncPrices(SQLiteDatabase database, SyncNotErrorResponse syncResponse, Long syncClock) throws ServiceException, DataAccessException {
    final List<Price> pricesList = getNewsList(syncResponse, SyncEntityList.pricesList);
    for (Price price : pricesList) {
      logSerialized(price);

      String[] idPriceArr = new String[1];
      idPriceArr[0] = price.getId();

      // Find the entity by primary key
      final SqlitePriceDao sqlitePriceDao = new SqlitePriceDao(database);
      final CourseFilter2 priceFilterById = new CourseFilter2();
      priceFilterById.ids = idPriceArr;
      DAOPrice priceToDelete = null;
      final PagedResult priceResult = sqlitePriceDao.query(null, null, priceFilterById);
      DAOPrice priceById;

      // If the entity exists, check if it is the one we want to use
      if (((Integer) priceResult.totalCount).intValue() != 0) {
        priceById = (DAOPrice) ((Collection) priceResult.items).iterator().next();
        logSerialized(priceById);
      } else {
        priceById = null;
      }
      DAOPrice checkPrice;

      // The unique-key lookup only applies to prices bound to a sales point; for others checkPrice
      // stays null and the price is saved by id alone.
      if (price.getIdSalesPoint() != null) {
        final SqlitePriceDao sqlitePriceDao2 = new SqlitePriceDao(database);
        final CourseFilter2 priceFilter = new CourseFilter2();
        priceFilter.live = Boolean.TRUE;
        priceFilter.withSalesPoint = Boolean.TRUE;

        // Only the first non-null target is used, in the order sku, item, option value binding,
        // course choice; a sku id and an item id both go into itemIds.
        if (price.getIdSku() != null) {
          priceFilter.itemIds = new String[] { price.getIdSku() };
        } else if (price.getIdItem() != null) {
          priceFilter.itemIds = new String[] { price.getIdItem() };
        } else if (price.getIdOptionValueBinding() != null) {
          priceFilter.optionValueBindingIds = new String[] { price.getIdOptionValueBinding() };
        } else if (price.getIdCourseChoice() != null) {
          priceFilter.courseChoiceIds = new String[] { price.getIdCourseChoice() };
        }

        // A missing sales mode is matched only against stored prices that also have none, not
        // against every sales mode.
        if (price.getIdSalesMode() == null) {
          priceFilter.withoutSalesMode = Boolean.TRUE;
        } else {
          priceFilter.salesModeIds = new String[] { price.getIdSalesMode() };
        }

        final PagedResult priceResult2 = sqlitePriceDao2.query(null, null, priceFilter);

        // If the entity exist, check if it is the one we want to use
        if (((Integer) priceResult2.totalCount).intValue() != 0) {
          checkPrice = (DAOPrice) ((Collection) priceResult2.items).iterator().next();
          logSerialized(checkPrice);
        } else {
          checkPrice = null;
        }
      } else {
        checkPrice = null;
      }

      // A stored price matching the new one's unique keys (sales point, target, sales mode) but
      // under a different id is renamed to the incoming id before saving; when the match already
      // has that id, or no match exists, the price is saved directly.
      if (checkPrice == null || priceById == null || !checkPrice.getId().equals(priceById.getId())) {
        priceToDelete = checkPrice;
      }

      // Look if a price has the same unique values of the new one but with a different id
      if (priceToDelete == null) {
        logSerialized(price);
        savePrice(database, priceById, price, syncClock);
      } else {
        logSerialized(price);
        String idPriceNew = price.getId();
        final PriceUpdater priceUpdater = new PriceUpdater(database);
        final CourseFilter2 updateFilter = new CourseFilter2();
        updateFilter.ids = new String[] { priceToDelete.getId() };
        // The stored row is looked up by its old id and rewritten with the incoming id, so the
        // following savePrice finds a row under that id.
        priceToDelete.setId(idPriceNew);
        priceUpdater.update(updateFilter, priceToDelete);
        savePrice(database, priceById, price, syncClock);
      }
    }
  }

  public final void syncReservations(SQLiteDatabase database, Long syncClock, HashMap entitiesMap) throws ServiceException {
    // Reservations use the same 200-wide clock window as reconciliations.
    final ReservationFilter reservationFilter = new ReservationFilterImpl().setClockFrom(syncClock).setClockTo(syncClock+200L);
    final SqliteReservationDao reservationDao = new SqliteReservationDao();
    reservationDao.database = database;
    reservationDao.tableName = "reservation";
    final c_2 reservationSearch = new c_2(reservationDao);
    final SqliteReservationTableReader tableReader = new SqliteReservationTableReader();
    tableReader.database = database;
    tableReader.tableName = "reservation_table";
    final ReservationTableFinderImpl tableFinder = new ReservationTableFinderImpl(tableReader);
    final SqliteReservationAnswerReader answerReader = new SqliteReservationAnswerReader();
    answerReader.database = database;
    answerReader.tableName = "reservation_answer";
    // The answer loader and table finder are set on the search before querying, so the returned
    // reservations can include their answers and tables.
    reservationSearch.f = new ReservationAnswerLoader(answerReader);
    reservationSearch.e = tableFinder;
    final EntityPage result = reservationSearch.b(null, null, null, filterParams, reservationFilter);
    collectEntities(entitiesMap, SyncEntityList.reservationsList, result, syncClock);
  }

  public final void syncPrinters(SQLiteDatabase database, SyncNotErrorResponse syncResponse, Long syncClock) throws DataAccessException {
    final List<Printer> printersList = getNewsList(syncResponse, SyncEntityList.printersList);
    for (Printer printer : printersList) {
      logSerialized(printer);

      String[] template = new String[1];
      template[0] = printer.getId();
      final SortOptions printerFilter = new SortOptions();
      printerFilter.ids = template;
      DAOPrinter oldPrinter = (DAOPrinter) firstEntity(
              new PrinterRetriever(database).retrieve(null, null, printerFilter)
      );

      // Printers use the same clock test as positions and are saved through the storage manager,
      // which allocates the clock.
      if (needsUpdateFromDao(oldPrinter, printer, syncClock)) {
        logSerialized(printer);

        storageManager.savePrinter(true, printer, database);
      }
    }
  }

  public final void syncRoleLogs(SQLiteDatabase database, Long syncClock, HashMap entityMap) throws ServiceException {
    final RoleLogFilterImpl roleLogFilter = new RoleLogFilterImpl();
    // Role logs are filtered by the sync clock and stored under roleLogsList.
    roleLogFilter.setClock(syncClock);
    final RoleLogReader roleLogReader = new RoleLogReader(database);
    final EntityPage result = new PermissionConverter(roleLogReader).fetchRoleLogs(null, filterParams, roleLogFilter);
    putRecords(entityMap, SyncEntityList.roleLogsList, result);
  }

}
