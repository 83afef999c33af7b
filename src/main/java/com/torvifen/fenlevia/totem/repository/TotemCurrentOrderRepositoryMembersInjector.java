/*
 * Dagger members-injection helper for TotemCurrentOrderRepository. Each of its three static
 * methods writes one dependency, the status manager, the activation manager or the operator
 * manager, directly into the matching field. None of them checks for null, and the calls are
 * independent of each other, so they may be made in any order.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;
import com.torvifen.fenlevia.totem.manager.TotemStatusManager;
import dagger.MembersInjector;

public abstract class TotemCurrentOrderRepositoryMembersInjector implements MembersInjector<TotemCurrentOrderRepository> {
  public static void injectMTotemStatusManager(TotemCurrentOrderRepository instance,
      TotemStatusManager mTotemStatusManager) {
    instance.mTotemStatusManager = mTotemStatusManager;
  }

  public static void injectMActivationManager(TotemCurrentOrderRepository instance,
      ActivationManager mActivationManager) {
    instance.mActivationManager = mActivationManager;
  }

  public static void injectMOperatorManager(TotemCurrentOrderRepository instance,
      OperatorManager mOperatorManager) {
    instance.mOperatorManager = mOperatorManager;
  }
}
