package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.OrderTicketConfigurationManager;

/**
 * Sets the Application and the ticket configuration manager on an
 * OrderTicketConfigurationRepository.
 */
public final class OrderTicketConfigurationRepositoryMembersInjector implements di.a_2<OrderTicketConfigurationRepository> {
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
