/*
 * Declares the single call that injects dependencies into a DispatchPendingOrderService.
 */
package com.torvifen.fenlevia.self.commons.service;

public interface DispatchPendingOrderServiceComponent {
  void injectDispatchPendingOrderService(DispatchPendingOrderService service);

}
