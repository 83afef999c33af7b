/*
 * Static helpers that write the service-discovery instance and the ConnectionRepository into a
 * DispatchPendingOrderService's fields by plain assignment; each sets one field with no null
 * check, so order between them does not matter.
 */
package com.torvifen.fenlevia.self.commons.service;

import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository;

import discovery.ServiceDiscovery;

public abstract class DispatchPendingOrderServiceMembersInjector implements dagger.MembersInjector<DispatchPendingOrderService> {
  public static void injectCashRegisterDiscoveryNsdService(DispatchPendingOrderService instance,
      ServiceDiscovery cashRegisterDiscoveryNsdService) {
    instance.cashRegisterDiscoveryNsdService = cashRegisterDiscoveryNsdService;
  }

  public static void injectConnectionRepository(DispatchPendingOrderService instance,
      ConnectionRepository connectionRepository) {
    instance.connectionRepository = connectionRepository;
  }
}
