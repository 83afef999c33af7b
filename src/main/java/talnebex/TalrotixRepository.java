package talnebex;

import talrotix.api.BaseClient;
import talrotix.api.TalrotixClient;

public final class TalrotixRepository {

    // PUBLIC
    public TalrotixRepository(TalrotixClient client) {
        this.service = client;
    }
    /**
     * Exposed only through its BaseClient type, not as TalrotixClient.
     */
    public final BaseClient service;
}
