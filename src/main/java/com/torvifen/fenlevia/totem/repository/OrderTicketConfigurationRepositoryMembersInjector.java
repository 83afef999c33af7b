/*
 * Dagger members-injection helper for OrderTicketConfigurationRepository. Each static method
 * assigns one dependency, the Application or the configuration manager, directly to its field. No
 * null check is made, and a repeated call overwrites the earlier value.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.OrderTicketConfigurationManager;
import dagger.MembersInjector;

public abstract class OrderTicketConfigurationRepositoryMembersInjector implements MembersInjector<OrderTicketConfigurationRepository> {
  public static void injectMApplication(OrderTicketConfigurationRepository instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMOrderTicketConfigurationManager(
      OrderTicketConfigurationRepository instance,
      OrderTicketConfigurationManager mOrderTicketConfigurationManager) {
    instance.mOrderTicketConfigurationManager = mOrderTicketConfigurationManager;
  }
}
