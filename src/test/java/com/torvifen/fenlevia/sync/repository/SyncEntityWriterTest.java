/*
 * Checks SyncEntityWriter against the SQLite schema that FenleviaDatabase creates, with no app
 * injection: each test opens the database, resets StorageManager's static instance and builds a
 * writer on it. Responses are built by hand with a single entity list, a server clock one below
 * the client clock, and sales point 7 on every entity. They are passed to the writer's per-entity
 * sync methods together with that client clock as the sync clock. Results are read back through
 * the same managers, DAOs and searches the app uses, or by raw SQL where only the row count
 * matters.
 */
package com.torvifen.fenlevia.sync.repository;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuFilterImpl;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncSuccessResponseImpl;
import com.torvifen.fenlevia.manager.CustomPaymentManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.database.Cursor;

import app.billitem.store.FenteMexItemCourseSkuDao;
import app.menu.FenteMexItemCourseSkuSearch;
import app.database.FenleviaDatabase;
import app.ticket.SettingKey;

import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingImpl;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.app.db.settings.entity.ReconciliationEnabledSettingValue;
import filter.FenteMexItemCourseSkuFilter2;
import query.QueryResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sync response as SyncEntityWriter writes it into the database (the steps
 * SyncRepository.applyResponse runs), read back the way the app reads it: custom payments through
 * CustomPaymentManager (new rows stored, a live local payment taking an external id switches off
 * the one that held it, a row changed here since the sync clock keeps its values against an older
 * server copy), settings through StorageManager.getSettingValue (one row per key and kind) and a
 * parked bill item's course row through FenteMexItemCourseSkuDao, and searched up to a clock through
 * FenteMexItemCourseSkuSearch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyncEntityWriterTest {

    private FenleviaDatabase helper;
    private SQLiteDatabase db;
    private SyncEntityWriter writer;

    @Before
    public void openDatabase() {
        helper = new FenleviaDatabase(RuntimeEnvironment.getApplication(), null);
        db = helper.getWritableDatabase();
        // The storage manager of code without injection (App sets the injected one).
        StorageManager.instance = null;
        // Initializing with all-null arguments after clearing the instance gives a manager built
        // from scratch, which the writer then receives.
        StorageManager.initialize(null, null, null);
        // Only the storage manager is supplied; the other collaborators are null and the last flag
        // false, and the sync methods called below run with just that.
        writer = new SyncEntityWriter(null, StorageManager.getInstance(), null, null, false);
    }

    @After
    public void closeDatabase() {
        helper.close();
        // Clearing the static instance again keeps this test's manager out of later tests and
        // other test classes in the same JVM.
        StorageManager.instance = null;
    }

    /**
     * Every payment gets clock 40, and the caller chooses lastUpdate; the clock matters to the
     * conflict test, where a sync clock of 40 makes the stored row count as changed locally.
     */
    private static CustomPayment payment(String id, String description, CollectableType type, Boolean local, String externalId, long lastUpdate) {
        CustomPayment payment = new CustomPaymentImpl().setDescription(description).setChangeEnabled(Boolean.FALSE)
                .setCollectableType(type).setLocal(local).setExternalId(externalId).setPaymentGateway(Boolean.FALSE);
        payment.setId(id);
        payment.setIdSalesPoint(7L);
        payment.setClock(40L);
        payment.setLive(Boolean.TRUE);
        payment.setLastUpdate(new Date(lastUpdate));
        return payment;
    }

    /**
     * Only the given list is put into news, and the server clock is set one below the client
     * clock, so a client clock of 41 gives a server clock of 40.
     */
    private static SyncSuccessResponseImpl response(long clientClock, SyncEntityList list, SynchronizedEntity... news) {
        Map<SyncEntityList, List<SynchronizedEntity>> map = new HashMap<>();
        map.put(list, new ArrayList<SynchronizedEntity>(Arrays.asList(news)));
        SyncSuccessResponseImpl response = new SyncSuccessResponseImpl();
        response.setServerClock(clientClock - 1);
        response.setNews(map);
        return response;
    }

    private void sync(long clientClock, CustomPayment... news) throws Exception {
        // The same client clock both builds the response and is passed as the writer's sync clock.
        writer.syncCustomPayments(db, response(clientClock, SyncEntityList.customPaymentsList, news), clientClock);
    }

    private static SettingImpl setting(String id, String value) {
        SettingImpl setting = new SettingImpl();
        // Every setting built here uses the same key, so two calls with different ids describe one
        // setting.
        setting.setKey(SettingKey.ReconciliationEnabled.INSTANCE.key);
        setting.setValue(value);
        setting.setId(id);
        setting.setIdSalesPoint(7L);
        setting.setClock(40L);
        setting.setLive(Boolean.TRUE);
        setting.setLastUpdate(new Date(1_000L));
        return setting;
    }

    /** A live course row of parked bill item pbi-1, changed at the given clock. */
    private static FenteMexItemCourseSkuImpl courseRow(String id, long clock) {
        FenteMexItemCourseSkuImpl course = new FenteMexItemCourseSkuImpl();
        course.setIdFenteMexItem("pbi-1").setIdCourse("c1").setIdSku("s1").setIdItem("i1").setIdCategory("k1")
                .setIdDepartment("d1").setIdTax("t1").setQuantity(BigDecimal.ONE).setPrice(new BigDecimal("2.50"));
        course.setId(id);
        course.setIdSalesPoint(7L);
        course.setClock(clock);
        course.setLive(Boolean.TRUE);
        course.setLastUpdate(new Date(1_000L));
        return course;
    }

    private Map<String, CustomPayment> stored() {
        // An empty filter with null for the other arguments brings back every stored payment, live
        // or not, which is why a switched-off holder can still be looked up by id.
        QueryResult result = (QueryResult) CustomPaymentManager.findPayments(db, new CustomPaymentFilterImpl(), null, null, null).blockingGet();
        Map<String, CustomPayment> byId = new HashMap<>();
        // The map is keyed by id so each assertion picks its row; a repeated id would keep only
        // the last record.
        for (CustomPayment payment : (Collection<CustomPayment>) result.getRecords()) {
            byId.put(payment.getId(), payment);
        }
        return byId;
    }

    @Test
    public void syncedPaymentsAreStoredAndAnExternalIdHasOneLiveHolder() throws Exception {
        // cp-a is local and holds external id EXT-1, while cp-b is not local and has no external
        // id, so after this sync only cp-a holds EXT-1.
        sync(41L, payment("cp-a", "Satispay", CollectableType.COLLECTED, Boolean.TRUE, "EXT-1", 1_000L),
                payment("cp-b", "Buono pasto", CollectableType.UNCOLLECTED_SERVICES, Boolean.FALSE, null, 1_000L));
        Map<String, CustomPayment> rows = stored();
        assertEquals(2, rows.size());
        assertEquals("EXT-1", rows.get("cp-a").getExternalId());
        assertEquals(CollectableType.UNCOLLECTED_SERVICES, rows.get("cp-b").getCollectableType());
        assertEquals(Boolean.TRUE, rows.get("cp-a").getLive());

        // Another live local payment with the same external id: the old holder is switched off.
        sync(42L, payment("cp-c", "Satispay 2", CollectableType.COLLECTED, Boolean.TRUE, "EXT-1", 2_000L));
        rows = stored();
        // The old holder stays in the table with live false instead of being deleted, and the
        // newcomer keeps the external id and stays live.
        assertEquals(Boolean.FALSE, rows.get("cp-a").getLive());
        assertEquals(Boolean.TRUE, rows.get("cp-c").getLive());
        assertEquals("EXT-1", rows.get("cp-c").getExternalId());
    }

    @Test
    public void aRowChangedSinceTheSyncClockKeepsItsValues() throws Exception {
        // This first copy has lastUpdate 5000, newer than the 1000 that both later server copies
        // carry.
        sync(41L, payment("cp-b", "Buono pasto", CollectableType.UNCOLLECTED_SERVICES, Boolean.FALSE, null, 5_000L));

        // The stored row has clock 40: at sync clock 40 it counts as changed here, and the
        // server copy, older than it, is not written.
        sync(40L, payment("cp-b", "Ticket", CollectableType.UNCOLLECTED_SERVICES, Boolean.FALSE, null, 1_000L));
        assertEquals("Buono pasto", stored().get("cp-b").getDescription());

        // Once the sync clock has passed the row, the server copy wins.
        sync(41L, payment("cp-b", "Ticket", CollectableType.UNCOLLECTED_SERVICES, Boolean.FALSE, null, 1_000L));
        assertEquals("Ticket", stored().get("cp-b").getDescription());
    }

    @Test
    public void aSyncedSettingIsReadBackTypedAndItsKeyKeepsOneRow() throws Exception {
        // The value is sent as JSON text and read back by key as a typed
        // ReconciliationEnabledSettingValue, so true in the JSON comes back as Boolean.TRUE.
        writer.syncSettings(db, response(41L, SyncEntityList.settingsList, setting("101", "{\"value\":true}")), 41L);
        ReconciliationEnabledSettingValue value = (ReconciliationEnabledSettingValue)
                StorageManager.getSettingValue(db, SettingKey.ReconciliationEnabled.INSTANCE);
        assertEquals(Boolean.TRUE, value.getValue());

        // The server sends the same setting under another id: the stored row takes it over.
        writer.syncSettings(db, response(42L, SyncEntityList.settingsList, setting("102", "{\"value\":false}")), 42L);
        value = (ReconciliationEnabledSettingValue) StorageManager.getSettingValue(db, SettingKey.ReconciliationEnabled.INSTANCE);
        assertEquals(Boolean.FALSE, value.getValue());
        // Counting raw rows by key checks that exactly one row remains and that it now carries the
        // new id 102, with no second row beside 101.
        Cursor ids = db.rawQuery("SELECT id FROM settings WHERE key = ?", new String[]{SettingKey.ReconciliationEnabled.INSTANCE.key});
        try {
            assertEquals(1, ids.getCount());
            ids.moveToFirst();
            assertEquals("102", ids.getString(0));
        } finally {
            ids.close();
        }
    }

    @Test
    public void aSyncedParkedCourseRowIsStoredUnderItsParkedItemAndUpdated() throws Exception {
        FenteMexItemCourseSkuImpl course = courseRow("pcs-1", 40L);
        FenteMexItemCourseSkuFilter2 ofItem = new FenteMexItemCourseSkuFilter2();
        // The filter selects by parked item id pbi-1, which courseRow puts on every row.
        ofItem.fenteMexItemIds = new String[]{"pbi-1"};

        writer.syncFenteMexItemCourseSkus(db, response(41L, SyncEntityList.fenteMexItemCourseSkusList, course), 41L);
        // The DAO returns its own row type, so records is cast through a raw Collection to
        // DAOFenteMexItemCourseSkuImpl.
        Collection<DAOFenteMexItemCourseSkuImpl> rows = (Collection) new FenteMexItemCourseSkuDao(db).query(null, null, ofItem).records;
        assertEquals(1, rows.size());

        // The server's newer copy replaces the stored one.
        course.setPrice(new BigDecimal("3.00"));
        // The clock moves from 40 to 42 along with the price, and this response is synced at 42.
        course.setClock(42L);
        writer.syncFenteMexItemCourseSkus(db, response(42L, SyncEntityList.fenteMexItemCourseSkusList, course), 42L);
        rows = (Collection) new FenteMexItemCourseSkuDao(db).query(null, null, ofItem).records;
        // compareTo ignores scale, so a price read back as 3.0 or 3.000 still passes.
        assertEquals(0, new BigDecimal("3.00").compareTo(rows.iterator().next().price));
    }

    @Test
    public void parkedCourseRowsSearchedUpToAClockStopAtIt() throws Exception {
        FenteMexItemCourseSkuImpl early = courseRow("pcs-1", 40L);
        FenteMexItemCourseSkuImpl late = courseRow("pcs-2", 45L);
        // Both rows go in one response at sync clock 46, above the clocks of both rows.
        writer.syncFenteMexItemCourseSkus(db, response(46L, SyncEntityList.fenteMexItemCourseSkusList, early, late), 46L);

        FenteMexItemCourseSkuFilterImpl upTo42 = new FenteMexItemCourseSkuFilterImpl();
        // pcs-1 has clock 40 and pcs-2 clock 45, so with a bound of 42 only pcs-1 matches, whether
        // or not the bound itself is included.
        upTo42.clockTo = 42L;
        // The search wraps a DAO on this same database and gets null for its first two arguments,
        // as the DAO query in the previous test does.
        Collection<FenteMexItemCourseSku> found = new FenteMexItemCourseSkuSearch(new FenteMexItemCourseSkuDao(db)).search(null, null, upTo42).getRecords();
        assertEquals(1, found.size());
        assertEquals("pcs-1", found.iterator().next().getId());
    }
}
