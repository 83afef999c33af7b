package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import com.torvifen.fenlevia.totem.manager.ReceiptDocumentSettingsManager;

/**
 * Sets the Application and the receipt settings manager on a ReceiptDocumentSettingsRepository.
 */
public final class ReceiptDocumentSettingsRepositoryMembersInjector implements di.a_2<ReceiptDocumentSettingsRepository> {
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
