/*
 * Gathers, in one abstract class, the fragment and dialog injector interfaces of the shared and
 * totem UI packages, together with Hilt's fragment component type, its fragment view-model entry
 * point and its generated-component marker. Because the class is abstract, a concrete subclass
 * must supply every abstract method these interfaces declare. One object of that subclass can then
 * be used as any of the listed injectors. An injector added to this list becomes another set of
 * methods that subclass must provide. The nested Builder is the contract that FragmentCBuilder
 * implements to create the component for a given fragment.
 */
package com.torvifen.fenlevia.totem;

import androidx.fragment.app.Fragment;

import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuEntryDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuEntryDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialogInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.CustomerIdentificationDialog_GeneratedInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.Injectable;
import com.torvifen.fenlevia.self.commons.ui.dialog.Refreshable;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragmentComponent;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSummaryInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.CategoryItemInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.FragmentRefreshListener;
import com.torvifen.fenlevia.self.commons.ui.fragment.HeaderFragmentInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragmentInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsAddInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsOtherFragmentComponent;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsRemoveInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderReviewInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderSummaryInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.RelatedItemsFragmentInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsLayoutFragmentInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsSynchFragmentComponent;
import com.torvifen.fenlevia.totem.ui.dialog.AddDevicePaymentDialogListener;
import com.torvifen.fenlevia.totem.ui.dialog.AddPrinterDialogSubcomponent;
import com.torvifen.fenlevia.totem.ui.dialog.AddWorkstationDialogSubcomponent;
import com.torvifen.fenlevia.totem.ui.dialog.DialogRefreshListener;
import com.torvifen.fenlevia.totem.ui.dialog.EditDevicePaymentDialogSubcomponent;
import com.torvifen.fenlevia.totem.ui.dialog.EditPrinterDialogSubcomponent;
import com.torvifen.fenlevia.totem.ui.dialog.EditWorkstationDialogSubcomponent;
import com.torvifen.fenlevia.totem.ui.fragment.CashFailureFragmentComponent;
import com.torvifen.fenlevia.totem.ui.fragment.FailureFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.NestedFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentAwaitFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentCardFailureFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragmentComponent;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalQrInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentFailureFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentPointReloadFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectReceiptTypeFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentShowEReceiptUrlInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PlaceholderFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PrintFailureFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PrinterPaymentMapConsumer;
import com.torvifen.fenlevia.totem.ui.fragment.PrintersFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SalesModeFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SearchProductsFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsCategoriesFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsDocumentsFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsFidelityFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsAlroVioInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPaymentsFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterDepartmentMapFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsReconciliationInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragmentInjector;
import com.torvifen.fenlevia.totem.ui.fragment.TicketFailureFragmentComponent;
import com.torvifen.fenlevia.totem.ui.fragment.TotemOrderReviewFragmentComponent;
import com.torvifen.fenlevia.totem.ui.fragment.TotemRetailFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component; implements the injectors of every fragment and dialog.
 */
public abstract class FragmentComponent implements AddOrderItemDialogInjector,
        AddOrderItemMenuDialogInjector, AddOrderItemMenuEntryDialogInjector,
        AuthorizationDialogInjector, EditOrderItemDialogInjector, EditOrderItemMenuDialogInjector,
        EditOrderItemMenuEntryDialogInjector, FidelityIdentificationDialogInjector,
        CustomerIdentificationDialog_GeneratedInjector, Injectable, Refreshable,
        ActivationAuthenticationFragmentComponent, ActivationSalesPointInjector,
        ActivationSummaryInjector, CategoryItemInjector,
        FragmentRefreshListener, HeaderFragmentInjector,
        MenuFragmentInjector, OrderItemDetailsInjector, OrderItemDetailsVariantsAddInjector, OrderItemDetailsVariantsInjector,
        OrderItemDetailsVariantsOtherFragmentComponent, OrderItemDetailsVariantsRemoveInjector, OrderItemMenuDetailsInjector,
        OrderReviewInjector, OrderSummaryInjector, RelatedItemsFragmentInjector, SettingsLayoutFragmentInjector,
        SettingsSynchFragmentComponent,
        AddDevicePaymentDialogListener, AddPrinterDialogSubcomponent,
        AddWorkstationDialogSubcomponent, EditDevicePaymentDialogSubcomponent,
        EditPrinterDialogSubcomponent, EditWorkstationDialogSubcomponent, DialogRefreshListener,
        NestedFragmentInjector, FailureFragmentInjector, PaymentAwaitFragmentInjector, PaymentCardFailureFragmentInjector,
        CashFailureFragmentComponent, PaymentExternalFragmentComponent, PaymentExternalQrInjector, PaymentFailureFragmentInjector,
        PaymentPointReloadFragmentInjector, PaymentSelectReceiptTypeFragmentInjector, PaymentSelectionInjector,
        PaymentShowEReceiptUrlInjector, PlaceholderFragmentInjector, PrintFailureFragmentInjector, PrinterPaymentMapConsumer,
        SalesModeFragmentInjector, SearchProductsFragmentInjector,
        SettingsCategoriesFragmentInjector, SettingsDocumentsFragmentInjector, SettingsFidelityFragmentInjector,
        SettingsAlroVioInjector, SettingsPaymentsFragmentInjector, SettingsPlaceholderFragmentInjector,
        SettingsPrinterDepartmentMapFragmentInjector, SettingsPrinterFragmentInjector, SettingsReconciliationInjector,
        SettingsWorkstationFragmentInjector, SettingsWorkstationsFragmentInjector, TicketFailureFragmentComponent,
        PrintersFragmentInjector, TotemOrderReviewFragmentComponent, TotemRetailFragmentInjector,
        dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
  // Narrows Hilt's FragmentComponentBuilder for this component and is what FragmentCBuilder
  // implements. There, fragment rejects null through getClass and stores the fragment. build then
  // checks that a fragment was set before it returns a ComponentInjector made from the app and
  // activity components. The fragment itself is not passed into that object, so it only has to be
  // present, not used, when build runs.
  public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Redeclared with the same signature as the Hilt method, so it still returns Hilt's builder
     * type. A chained call to build after it therefore goes through that Hilt type rather than
     * through Builder.
     */
    @Override
    dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
  }
}
