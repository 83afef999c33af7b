package com.torvifen.fenlevia.totem;

import android.app.Service;

/**
 * Service-level component.
 */
public abstract class ServiceComponent implements com.torvifen.fenlevia.self.commons.service.AccountServiceComponent,
        com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderServiceComponent,
        com.torvifen.fenlevia.self.commons.service.SyncServiceComponent, fi.d_2,
        li.a_2 {
  /**
   * Builder that takes the host service before a component is created. As with the fragment
   * builder, the setter is redeclared so its signature stays tied to this component.
   */
  public interface Builder extends hi.c_2 {
    /**
     * The service must be set before the component is built.
     */
    @Override
    hi.c_2 a(Service service);
  }
}
