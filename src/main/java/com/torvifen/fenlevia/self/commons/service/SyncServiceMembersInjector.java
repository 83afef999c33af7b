/*
 * Static helpers that assign SyncService's license and sync repository fields; onStartJob reads
 * both, through RepositoryFetchTask and SyncWorker, so they must be set before any job starts.
 */
package com.torvifen.fenlevia.self.commons.service;

import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

public abstract class SyncServiceMembersInjector implements dagger.MembersInjector<SyncService> {
  public static void injectMLicenseRepository(SyncService instance,
      LicenseRepository mLicenseRepository) {
    instance.mLicenseRepository = mLicenseRepository;
  }

  public static void injectMSyncRepository(SyncService instance, SyncRepository mSyncRepository) {
    instance.mSyncRepository = mSyncRepository;
  }
}
