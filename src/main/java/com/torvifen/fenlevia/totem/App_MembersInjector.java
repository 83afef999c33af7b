/*
 * Fills the App's @Inject fields, one static method per field, ten in all, each assigning the
 * given value directly, so those fields cannot be private. App.onCreate reads them only after its
 * superclass has run, then passes several to static holders such as SyncStatusManager.setInstance.
 * The values come from ApplicationModule, whose singleton manager providers return the same
 * objects that the managers' getInstance methods hold.
 */
package com.torvifen.fenlevia.totem;

import payment.ExternalPaymentClient;
import service.ServiceApi;

import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;

import javax.inject.Named;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class App_MembersInjector implements MembersInjector<App> {

  public static void injectActivationManager(App instance,
      ActivationManager activationManager) {
    instance.activationManager = activationManager;
  }

  // Receives the one PaymentHttpClient of the component; onCreate passes it to
  // AuthenticationHolder.
  public static void injectExternalPaymentBackend(App instance,
      ExternalPaymentClient externalPaymentBackend) {
    instance.externalPaymentBackend = externalPaymentBackend;
  }

  public static void injectClockManager(App instance, ClockManager clockManager) {
    instance.clockManager = clockManager;
  }

  // Same object as SyncStatusManager.getInstance, so the later setInstance call in onCreate
  // changes nothing.
  public static void injectSyncStatusManager(App instance, SyncStatusManager syncStatusManager) {
    instance.syncStatusManager = syncStatusManager;
  }

  public static void injectStorageManager(App instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  // Matches the fenleviaServiceDomain binding: the fenlevia.server.address system property, or the
  // string resource when it is unset.
  @Named("fenleviaServiceDomain")
  public static void injectAddress(App instance, String address) {
    instance.address = address;
  }

  public static void injectFenleviaAppBackend(App instance, ServiceApi fenleviaAppBackend) {
    instance.fenleviaAppBackend = fenleviaAppBackend;
  }

  public static void injectCurrentOperatorManager(App instance,
      CurrentOperatorManager currentOperatorManager) {
    instance.currentOperatorManager = currentOperatorManager;
  }

  public static void injectSettingsRepository(App instance, LayoutRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  // onCreate later fetches AuthenticationManager.getInstance and passes that to TalrotixClient,
  // not this field.
  public static void injectAuthenticationManager(App instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
