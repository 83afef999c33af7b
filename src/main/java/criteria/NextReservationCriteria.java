/*
 * Implements SyncKeys and adds two public fields, both null until set.
 */
package criteria;

import app.sync.SyncKeys;

import java.util.Date;

/**
 * Filter of the next confirmed reservation per table: table ids and the latest start.
 */
public final class NextReservationCriteria implements SyncKeys {

    public String[] idTable;
    public Date startTo;
}
