package com.torvifen.fenlevia.sync.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.torvifen.fenlevia.app.bl.supplier.entity.Cost;
import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOCost;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOCostImpl;
import com.torvifen.fenlevia.app.db.settings.entity.Setting;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseChoice;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.scale.entity.Scale;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.storage.UniqueValidator;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourse;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseChoiceImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseImpl;
import com.torvifen.fenlevia.dal.risto.entity.DAOSharedBillReason;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOSharedBillReasonImpl;
import com.torvifen.fenlevia.dal.scale.entity.DAOScale;
import com.torvifen.fenlevia.dal.scale.entity.impl.DAOScaleImpl;
import com.torvifen.fenlevia.manager.DocumentNumberManager;

import costdb.CostReader;
import costdb.CostWriter;
import costfilter.CostFilter;
import dataaccess.DataAccessException;
import app.billitem.store.CourseChoiceReader;
import app.billitem.store.CourseChoiceWriter;
import app.billitem.store.CourseReader;
import app.billitem.store.CourseWriter;
import menufilter.CourseChoiceFilter;
import menufilter.CourseFilter;
import query.PagedResult;
import app.sqlite.BillReasonReader;
import app.sqlite.BillReasonWriter;
import ristofilter.SharedBillReasonFilter;
import app.db.ScaleReader;
import app.db.ScaleWriter;
import scalefilter.ScaleFilter;
import service.ServiceException;
import settingdb.SettingReader;
import app.dal.sqlite.SettingWriter;
import settingfilter.SettingFilter;
import app.sync2.SyncException;
import syncsupport.SyncCoordinator;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

/**
 * Business component to write entities and handle conflicts
 */
public final class SyncEntityWriter {

    public long syncClock;
    public final StorageManager storageManager;
    public final DocumentNumberManager documentNumberManager;
    public final SyncCoordinator coordinator;
    public final boolean fullSync;
    public final HashMap cache;

