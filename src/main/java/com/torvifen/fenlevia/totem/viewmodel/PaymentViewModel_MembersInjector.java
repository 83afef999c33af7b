/*
 * Static setters that Dagger uses to place eight repositories into a PaymentViewModel after it is
 * constructed. Each setter writes one field directly and does nothing else, so those fields must
 * stay visible to this package and keep their names and types. The setters do not depend on each
 * other and may run in any order. A null argument is stored as given, and calling a setter twice
 * replaces the earlier value.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.MenuTalrotixRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;
import com.torvifen.fenlevia.totem.repository.BillProcedureRepository;
import com.torvifen.fenlevia.totem.repository.ReceiptDocumentSettingsRepository;
import com.torvifen.fenlevia.totem.repository.TotemNetworkRepository;
import dagger.MembersInjector;

public abstract class PaymentViewModel_MembersInjector
    implements MembersInjector<PaymentViewModel> {
  /**
   * No setter checks the view model argument, so a null view model throws NullPointerException on
   * the field write.
   */
  public static void setActivationRepository(PaymentViewModel paymentViewModel,
      ActivationRepository activationRepository) {
    paymentViewModel.mActivationRepository = activationRepository;
  }

  public static void setTalrotixRepository(PaymentViewModel paymentViewModel,
      MenuTalrotixRepository talrotixRepository) {
    paymentViewModel.mTalrotixRepository = talrotixRepository;
  }

  public static void setAlroVioRepository(PaymentViewModel paymentViewModel,
      AlroVioRepository alroVioRepository) {
    paymentViewModel.mAlroVioRepository = alroVioRepository;
  }

  public static void setCurrentOrderRepository(PaymentViewModel paymentViewModel,
      OrderRepository currentOrderRepository) {
    paymentViewModel.mCurrentOrderRepository = currentOrderRepository;
  }

  public static void setTotemNetworkRepository(PaymentViewModel paymentViewModel,
      TotemNetworkRepository totemNetworkRepository) {
    paymentViewModel.mTotemNetworkRepository = totemNetworkRepository;
  }

  public static void setFidelityConfigurationRepository(PaymentViewModel paymentViewModel,
      FidelityConfigurationRepository fidelityConfigurationRepository) {
    paymentViewModel.mFidelityConfigurationRepository = fidelityConfigurationRepository;
  }

  public static void setReceiptDocumentSettingsRepository(PaymentViewModel paymentViewModel,
      ReceiptDocumentSettingsRepository receiptDocumentSettingsRepository) {
    // SettingsDocumentsViewModel receives the same repository type through its own injector.
    paymentViewModel.mReceiptDocumentSettingsRepository = receiptDocumentSettingsRepository;
  }

  public static void setBillProcedureRepository(PaymentViewModel paymentViewModel,
      BillProcedureRepository billProcedureRepository) {
    paymentViewModel.mBillProcedureRepository = billProcedureRepository;
  }
}
