/*
 * Sets each dependency of SyncRepository by assigning the matching field directly, one static
 * method per field, twelve in all. Because fields are written directly rather than through
 * setters, they cannot be private in SyncRepository. The methods carrying @Named take the
 * qualified bindings, not any unqualified value of the same type.
 */
package com.torvifen.fenlevia.sync.repository;

import android.app.Application;

import app.callbacks.PaymentListener;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.manager.DatabaseConsistencyManager;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;
import service.ServiceApi;

import javax.inject.Named;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class SyncRepository_MembersInjector implements dagger.MembersInjector<SyncRepository> {

  public static void injectMClockManager(SyncRepository instance, ClockManager mClockManager) {
    instance.mClockManager = mClockManager;
  }

  // Receives the StorageManager singleton, which ApplicationModule builds only after ClockManager
  // and SyncStatusManager exist.
  public static void injectMStorageManager(SyncRepository instance, StorageManager mStorageManager) {
    instance.mStorageManager = mStorageManager;
  }

  public static void injectMDocumentNumberManager(SyncRepository instance,
      DocumentNumberManager mDocumentNumberManager) {
    instance.mDocumentNumberManager = mDocumentNumberManager;
  }

  public static void injectMCurrentOperatorManager(SyncRepository instance,
      CurrentOperatorManager mCurrentOperatorManager) {
    instance.mCurrentOperatorManager = mCurrentOperatorManager;
  }

  public static void injectMActivationManager(SyncRepository instance,
      ActivationManager mActivationManager) {
    instance.mActivationManager = mActivationManager;
  }

  public static void injectMBackendService(SyncRepository instance, ServiceApi mBackendService) {
    instance.mBackendService = mBackendService;
  }

  public static void injectMSyncStatusManager(SyncRepository instance,
      SyncStatusManager mSyncStatusManager) {
    // Gets the same object that SyncStatusManager.getInstance returns, because ApplicationModule
    // provides it from that static field.
    instance.mSyncStatusManager = mSyncStatusManager;
  }

  public static void injectMApplication(SyncRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // Matches the appType binding, which ApplicationModule fixes to AppType.TOTEM.
  @Named("appType")
  public static void injectMAppType(SyncRepository instance, AppType mAppType) {
    instance.mAppType = mAppType;
  }

  public static void injectMDatabaseConsistencyManager(SyncRepository instance,
      DatabaseConsistencyManager mDatabaseConsistencyManager) {
    instance.mDatabaseConsistencyManager = mDatabaseConsistencyManager;
  }

  // Typed as PaymentListener; ApplicationModule binds that type to LoggerExceptionTracker.
  public static void injectMExceptionTracker(SyncRepository instance,
      PaymentListener mExceptionTracker) {
    instance.mExceptionTracker = mExceptionTracker;
  }

  // Matches the enableLog binding, which ApplicationModule fixes to false.
  @Named("enableLog")
  public static void injectMEnableLog(SyncRepository instance, boolean mEnableLog) {
    instance.mEnableLog = mEnableLog;
  }
}
