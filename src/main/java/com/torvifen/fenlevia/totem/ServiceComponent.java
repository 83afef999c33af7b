/*
 * Joins the account, pending-order dispatch and sync service component interfaces with Hilt's
 * service component type in one abstract class, so a concrete subclass must supply all their
 * methods; Builder2 is its builder contract.
 */
package com.torvifen.fenlevia.totem;

import android.app.Service;

/**
 * Service-level component.
 */
public abstract class ServiceComponent implements com.torvifen.fenlevia.self.commons.service.AccountServiceComponent,
        com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderServiceComponent,
        com.torvifen.fenlevia.self.commons.service.SyncServiceComponent, dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {
  public interface Builder2 extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
  }
}
