/*
 * Dagger field-injection helpers that fill three repository fields of a
 * SettingsDocumentsViewModel: printer, order ticket configuration and receipt document settings.
 * Each static setter does a single direct field write and nothing else. The setters can therefore
 * run in any order. A null argument is stored as given, and a repeated call replaces the earlier
 * value.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.totem.repository.OrderTicketConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.PrinterRepository;
import com.torvifen.fenlevia.totem.repository.ReceiptDocumentSettingsRepository;
import dagger.MembersInjector;

public abstract class SettingsDocumentsViewModel_MembersInjector
    implements MembersInjector<SettingsDocumentsViewModel> {
  public static void setPrinterRepository(SettingsDocumentsViewModel settingsDocumentsViewModel,
      PrinterRepository printerRepository) {
    settingsDocumentsViewModel.mPrinterRepository = printerRepository;
  }

  public static void setOrderTicketConfigurationRepository(
      SettingsDocumentsViewModel settingsDocumentsViewModel,
      OrderTicketConfigurationRepository orderTicketConfigurationRepository) {
    settingsDocumentsViewModel.mOrderTicketConfigurationRepository = orderTicketConfigurationRepository;
  }

  public static void setReceiptDocumentSettingsRepository(
      SettingsDocumentsViewModel settingsDocumentsViewModel,
      ReceiptDocumentSettingsRepository receiptDocumentSettingsRepository) {
    settingsDocumentsViewModel.mReceiptDocumentSettingsRepository = receiptDocumentSettingsRepository;
  }
}
