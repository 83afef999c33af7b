package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

/**
 * Sets the Application field of a PrinterRepository.
 */
public final class PrinterRepositoryMembersInjector implements di.a_2<PrinterRepository> {
  public static void injectMApplication(PrinterRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
