/*
 * Loads the live payment devices from storage through a filter set to live only, and returns them
 * as a new list. A storage failure becomes an unchecked IllegalStateException that keeps the
 * cause.
 */
package utils;

import app.reconciliation.SyncServiceException;

import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Static code the shrinker merged into one class: the lookups that the payment steps share.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Every live payment device with its payment type maps. */
    public static List<?> getPaymentDevices() {
        AlroVioFilterImpl filter = new AlroVioFilterImpl();
        filter.live = Boolean.TRUE;
        try {
            // The records are copied into a new ArrayList, so callers can change the list without
            // touching the storage result.
            return new ArrayList<>(StorageHandle.getInstance().queryPaymentDevices(filter).getRecords());
        } catch (SyncServiceException e) {
            throw new IllegalStateException(e);
        }
    }
}
