/*
 * Binds the shared cover-charge query logic to a SQLite retriever, with no default filter and no
 * batch limit.
 */
package app.order;

import app.sqlite.CoverChargeSqliteRetriever;

public final class CoverChargeQueryImpl extends CoverChargeQuery {
    public CoverChargeQueryImpl(CoverChargeSqliteRetriever retriever) {
        // fetchCoverCharges in the base class casts dataSource back to CoverChargeSqliteRetriever,
        // so only that type can be stored here.
        this.dataSource = retriever;
        // While this is null, fetchCoverCharges uses the caller's filter as given and fills in no
        // defaults.
        this.filter = null;
        // With a null batch size, attachDepartments sets the batch to the whole key list, so every
        // distinct department id goes into a single lookup.
        this.batchSize = null;
    }

}
