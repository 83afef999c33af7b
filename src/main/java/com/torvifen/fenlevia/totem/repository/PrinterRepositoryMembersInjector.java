/*
 * Dagger members-injection helper that assigns the Application straight to a PrinterRepository
 * field, without any null check.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import dagger.MembersInjector;

public abstract class PrinterRepositoryMembersInjector implements MembersInjector<PrinterRepository> {
  public static void injectMApplication(PrinterRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
