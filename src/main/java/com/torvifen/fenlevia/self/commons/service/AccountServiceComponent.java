/*
 * Declares the single call that injects dependencies into an AccountService.
 */
package com.torvifen.fenlevia.self.commons.service;

public interface AccountServiceComponent {
  void injectAccountService(AccountService service);

}
