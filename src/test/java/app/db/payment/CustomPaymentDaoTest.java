/*
 * Opens a newly created database before each test and closes it after. Rows are written through
 * CustomPaymentWriter and read back through CustomPaymentReader.fetchPage, which takes a start
 * index, a page size, a third argument left null, a sort order and a filter. The first test checks
 * filtering, sorting, the page window and an update limited to selected fields. The second test
 * checks three refusals: a repeated id, a negative start and a zero page size. Each is expected as
 * DataAccessException, and the table still holds its single row afterwards.
 */
package app.db.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOCollectableType;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOCustomPaymentImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.database.FenleviaDatabase;
import dataaccess.DataAccessException;
import filter.CustomPaymentFilterData;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The custom payment DAO on the schema FenleviaDatabase creates: rows written by the writer are
 * read back through the reader's filter, sort order and page window, and the data layer's
 * failures surface as DataAccessException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomPaymentDaoTest {

    private FenleviaDatabase helper;
    private SQLiteDatabase db;

    @Before
    public void openDatabase() {
        helper = new FenleviaDatabase(RuntimeEnvironment.getApplication(), null);
        db = helper.getWritableDatabase();
    }

    @After
    public void closeDatabase() {
        helper.close();
    }

    /**
     * Fixes the fields the tests do not vary. The constructor takes clock, last update and live,
     * and only a gateway row gets a payment system.
     */
    private static DAOCustomPaymentImpl payment(String id, String description, boolean gateway, boolean live, long clock) {
        DAOCustomPaymentImpl payment = new DAOCustomPaymentImpl(clock, new Date(1_700_000_000_000L), live);
        payment.id = id;
        payment.description = description;
        payment.changeEnabled = Boolean.FALSE;
        payment.collectableType = DAOCollectableType.UNCOLLECTED_SERVICES;
        payment.local = Boolean.FALSE;
        payment.paymentGateway = gateway;
        payment.paymentSystem = gateway ? "SATISPAY" : null;
        return payment;
    }

    /**
     * Row ids in the order the page returns them, so one comparison checks both content and order.
     */
    private static List<String> ids(PagedResult page) {
        List<String> ids = new ArrayList<>();
        for (Object row : page.records) {
            ids.add(((DAOCustomPayment) row).getId());
        }
        return ids;
    }

    @Test
    public void readsBackWrittenRowsThroughFilterSortAndPage() throws Exception {
        CustomPaymentWriter writer = new CustomPaymentWriter(db);
        // Four rows: a is not a gateway, b and c are live gateways, and d is a gateway that is not
        // live.
        writer.handleCustomPayment(payment("a", "Voucher", false, true, 10));
        writer.handleCustomPayment(payment("b", "Satispay", true, true, 20));
        writer.handleCustomPayment(payment("c", "Bonifico", true, true, 30));
        writer.handleCustomPayment(payment("d", "Old gateway", true, false, 40));
        CustomPaymentReader reader = new CustomPaymentReader(db);

        // Both filter fields must match, which leaves b and c.
        CustomPaymentFilterData liveGateways = new CustomPaymentFilterData();
        liveGateways.paymentGateway = Boolean.TRUE;
        liveGateways.live = Boolean.TRUE;
        SortOrder byDescription = new SortOrder();
        // 1 sorts ascending, so description puts c before b.
        byDescription.put("description", 1);
        // Second page of one row: the total still counts every match.
        PagedResult page = reader.fetchPage(1, 1, null, byDescription, liveGateways);
        assertEquals(Integer.valueOf(2), page.totalCount);
        assertEquals(List.of("b"), ids(page));
        DAOCustomPayment satispay = (DAOCustomPayment) page.records.iterator().next();
        assertEquals(Boolean.TRUE, satispay.getPaymentGateway());
        assertEquals("SATISPAY", satispay.getPaymentSystem());
        assertEquals(DAOCollectableType.UNCOLLECTED_SERVICES, satispay.getCollectableType());
        // lastUpdate comes back as the same instant the constructor was given.
        assertEquals(new Date(1_700_000_000_000L), satispay.getLastUpdate());

        // clock is "changed after", and -1 sorts descending.
        CustomPaymentFilterData changedAfter15 = new CustomPaymentFilterData();
        // Row a, with clock 10, is left out; d is included even though it is not live, since this
        // filter sets no live condition.
        changedAfter15.clock = 15L;
        SortOrder newestFirst = new SortOrder();
        newestFirst.put("clock", -1);
        // Descending by clock: d at 40, then c at 30, then b at 20.
        assertEquals(List.of("d", "c", "b"), ids(reader.fetchPage(null, null, null, newestFirst, changedAfter15)));

        // An update touches only the selected columns of the matching rows.
        CustomPaymentFilterData onlyA = new CustomPaymentFilterData();
        onlyA.ids = new String[]{"a"};
        FieldSelection descriptionOnly = new FieldSelection();
        // Only description is selected, so the gateway, live, clock and payment system of the new
        // object are not written.
        descriptionOnly.put("description", Boolean.TRUE);
        // update returns the number of rows it changed, here the single row a.
        assertEquals(Integer.valueOf(1), writer.update(onlyA, payment("a", "Gift card", true, false, 50), descriptionOnly));
        DAOCustomPayment a = (DAOCustomPayment) reader.fetchPage(null, null, null, null, onlyA).records.iterator().next();
        assertEquals("Gift card", a.getDescription());
        // The unselected fields keep their first values: not a gateway, live, and no payment
        // system.
        assertEquals(Boolean.FALSE, a.getPaymentGateway());
        assertEquals(Boolean.TRUE, a.getLive());
        assertNull(a.getPaymentSystem());
    }

    @Test
    public void dataLayerFailuresAreDataAccessExceptions() throws Exception {
        CustomPaymentWriter writer = new CustomPaymentWriter(db);
        writer.handleCustomPayment(payment("a", "Voucher", false, true, 10));
        try {
            // Same id a as the row above; handleCustomPayment does not replace an existing row, so
            // the repeat fails.
            writer.handleCustomPayment(payment("a", "Same id", false, true, 11));
            fail("a second row with the same id must not be written");
        } catch (DataAccessException expected) {
            // CONFLICT_FAIL on the primary key
        }
        CustomPaymentReader reader = new CustomPaymentReader(db);
        try {
            // The start index cannot be negative.
            reader.fetchPage(-1, null, null, null, null);
            fail("a negative start is refused");
        } catch (DataAccessException expected) {
        }
        try {
            // A page size of zero is refused even with a valid start.
            reader.fetchPage(0, 0, null, null, null);
            fail("an empty page is refused");
        } catch (DataAccessException expected) {
        }
        // The failed calls left the table unchanged: it still holds only the first row a.
        assertEquals(Integer.valueOf(1), reader.fetchPage(null, null, null, null, null).totalCount);
    }
}
