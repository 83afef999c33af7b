package app.cashdrawer;

import android.content.Context;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;

import di.a_2;

public final class CashinfinityManagerInjector implements a_2<CashinfinityManager> {

  /**
   * Sets the manager's context field directly; it does not check for null.
   */
  public static void injectContext(CashinfinityManager manager, Context context) {
    manager.context = context;
  }
}
