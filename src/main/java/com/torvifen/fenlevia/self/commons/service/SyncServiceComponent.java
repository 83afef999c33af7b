/*
 * Declares the single call that injects dependencies into a SyncService.
 */
package com.torvifen.fenlevia.self.commons.service;

public interface SyncServiceComponent {
  void injectSyncService(SyncService service);

}
