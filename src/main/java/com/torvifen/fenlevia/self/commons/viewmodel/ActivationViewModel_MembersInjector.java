/*
 * Static setters that Dagger's MembersInjector contract uses to fill ActivationViewModel's
 * injectable fields one by one. The class shares the view model's package, which lets it write
 * those fields because they have no access modifier.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.self.commons.repository.AccessTokenRepository;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.SalesPointRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * Abstract and made only of static methods, so it is never instantiated. Each method assigns its
 * argument as given, with no null check.
 */
public abstract class ActivationViewModel_MembersInjector implements MembersInjector<ActivationViewModel> {
  public static void injectMAccessTokenRepository(ActivationViewModel instance,
      AccessTokenRepository mAccessTokenRepository) {
    instance.mAccessTokenRepository = mAccessTokenRepository;
  }

  public static void injectMActivationRepository(ActivationViewModel instance,
      ActivationRepository mActivationRepository) {
    instance.mActivationRepository = mActivationRepository;
  }

  public static void injectMLicenseRepository(ActivationViewModel instance,
      LicenseRepository mLicenseRepository) {
    instance.mLicenseRepository = mLicenseRepository;
  }

  public static void injectMSalesPointRepository(ActivationViewModel instance,
      SalesPointRepository mSalesPointRepository) {
    instance.mSalesPointRepository = mSalesPointRepository;
  }

  public static void injectMSyncRepository(ActivationViewModel instance,
      SyncRepository mSyncRepository) {
    instance.mSyncRepository = mSyncRepository;
  }

  @Named("appType")
  public static void injectMAppType(ActivationViewModel instance, AppType mAppType) {
    instance.mAppType = mAppType;
  }
}