    /**
     * Writes incoming scales. Each scale is skipped unless needsUpdateFromDao accepts it against
     * the stored row, which is null when the id is new.
     */
    public final void syncScales(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.scalesList)) {
            final Scale scale = (Scale) item;
            this.logSerialized(scale);
            final ScaleFilter scaleFilter = new ScaleFilter();
            scaleFilter.ids = new String[]{scale.getId()};
            final DAOScale is = (DAOScale) this.firstEntity(new ScaleReader(db).query(null, null, scaleFilter));
            if (!this.needsUpdateFromDao(is, scale, cachedTimestamp)) {
                continue;
            }
            this.logSerialized(scale);
            synchronized (this.storageManager) {
                final ScaleWriter scaleWriter = new ScaleWriter();
                scaleWriter.database = db;
                scaleWriter.tableName = "scale";
                final ScaleReader scaleReader = new ScaleReader(db);
                // The clock is resolved under the storageManager lock, together with the write
                // that stores it.
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, scale, db, "scale");
                final DAOScaleImpl impl = new DAOScaleImpl();
                impl.id = scale.getId();
                impl.description = scale.getDescription();
                impl.model = scale.getModel();
                impl.config = scale.getConfig();
                impl.code = scale.getCode();
                final DAOScale entity = (DAOScale) impl.setLive(scale.getLive()).setLastUpdate(scale.getLastUpdate())
                        .setClock(clock);
                final ScaleFilter existingFilter = new ScaleFilter();
                existingFilter.ids = new String[]{scale.getId()};
                final PagedResult existing = scaleReader.query(null, null, existingFilter);
                // One matching row is updated and zero rows lead to an insert. Any other count
                // leaves the table untouched.
                if (((Integer) existing.count).intValue() == 1) {
                    scaleWriter.update(existingFilter, entity);
                } else if (((Integer) existing.count).intValue() == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = ScaleWriter.toContentValues(entity);
                        try {
                            // The insert fails rather than overwrites on a constraint clash, and
                            // the error surfaces as DataAccessException.
                            db.insertWithOnConflict("scale", null, values, SQLiteDatabase.CONFLICT_FAIL);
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

    // COSTS
    public final void syncCosts(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedClock) throws DataAccessException, SyncException {
        for (final Object item : getNewsList(response, SyncEntityList.costsList)) {
            final Cost cost = (Cost) item;
            this.logSerialized(cost);
            final CostFilter idFilter = new CostFilter();
            idFilter.ids = new String[]{cost.getId()};
            final PagedResult existingCostEntity = new CostReader(db).query(null, null, idFilter);

            final DAOCost existingCost;
            if (((Integer) existingCostEntity.count).intValue() != 0) {
                existingCost = (DAOCost) ((Collection) existingCostEntity.entities).iterator().next();
                this.logSerialized(existingCost);
            } else {
                existingCost = null;
            }

            final CostReader conflictReader = new CostReader(db);
            final CostFilter conflictFilter = new CostFilter();
            final Boolean yes = Boolean.TRUE;
            conflictFilter.live = yes;
            // The conflict key is the supplier plus the SKU when present, otherwise the item. With
            // neither set, every live cost of the supplier counts as a candidate.
            conflictFilter.supplierIds = new String[]{cost.getIdSupplier()};
            if (cost.getIdSku() != null) {
                conflictFilter.skuIds = new String[]{cost.getIdSku()};
                conflictFilter.hasSku = yes;
            } else if (cost.getIdItem() != null) {
                conflictFilter.itemIds = new String[]{cost.getIdItem()};
                conflictFilter.hasItem = yes;
            }
            final PagedResult conflictingCostEntity = conflictReader.query(null, null, conflictFilter);

            DAOCost conflictingCost;
            if (((Integer) conflictingCostEntity.count).intValue() != 0) {
                // Only the first conflicting row is examined. Further matches are ignored.
                conflictingCost = (DAOCost) ((Collection) conflictingCostEntity.entities).iterator().next();
                this.logSerialized(conflictingCost);
            } else {
                conflictingCost = null;
            }
            // the stored cost itself is not a conflict
            if (conflictingCost != null && existingCost != null && conflictingCost.getId().equals(existingCost.getId())) {
                // The stored copy of this same cost always matches its own supplier and SKU or
                // item, so it is excluded from the conflict check.
                conflictingCost = null;
            }

            // Throwing ends the whole loop. Costs after this one in the response are not written.
            if (conflictingCost != null && cost.getLive() && cost.getIdSalesPoint() != null) {
                throw this.toSerializedResult(cost);
            }
            this.logSerialized(cost);

            // The skip check runs after the conflict check, so a conflicting live sales-point cost
            // is rejected even if it would otherwise not need updating.
            if (!this.needsUpdateFromDao(existingCost, cost, cachedClock)) {
                continue;
            }

            this.logSerialized(cost);
            synchronized (this.storageManager) {
                final CostReader costReader = new CostReader(db);
                final CostWriter costWriter = new CostWriter();
                costWriter.database = db;
                costWriter.tableName = "cost";
                // The clock is resolved inside the lock, before the entity is built, and stored on
                // it.
                final long clock = this.storageManager.resolveClock(yes, cost, db, "cost");
                final DAOCost entity = (DAOCost) new DAOCostImpl()
                        .setId(cost.getId())
                        .setIdItem(cost.getIdItem())
                        .setIdSupplier(cost.getIdSupplier())
                        .setCost(cost.getCost())
                        .setIdSku(cost.getIdSku())
                        .setVariation1(cost.getVariation1())
                        .setVariation2(cost.getVariation2())
                        .setVariation3(cost.getVariation3())
                        .setVariation4(cost.getVariation4())
                        .setCost(cost.getCost())
                        .setLocal(cost.getLocal() == null ? cost.getIdSalesPoint() != null : cost.getLocal().booleanValue())
                        .setLive(cost.getLive())
                        .setLastUpdate(cost.getLastUpdate())
                        .setClock(clock);
                // A cost that fails validation is dropped and the loop moves to the next one.
                // Leaving the synchronized block via continue releases the lock.
                if (!UniqueValidator.validateCost(entity, db).getResult()) {
                    continue;
                }
                final CostFilter existingFilter = new CostFilter();
                existingFilter.ids = new String[]{cost.getId()};
                // Existence is checked again while holding the storageManager lock, so the
                // update-or-insert choice rests on state read under the lock. The lookup before
                // the lock only decides whether to write at all.
                final PagedResult existing = costReader.query(null, null, existingFilter);
                // Exactly one stored row means update and none means insert. Any other count
                // writes nothing.
                if (((Integer) existing.count).intValue() == 1) {
                    costWriter.update(existingFilter, entity);
                } else if (((Integer) existing.count).intValue() == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = CostWriter.toContentValues(entity);
                        try {
                            // CONFLICT_FAIL makes a constraint violation fail the insert instead
                            // of replacing a row. Any failure is rethrown as DataAccessException.
                            db.insertWithOnConflict("cost", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        } catch (Throwable e) {
                            throw new DataAccessException(e);
                        }
                    } finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                }
                new StorageResponseImpl().setResult(yes);
            }
        }
    }

    /**
     * Applies incoming settings one by one. A live, sales-point-scoped setting whose key is
     * already used by a different live row is merged into that row rather than inserted beside it.
     */
    public final void syncSettings(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.settingsList)) {
            final Setting setting = (Setting) item;
            this.logSerialized(setting);
            final SettingFilter idFilter = new SettingFilter();
            idFilter.ids = new String[]{setting.getId()};
            final PagedResult existingResult = new SettingReader(db).retrieve(null, null, null, null, idFilter);
            final DAOSetting existingSetting;
            if (((Integer) existingResult.count).intValue() != 0) {
                existingSetting = (DAOSetting) ((Collection) existingResult.entities).iterator().next();
                this.logSerialized(existingSetting);
            } else {
                existingSetting = null;
            }

            DAOSetting conflictingSetting;

            // Conflicts are only looked for on settings scoped to a sales point. Global settings
            // go straight to saveSetting.
            if (setting.getIdSalesPoint() != null) {
                final SettingReader settingReader = new SettingReader(db);
                final SettingFilter conflictFilter = new SettingFilter();
                // The same Boolean.TRUE serves as the live flag and, below, as the hasDevice flag.
                final Boolean yes = conflictFilter.live = Boolean.TRUE;
                conflictFilter.keys = new String[]{setting.getKey().toString()};
                // Device-bound and device-free settings are matched only against their own kind. A
                // device setting never conflicts with a same-key setting that has no device, and
                // the reverse also holds.
                if (setting.getIdDevice() != null) {
                    conflictFilter.hasDevice = yes;
                } else {
                    conflictFilter.hasDevice = Boolean.FALSE;
                }
                final PagedResult conflictResult = settingReader.retrieve(null, null, null, null, conflictFilter);
                if (((Integer) conflictResult.count).intValue() != 0) {
                    conflictingSetting = (DAOSetting) ((Collection) conflictResult.entities).iterator().next();
                    this.logSerialized(conflictingSetting);
                } else {
                    conflictingSetting = null;
                }
            } else {
                conflictingSetting = null;
            }
            // the stored setting itself is not a conflict
            if (conflictingSetting != null && existingSetting != null && conflictingSetting.getId().equals(existingSetting.getId())) {
                conflictingSetting = null;
            }

            // The rename must happen before saveSetting, so the old row already carries the
            // incoming id when the incoming values are applied. existingSetting still holds the
            // lookup made before the rename and is null if the id was not yet stored.
            if (conflictingSetting != null && setting.getLive() && setting.getIdSalesPoint() != null) {
                this.logSerialized(setting);
                final String newId = setting.getId();
                // the conflicting row takes over the id of the incoming setting
                final SettingWriter settingWriter = new SettingWriter(db);
                final SettingFilter updateFilter = new SettingFilter();
                // The filter takes the conflicting row's old id before setId overwrites it.
                // Reversing these two lines would make the update match nothing.
                updateFilter.ids = new String[]{conflictingSetting.getId()};
                conflictingSetting.setId(newId);
                settingWriter.update(updateFilter, conflictingSetting, null);
                this.saveSetting(db, existingSetting, setting, cachedTimestamp);
                continue;
            }

            this.logSerialized(setting);
            this.saveSetting(db, existingSetting, setting, cachedTimestamp);
        }
    }

    /**
     * Writes incoming course choices. Unlike costs, a choice that fails UniqueValidator aborts the
     * rest of the batch with a ServiceException.
     */
    public final void syncCourseChoices(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws ServiceException, DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.courseChoicesList)) {
            final CourseChoice courseChoice = (CourseChoice) item;
            this.logSerialized(courseChoice);
            final CourseChoiceFilter choiceFilter = new CourseChoiceFilter();
            choiceFilter.ids = new String[]{courseChoice.getId()};
            final DAOCourseChoice existingCourseChoice = (DAOCourseChoice) this.firstEntity(new CourseChoiceReader(db).query(null, null, choiceFilter));

            if (!this.needsUpdateFromDao(existingCourseChoice, courseChoice, cachedTimestamp)) {
                continue;
            }

            this.logSerialized(courseChoice);
            synchronized (this.storageManager) {
                final CourseChoiceWriter courseChoiceWriter = new CourseChoiceWriter();
                courseChoiceWriter.database = db;
                courseChoiceWriter.tableName = "course_choice";
                final CourseChoiceReader courseChoiceReader = new CourseChoiceReader(db);
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, courseChoice, db, "course_choice");
                final DAOCourseChoiceImpl impl = new DAOCourseChoiceImpl();
                impl.id = courseChoice.getId();
                impl.idCourse = courseChoice.getIdCourse();
                impl.idItem = courseChoice.getIdItem();
                impl.idCategory = courseChoice.getIdCategory();
                impl.multiplier = courseChoice.getMultiplier();
                // A missing local flag is derived from the presence of a sales point.
                impl.local = courseChoice.getLocal() == null ? courseChoice.getIdSalesPoint() != null
                        : courseChoice.getLocal().booleanValue();
                final DAOCourseChoice entity = (DAOCourseChoice) impl.setLive(courseChoice.getLive())
                        .setLastUpdate(new Date())
                        .setClock(clock);
                if (!UniqueValidator.validateCourseChoice(entity, db).getResult()) {
                    throw new ServiceException("CONSTRAINT NOT SATISFIED");
                }
                final CourseChoiceFilter existingFilter = new CourseChoiceFilter();
                existingFilter.ids = new String[]{courseChoice.getId()};
                // Any count other than one, including zero, takes the insert path. A clash with an
                // existing row then fails under CONFLICT_FAIL and is raised as
                // DataAccessException.
                if (((Integer) courseChoiceReader.query(null, null, existingFilter).count).intValue() != 1) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = CourseChoiceWriter.toContentValues(entity);
                        try {
                            db.insertWithOnConflict("course_choice", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        } catch (Throwable e) {
                            throw new DataAccessException(e);
                        }
                    } finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                } else {
                    courseChoiceWriter.update(existingFilter, entity);
                }
            }
        }
    }

    /**
     * Writes incoming shared bill reasons, keeping the received last-update time and the locally
     * resolved clock.
     */
    public final void syncSharedBillReasons(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.sharedBillReasonsList)) {
            final SharedBillReason sharedBillReason = (SharedBillReason) item;
            this.logSerialized(sharedBillReason);
            final SharedBillReasonFilter reasonFilter = new SharedBillReasonFilter();
            reasonFilter.ids = new String[]{sharedBillReason.getId()};
            final DAOSharedBillReason existingSharedBillReason = (DAOSharedBillReason) this.firstEntity(new BillReasonReader(db).query(null, null, reasonFilter));

            if (!this.needsUpdateFromDao(existingSharedBillReason, sharedBillReason, cachedTimestamp)) {
                continue;
            }

            this.logSerialized(sharedBillReason);
            synchronized (this.storageManager) {
                final BillReasonWriter billReasonWriter = new BillReasonWriter();
                billReasonWriter.database = db;
                billReasonWriter.tableName = "shared_bill_reason";
                final BillReasonReader billReasonReader = new BillReasonReader(db);
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, sharedBillReason, db, "shared_bill_reason");
                final DAOSharedBillReasonImpl sharedBillReasonEntity = new DAOSharedBillReasonImpl(
                        sharedBillReason.getId(),
                        sharedBillReason.getDescription(),
                        sharedBillReason.getLocalizedDescription(),
                        Long.valueOf(clock),
                        sharedBillReason.getLastUpdate(),
                        sharedBillReason.getLive());
                final SharedBillReasonFilter existingFilter = new SharedBillReasonFilter();
                existingFilter.ids = new String[]{sharedBillReason.getId()};
                final PagedResult existing = billReasonReader.query(null, null, existingFilter);
                // One stored row is updated and none is inserted. Other counts write nothing.
                if (((Integer) existing.count).intValue() == 1) {
                    billReasonWriter.update(existingFilter, sharedBillReasonEntity);
                } else if (((Integer) existing.count).intValue() == 0) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = BillReasonWriter.toContentValues(sharedBillReasonEntity);
                        try {
                            db.insertWithOnConflict("shared_bill_reason", null, values, SQLiteDatabase.CONFLICT_FAIL);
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

    /**
     * Writes incoming courses. Unlike scales and bill reasons, there is no uniqueness validation
     * here.
     */
    public final void syncCourses(final SQLiteDatabase db, final SyncNotErrorResponse response, final Long cachedTimestamp) throws DataAccessException {
        for (final Object item : getNewsList(response, SyncEntityList.coursesList)) {
            final Course course = (Course) item;
            this.logSerialized(course);
            final CourseFilter courseFilter = new CourseFilter();
            courseFilter.ids = new String[]{course.getId()};
            final DAOCourse existingCourse = (DAOCourse) this.firstEntity(new CourseReader(db).query(null, null, courseFilter));

            if (!this.needsUpdateFromDao(existingCourse, course, cachedTimestamp)) {
                continue;
            }

            this.logSerialized(course);
            synchronized (this.storageManager) {
                final CourseWriter courseWriter = new CourseWriter();
                courseWriter.database = db;
                courseWriter.tableName = "course";
                final CourseReader courseReader = new CourseReader(db);
                final long clock = this.storageManager.resolveClock(Boolean.TRUE, course, db, "course");
                final DAOCourseImpl entity = new DAOCourseImpl(
                        course.getId(),
                        course.getIdItem(),
                        course.getDescription(),
                        course.getPosition(),
                        course.getMin(),
                        course.getMax(),
                        Boolean.valueOf(course.getLocal() == null ? course.getIdSalesPoint() != null : course.getLocal().booleanValue()),
                        course.getOrderTicketCourseNumber(),
                        course.getLocalizedDescription(),
                        Long.valueOf(clock),
                        new Date(),
                        course.getLive());
                final CourseFilter existingFilter = new CourseFilter();
                existingFilter.ids = new String[]{course.getId()};
                // Counts other than one insert, and any constraint failure surfaces as
                // DataAccessException through CONFLICT_FAIL.
                if (((Integer) courseReader.query(null, null, existingFilter).count).intValue() != 1) {
                    System.currentTimeMillis();
                    try {
                        final ContentValues values = CourseWriter.toContentValues(entity);
                        try {
                            db.insertWithOnConflict("course", null, values, SQLiteDatabase.CONFLICT_FAIL);
                        } catch (Throwable e) {
                            throw new DataAccessException(e);
                        }
                    } finally {
                        if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                            System.currentTimeMillis();
                        }
                    }
                } else {
                    courseWriter.update(existingFilter, entity);
                }
            }
        }
    }
}
