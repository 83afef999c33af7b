/*
 * Dagger members-injection helper for BillProcedureRepository. Each static method writes one
 * dependency, the Application or the manager, directly into its field. The two calls are
 * independent of each other and may be made in either order.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;
import dagger.MembersInjector;

public abstract class BillProcedureRepositoryMembersInjector implements MembersInjector<BillProcedureRepository> {
  public static void injectMApplication(BillProcedureRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMCashinfinityManager(BillProcedureRepository instance,
      CashinfinityManager mCashinfinityManager) {
    instance.mCashinfinityManager = mCashinfinityManager;
  }
}
