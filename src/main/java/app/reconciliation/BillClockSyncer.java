/*
 * Pushes a new sync clock through a graph of connected bills in SQLite. syncBillClock updates one
 * bill row and adds its id to the caller's list. It then loads the bills its document connections
 * point to and recurses into each one. That list is the visited set that stops cycles, so one list
 * should be passed for a whole run. The synced history clock from ClockManager is a floor: bills
 * at or below it are left alone.
 */
package app.reconciliation;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import service.ServiceException;
import query.FieldSelection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class BillClockSyncer {
    public static final BillClockSyncer INSTANCE = new BillClockSyncer();

    /**
     * Stamps the bill with the new clock and then does the same for the connected bills
     * that are not yet in the cache, unless one of them is already covered by the synced history clock.
     */
    public static void syncBillClock(SQLiteDatabase db, long newClock, Bill bill, ArrayList<String> syncedBillsCache) throws ServiceException {
        ArrayList unsyncedIds;
        // An id already in the cache means the bill was stamped earlier in this run, and returning
        // here ends recursion on cyclic connections.
        if (syncedBillsCache.contains(bill.getId())) {
            return;
        }
        if (bill.getClock() != null) {
            Number clock = bill.getClock();
            Intrinsics.checkNotNullExpressionValue(clock, "getClock(...)");
            long longValue = clock.longValue();
            Number syncedHistoryClock = ClockManager.getInstance().getClockInfo().getSyncedHistoryClock();
            Intrinsics.checkNotNullExpressionValue(syncedHistoryClock, "getSyncedHistoryClock(...)");
            // Equal counts as covered. With a synced history clock of 100, a bill at clock 100 is
            // skipped and one at 101 is updated. A null clock goes straight to the update.
            if (longValue <= syncedHistoryClock.longValue()) {
                return;
            }
        }
        // lastUpdate is written as a string of whole seconds since the epoch, with the
        // milliseconds dropped.
        db.execSQL("UPDATE bill SET clock = ?, lastUpdate = ? WHERE id = ?",
                new Object[]{newClock, String.valueOf(new Date().getTime() / 1000), bill.getId()});
        String id = bill.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        // The id is cached only after the update, so a bill that returned early above is not
        // marked.
        syncedBillsCache.add(id);
        // These three columns are all the recursive call reads: the clock for the floor check, the
        // id for the cache and update, and the connections for the next step.
        FieldSelection fields = new FieldSelection();
        fields.put("clock", Boolean.TRUE);
        fields.put("id", Boolean.TRUE);
        fields.put("documentConnections", Boolean.TRUE);
        List<DocumentConnection> documentConnections = bill.getDocumentConnections();
        if (documentConnections != null) {
            Iterable<DocumentConnection> connections = documentConnections;
            ArrayList connectedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(connections, 10));
            for (DocumentConnection it : connections) {
                connectedIds.add(it.getIdBill());
            }
            // Connected ids already cached are dropped: with connections to A and B and A cached,
            // only B is queried.
            unsyncedIds = new ArrayList();
            for (Object element : connectedIds) {
                String connectedId = (String) element;
                if (!syncedBillsCache.contains(connectedId)) {
                    unsyncedIds.add(element);
                }
            }
        } else {
            unsyncedIds = null;
        }
        // With no connections, or all of them cached, the call ends here after the bill's own
        // update.
        if (unsyncedIds != null && !unsyncedIds.isEmpty()) {
            StorageHandle storageHandle = StorageHandle.getInstance();
            BillFilter billFilter = new BillFilterImpl().setId((String[]) unsyncedIds.toArray(new String[0]));
            storageHandle.getClass();
            Collection records = StorageHandle.queryBillsInDatabase(fields, billFilter, db).getRecords();
            // A null record collection is treated as an empty list.
            List queryResults = records != null ? CollectionsKt.toList(records) : null;
            if (queryResults == null) {
                queryResults = EmptyList.INSTANCE;
            }
            Iterable connectedBills = queryResults;
            if (!(connectedBills instanceof Collection) || !((Collection) connectedBills).isEmpty()) {
                for (Bill connectedBill : (Iterable<Bill>) connectedBills) {
                    if (connectedBill.getClock() != null) {
                        Number clock2 = connectedBill.getClock();
                        Intrinsics.checkNotNullExpressionValue(clock2, "getClock(...)");
                        long longValue2 = clock2.longValue();
                        Number syncedHistoryClock2 = ClockManager.getInstance().getClockInfo().getSyncedHistoryClock();
                        Intrinsics.checkNotNullExpressionValue(syncedHistoryClock2, "getSyncedHistoryClock(...)");
                        // If any one connected bill is at or below the floor, the call returns
                        // before recursing. None of its siblings are stamped, but the current bill
                        // already was.
                        if (longValue2 <= syncedHistoryClock2.longValue()) {
                            return;
                        }
                    }
                }
            }
            // Recursion is depth-first, so ids cached by an earlier sibling's subtree make later
            // visits return at the cache check.
            for (Bill connectedBill : (Iterable<Bill>) connectedBills) {
                syncBillClock(db, newClock, connectedBill, syncedBillsCache);
            }
        }
    }
}
