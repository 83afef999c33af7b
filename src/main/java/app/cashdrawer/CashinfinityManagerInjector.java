/*
 * Dagger member-injection helper that writes the given Android Context straight into a
 * CashinfinityManager's context field.
 */
package app.cashdrawer;

import android.content.Context;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager;

import dagger.MembersInjector;

public abstract class CashinfinityManagerInjector implements MembersInjector<CashinfinityManager> {

  public static void injectContext(CashinfinityManager manager, Context context) {
    manager.context = context;
  }
}
