/*
 * Dagger members-injection helper for ReceiptDocumentSettingsRepository. Each static method
 * assigns one dependency, the Application or the settings manager, directly to its field. No null
 * check is made, and a repeated call overwrites the earlier value.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.ReceiptDocumentSettingsManager;
import dagger.MembersInjector;

public abstract class ReceiptDocumentSettingsRepositoryMembersInjector implements MembersInjector<ReceiptDocumentSettingsRepository> {
  public static void injectMApplication(ReceiptDocumentSettingsRepository instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMReceiptDocumentSettingsManager(
      ReceiptDocumentSettingsRepository instance,
      ReceiptDocumentSettingsManager mReceiptDocumentSettingsManager) {
    instance.mReceiptDocumentSettingsManager = mReceiptDocumentSettingsManager;
  }
}
