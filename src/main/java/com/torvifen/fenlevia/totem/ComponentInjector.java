/*
 * Fills in the dependencies of the totem app's fragments and dialogs. Each public override takes
 * one screen object and forwards it to a private helper. The helper asks the activity-level
 * component for a view-model factory and passes it, with the screen, to that type's static
 * injector helper. Screens from the shared self.commons packages get provideViewModelFactory(),
 * and totem-package screens get provideTotemViewModelFactory(); TotemOrderReviewFragment is the
 * one totem type given the shared factory. Three helpers also read values from the app-level
 * component. Both component references are fixed in the constructor, so screens can be injected in
 * any order.
 */
package com.torvifen.fenlevia.totem;

import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuEntryDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuEntryDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuEntryDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuEntryDialogMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSummaryFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.CategoryItemFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.HeaderFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment_MembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsAddFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsOtherFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsRemoveFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderReviewFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderSummaryFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.RelatedItemsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsLayoutFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsSynchFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsSynchFragment_MembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsOtherFragment_MembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsRemoveMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemMenuDetailsMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderReviewFragmentMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderSummaryFragmentMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.RelatedItemsFragmentMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsAddFragment_MembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsLayoutFragment_MembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsFragment_MembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsFragmentMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.HeaderFragmentMembersInjector;
import com.torvifen.fenlevia.self.commons.ui.fragment.CategoryItemMembersInjector;
import com.torvifen.fenlevia.totem.ui.dialog.AddDevicePaymentDialog;
import com.torvifen.fenlevia.totem.ui.dialog.AddPrinterDialog;
import com.torvifen.fenlevia.totem.ui.dialog.AddWorkstationDialog;
import com.torvifen.fenlevia.totem.ui.dialog.EditDevicePaymentDialog;
import com.torvifen.fenlevia.totem.ui.dialog.EditPrinterDialog;
import com.torvifen.fenlevia.totem.ui.dialog.EditWorkstationDialog;
import com.torvifen.fenlevia.totem.ui.dialog.AddPrinterDialogMemberInjector;
import com.torvifen.fenlevia.totem.ui.dialog.EditPrinterDialogMemberInjector;
import com.torvifen.fenlevia.totem.ui.dialog.EditWorkstationDialogMemberInjector;
import com.torvifen.fenlevia.totem.ui.dialog.AddDevicePaymentDialogMemberInjector;
import com.torvifen.fenlevia.totem.ui.dialog.EditDevicePaymentDialogMemberInjector;
import com.torvifen.fenlevia.totem.ui.fragment.FailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentAwaitFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalQr;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentPointReloadFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectReceiptTypeFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentShowEReceiptUrlFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PlaceholderFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SearchProductsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsCategoriesFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsDocumentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsFidelityFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsAlroVioFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPaymentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterDepartmentMapFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterPaymentMapFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrintersFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsReconciliationFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsSalesModeFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.TotemOrderReviewFragment;
import com.torvifen.fenlevia.totem.ui.fragment.TotemRetailFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PrintFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentCardFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.CashFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.TicketFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PrintPaymentFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterPaymentMapFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentPointReloadFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrintersFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectReceiptTypeFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsFidelityFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsReconciliationMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsAlroVioMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsSalesModeFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPaymentsFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PlaceholderFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.TotemOrderReviewFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentExternalQrMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterDepartmentMapFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.TotemRetailFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SearchProductsFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsCategoriesFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentFailureFragment_MembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.FailureFragmentMembersInjector;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentAwaitFragmentMembersInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Extends FragmentComponent and implements its injection entry points purely by delegation. It
 * keeps no state beyond the two parent components and caches none of the values it hands out, so
 * one instance can serve any number of screens.
 */
public final class ComponentInjector extends FragmentComponent {
    
    /**
     * App-level component, read only through its placeholderConfigurationManager and appType
     * providers by the Placeholder, TotemOrderReview and Menu helpers. Each of those calls get()
     * at injection time rather than once here.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level component that supplies both view-model factories and the Hilt factory
     * factory. Every helper and getHiltInternalFactoryFactory dereference it, so it must be
     * non-null before the first inject call.
     */
    public final ActivityComponentImpl activityCImpl;
    
    
    /**
     * Stores both parents without null checks. A null argument only shows up later, as a
     * NullPointerException in whichever helper first dereferences it.
     */
    public ComponentInjector(AppComponent appComponent, ActivityComponentImpl activityCImpl) {
        this.appComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }
    
    
    /**
     * The entry points use the names FragmentComponent declares, and these vary (inject, injectX,
     * accept, onDialogAttached). Each one only forwards to the matching private helper and
     * discards the returned instance.
     */
    @Override
    public void inject(OrderItemDetailsVariantsRemoveFragment fragment) {
        injectOrderItemDetailsVariantsRemoveFragment2(fragment);
    }
    
    @Override
    public void injectSettingsFidelityFragment(SettingsFidelityFragment fragment) {
        injectSettingsFidelityFragment2(fragment);
    }
    
    @Override
    public void inject(AddWorkstationDialog dialog) {
        injectAddWorkstationDialog2(dialog);
    }
    
    @Override
    public void inject(TotemOrderReviewFragment fragment) {
        injectTotemOrderReviewFragment2(fragment);
    }
    
    @Override
    public void inject(OrderSummaryFragment fragment) {
        injectOrderSummaryFragment2(fragment);
    }
    
    @Override
    public void inject(PaymentExternalFragment fragment) {
        injectPaymentExternalFragment2(fragment);
    }
    
    @Override
    public void inject(SearchProductsFragment fragment) {
        injectSearchProductsFragment2(fragment);
    }
    
    @Override
    public void injectAuthorizationDialog(AuthorizationDialog dialog) {
        injectAuthorizationDialog2(dialog);
    }
    
    @Override
    public void inject(SettingsWorkstationsFragment fragment) {
        injectSettingsWorkstationsFragment2(fragment);
    }
    
    /**
     * Has no helper of its own: as a FailureFragment subtype it goes to the shared failure helper.
     * It therefore gets the same single totem-factory injection as the base failure fragment and
     * nothing type-specific.
     */
    @Override
    public void inject(PaymentCardFailureFragment fragment) {
        injectFailureFragment2(fragment);
    }
    
    @Override
    public void injectFidelityIdentificationDialog(FidelityIdentificationDialog dialog) {
        injectFidelityIdentificationDialog2(dialog);
    }
    
    /**
     * No-op; this component holds no data that could be reloaded.
     */
    @Override
    public void refresh() {}
    
    @Override
    public void inject(SettingsAlroVioFragment fragment) {
        injectSettingsAlroVioFragment2(fragment);
    }
    
    @Override
    public void inject(ActivationSummaryFragment fragment) {
        injectActivationSummaryFragment2(fragment);
    }
    
    @Override
    public void injectPaymentSelectReceiptTypeFragment(PaymentSelectReceiptTypeFragment fragment) {
        injectPaymentSelectReceiptTypeFragment2(fragment);
    }
    
    @Override
    public void injectOrderItemDetailsVariantsOtherFragment(OrderItemDetailsVariantsOtherFragment fragment) {
        injectOrderItemDetailsVariantsOtherFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsSynchFragment fragment) {
        injectSettingsSynchFragment2(fragment);
    }
    
    @Override
    public void inject(PlaceholderFragment fragment) {
        injectPlaceholderFragment2(fragment);
    }
    
    @Override
    public void inject(OrderItemDetailsFragment fragment) {
        injectOrderItemDetailsFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsPrinterFragment fragment) {
        injectSettingsPrinterFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsPrinterDepartmentMapFragment fragment) {
        injectSettingsPrinterDepartmentMapFragment2(fragment);
    }
    
    @Override
    public void injectAddOrderItemMenuEntryDialog(AddOrderItemMenuEntryDialog dialog) {
        injectAddOrderItemMenuEntryDialog2(dialog);
    }
    
    /**
     * Intentionally empty override: CustomerIdentificationDialog has no injected members.
     */
    @Override
    public void injectFidelityIdentificationDialog() {}
    
    @Override
    public void inject(PaymentAwaitFragment fragment) {
        injectPaymentAwaitFragment2(fragment);
    }
    
    @Override
    public void inject(PaymentSelectionFragment fragment) {
        injectPaymentSelectionFragment2(fragment);
    }
    
    @Override
    public void inject(OrderItemMenuDetailsFragment fragment) {
        injectOrderItemMenuDetailsFragment2(fragment);
    }
    
    /**
     * Returns the activity component's InternalFactoryFactory unchanged. Hilt's default view-model
     * factories for these fragments therefore come from the same source as the enclosing
     * activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }
    
    @Override
    public void inject(HeaderFragment fragment) {
        injectHeaderFragment2(fragment);
    }
    
    @Override
    public void injectRelatedItemsFragment(RelatedItemsFragment fragment) {
        injectRelatedItemsFragment2(fragment);
    }
    
    @Override
    public void injectSettingsDocumentsFragment(SettingsDocumentsFragment fragment) {
        injectSettingsDocumentsFragment2(fragment);
    }
    
    @Override
    public void inject(EditOrderItemDialog dialog) {
        injectEditOrderItemDialog2(dialog);
    }
    
    @Override
    public void injectSettingsLayoutFragment(SettingsLayoutFragment fragment) {
        injectSettingsLayoutFragment2(fragment);
    }
    
    @Override
    public void injectAddOrderItemDialog(AddOrderItemDialog dialog) {
        injectAddOrderItemDialog2(dialog);
    }
    
    @Override
    public void inject(PaymentShowEReceiptUrlFragment fragment) {
        injectPaymentShowEReceiptUrlFragment2(fragment);
    }
    
    /**
     * The no-argument overload has no object to inject, so it does nothing.
     */
    @Override
    public void inject() {}
    
    @Override
    public void inject(SettingsCategoriesFragment fragment) {
        injectSettingsCategoriesFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsReconciliationFragment fragment) {
        injectSettingsReconciliationFragment2(fragment);
    }
    
    @Override
    public void inject(OrderReviewFragment fragment) {
        injectOrderReviewFragment2(fragment);
    }
    
    @Override
    public void inject(PaymentFailureFragment fragment) {
        injectPaymentFailureFragment2(fragment);
    }
    
    @Override
    public void injectEditOrderItemMenuEntryDialog(EditOrderItemMenuEntryDialog dialog) {
        injectEditOrderItemMenuEntryDialog2(dialog);
    }
    
    @Override
    public void inject(AddPrinterDialog dialog) {
        injectAddPrinterDialog2(dialog);
    }
    
    /**
     * Routed to the shared failure helper like the other failure subtypes; only the totem factory
     * is set.
     */
    @Override
    public void inject(PrintFailureFragment fragment) {
        injectFailureFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsSalesModeFragment fragment) {
        injectSettingsSalesModeFragment2(fragment);
    }
    
    @Override
    public void injectAddOrderItemMenuDialog(AddOrderItemMenuDialog dialog) {
        injectAddOrderItemMenuDialog2(dialog);
    }
    
    @Override
    public void inject(SettingsPaymentsFragment fragment) {
        injectSettingsPaymentsFragment2(fragment);
    }
    
    @Override
    public void injectPrintersFragment(SettingsPrintersFragment fragment) {
        injectSettingsPrintersFragment2(fragment);
    }
    
    @Override
    public void injectOrderItemDetailsVariantsFragment(OrderItemDetailsVariantsFragment fragment) {
        injectOrderItemDetailsVariantsFragment2(fragment);
    }
    
    /**
     * The ticket failure screen shares the base failure injection.
     */
    @Override
    public void inject(TicketFailureFragment fragment) {
        injectFailureFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsPlaceholderFragment fragment) {
        injectSettingsPlaceholderFragment2(fragment);
    }
    
    @Override
    public void inject(SettingsWorkstationFragment fragment) {
        injectSettingsWorkstationFragment2(fragment);
    }
    
    @Override
    public void injectOrderItemDetailsVariantsAddFragment(OrderItemDetailsVariantsAddFragment fragment) {
        injectOrderItemDetailsVariantsAddFragment2(fragment);
    }
    
    /**
     * The cash failure screen shares the base failure injection.
     */
    @Override
    public void inject(CashFailureFragment fragment) {
        injectFailureFragment2(fragment);
    }
    
    @Override
    public void inject(ActivationAuthenticationFragment fragment) {
        injectActivationAuthenticationFragment2(fragment);
    }
    
    /**
     * No-op, like refresh(); there is no state to refresh.
     */
    @Override
    public void onRefresh() {}
    
    @Override
    public void inject(TotemRetailFragment fragment) {
        injectTotemRetailFragment2(fragment);
    }
    
    @Override
    public void inject(ActivationSalesPointFragment fragment) {
        injectActivationSalesPointFragment2(fragment);
    }
    
    @Override
    public void inject(EditDevicePaymentDialog dialog) {
        injectEditDevicePaymentDialog2(dialog);
    }
    
    /**
     * AddDevicePaymentDialog is injected through onDialogAttached, not through an inject overload.
     * Callers must use the name the parent type declares; the body performs the same injection as
     * the other device-payment dialog.
     */
    @Override
    public void onDialogAttached(AddDevicePaymentDialog dialog) {
        injectAddDevicePaymentDialog2(dialog);
    }
    
    @Override
    public void injectPaymentPointReloadFragment(PaymentPointReloadFragment fragment) {
        injectPaymentPointReloadFragment2(fragment);
    }
    
    @Override
    public void inject(EditWorkstationDialog dialog) {
        injectEditWorkstationDialog2(dialog);
    }
    
    @Override
    public void inject(CategoryItemFragment fragment) {
        injectCategoryItemFragment2(fragment);
    }
    
    /**
     * The base failure fragment's entry point; its five subtypes above reach the same helper
     * through inject overloads.
     */
    @Override
    public void injectFailureFragment(FailureFragment fragment) {
        injectFailureFragment2(fragment);
    }
    
    @Override
    public void inject(EditPrinterDialog dialog) {
        injectEditPrinterDialog2(dialog);
    }
    
    @Override
    public void inject(MenuFragment fragment) {
        injectMenuFragment2(fragment);
    }
    
    /**
     * accept is the only entry point here for SettingsPrinterPaymentMapFragment. No inject
     * overload in this class takes that type, so callers must use accept.
     */
    @Override
    public void accept(SettingsPrinterPaymentMapFragment fragment) {
        injectSettingsPrinterPaymentMapFragment2(fragment);
    }
    
    @Override
    public void injectEditOrderItemMenuDialog(EditOrderItemMenuDialog dialog) {
        injectEditOrderItemMenuDialog2(dialog);
    }
    
    @Override
    public void inject(PaymentExternalQr qr) {
        injectPaymentExternalQr2(qr);
    }
    
    /**
     * The print-payment failure screen is the sixth type sharing the base failure injection.
     */
    @Override
    public void inject(PrintPaymentFailureFragment fragment) {
        injectFailureFragment2(fragment);
    }
    
    /**
     * Shows the pattern every helper below follows: request a view-model factory from
     * activityCImpl at call time, pass it with the screen to that type's static injector, then
     * return the same instance. This shared-layer tab takes provideViewModelFactory().
     */
    private OrderItemDetailsVariantsOtherFragment injectOrderItemDetailsVariantsOtherFragment2(OrderItemDetailsVariantsOtherFragment orderItemDetailsVariantsOtherFragment) {
        OrderItemDetailsVariantsOtherFragment_MembersInjector.injectMViewModelFactory(orderItemDetailsVariantsOtherFragment, this.activityCImpl.provideViewModelFactory());
        return orderItemDetailsVariantsOtherFragment;
    }
    
    /**
     * Order summary is a shared-layer screen, so its injector gets the general factory, requested
     * from the activity component on every injection.
     */
    private OrderSummaryFragment injectOrderSummaryFragment2(OrderSummaryFragment orderSummaryFragment) {
        OrderSummaryFragmentMembersInjector.injectViewModelFactory(orderSummaryFragment, this.activityCImpl.provideViewModelFactory());
        return orderSummaryFragment;
    }
    
    /**
     * External payment screen in the totem package; it takes provideTotemViewModelFactory(), as
     * its QR sibling does.
     */
    private PaymentExternalFragment injectPaymentExternalFragment2(PaymentExternalFragment paymentExternalFragment) {
        PaymentExternalFragmentMembersInjector.injectMViewModelFactory(paymentExternalFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentExternalFragment;
    }
    
    /**
     * Product search lives in the totem package and takes the totem factory; this is its only
     * member set here.
     */
    private SearchProductsFragment injectSearchProductsFragment2(SearchProductsFragment searchProductsFragment) {
        SearchProductsFragmentMembersInjector.injectMViewModelFactory(searchProductsFragment, this.activityCImpl.provideTotemViewModelFactory());
        return searchProductsFragment;
    }
    
    /**
     * Shared dialog, so it takes the general factory. It is reached only through the one-argument
     * injectFidelityIdentificationDialog; the no-argument overload injects nothing.
     */
    private FidelityIdentificationDialog injectFidelityIdentificationDialog2(FidelityIdentificationDialog fidelityIdentificationDialog) {
        FidelityIdentificationDialogMembersInjector.injectMViewModelFactory(fidelityIdentificationDialog, this.activityCImpl.provideViewModelFactory());
        return fidelityIdentificationDialog;
    }
    
    /**
     * Like every totem settings screen here, it receives the totem factory. Swapping in the shared
     * factory would change where its view models come from.
     */
    private SettingsAlroVioFragment injectSettingsAlroVioFragment2(SettingsAlroVioFragment settingsAlroVioFragment) {
        SettingsAlroVioMembersInjector.injectViewModelFactory(settingsAlroVioFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsAlroVioFragment;
    }
    
    /**
     * Activation screens come from the shared layer. All three (summary, authentication, sales
     * point) take the general factory.
     */
    private ActivationSummaryFragment injectActivationSummaryFragment2(ActivationSummaryFragment activationSummaryFragment) {
        com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSummaryMembersInjector.injectViewModelFactory(activationSummaryFragment, this.activityCImpl.provideViewModelFactory());
        return activationSummaryFragment;
    }
    
    /**
     * Receipt-type selection is a totem payment step and gets the totem factory.
     */
    private PaymentSelectReceiptTypeFragment injectPaymentSelectReceiptTypeFragment2(PaymentSelectReceiptTypeFragment paymentSelectReceiptTypeFragment) {
        PaymentSelectReceiptTypeFragmentMembersInjector.injectViewModelFactory(paymentSelectReceiptTypeFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentSelectReceiptTypeFragment;
    }
    
    /**
     * Sync settings is a shared-layer screen, so unlike most settings screens here it takes the
     * general factory; layout settings is the other such screen.
     */
    private SettingsSynchFragment injectSettingsSynchFragment2(SettingsSynchFragment settingsSynchFragment) {
        SettingsSynchFragment_MembersInjector.injectMViewModelFactory(settingsSynchFragment, this.activityCImpl.provideViewModelFactory());
        return settingsSynchFragment;
    }
    
    /**
     * Needs two members: the totem factory, and the placeholder configuration manager fetched from
     * the app component's provider. This helper and the TotemOrderReview one are the only readers
     * of that provider.
     */
    private PlaceholderFragment injectPlaceholderFragment2(PlaceholderFragment placeholderFragment) {
        PlaceholderFragmentMembersInjector.injectMViewModelFactory(placeholderFragment, this.activityCImpl.provideTotemViewModelFactory());
        PlaceholderFragmentMembersInjector.injectMPlaceholderConfigurationManager(placeholderFragment, this.appComponent.placeholderConfigurationManager.get());
        return placeholderFragment;
    }
    
    /**
     * Item details are shared-layer screens. This helper and those for the four variants tabs
     * (all, add, remove, other) all take the general factory.
     */
    private OrderItemDetailsFragment injectOrderItemDetailsFragment2(OrderItemDetailsFragment orderItemDetailsFragment) {
        OrderItemDetailsFragmentMembersInjector.injectViewModelFactory(orderItemDetailsFragment, this.activityCImpl.provideViewModelFactory());
        return orderItemDetailsFragment;
    }
    
    /**
     * Single-printer settings take the totem factory, as do the printer list, department map and
     * payment map screens.
     */
    private SettingsPrinterFragment injectSettingsPrinterFragment2(SettingsPrinterFragment settingsPrinterFragment) {
        SettingsPrinterFragmentMembersInjector.injectMViewModelFactory(settingsPrinterFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsPrinterFragment;
    }
    
    /**
     * Department map settings receive only the totem factory and read nothing from appComponent.
     */
    private SettingsPrinterDepartmentMapFragment injectSettingsPrinterDepartmentMapFragment2(SettingsPrinterDepartmentMapFragment settingsPrinterDepartmentMapFragment) {
        SettingsPrinterDepartmentMapFragmentMembersInjector.injectMViewModelFactory(settingsPrinterDepartmentMapFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsPrinterDepartmentMapFragment;
    }
    
    /**
     * Payment await is a totem screen. Its factory is requested at injection time, so it is
     * whatever activityCImpl returns at that moment.
     */
    private PaymentAwaitFragment injectPaymentAwaitFragment2(PaymentAwaitFragment paymentAwaitFragment) {
        PaymentAwaitFragmentMembersInjector.injectViewModelFactory(paymentAwaitFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentAwaitFragment;
    }
    
    /**
     * Payment method selection takes the totem factory; its injector class name lacks the Fragment
     * suffix.
     */
    private PaymentSelectionFragment injectPaymentSelectionFragment2(PaymentSelectionFragment paymentSelectionFragment) {
        PaymentSelectionMembersInjector.injectViewModelFactory(paymentSelectionFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentSelectionFragment;
    }
    
    /**
     * Menu item details belong to the shared layer and take the general factory, matching the add
     * and edit menu dialogs.
     */
    private OrderItemMenuDetailsFragment injectOrderItemMenuDetailsFragment2(OrderItemMenuDetailsFragment orderItemMenuDetailsFragment) {
        OrderItemMenuDetailsMembersInjector.injectViewModelFactory(orderItemMenuDetailsFragment, this.activityCImpl.provideViewModelFactory());
        return orderItemMenuDetailsFragment;
    }
    
    /**
     * Remove-variants tab: general factory, like the other three variants tabs.
     */
    private OrderItemDetailsVariantsRemoveFragment injectOrderItemDetailsVariantsRemoveFragment2(OrderItemDetailsVariantsRemoveFragment orderItemDetailsVariantsRemoveFragment) {
        OrderItemDetailsVariantsRemoveMembersInjector.injectViewModelFactory(orderItemDetailsVariantsRemoveFragment, this.activityCImpl.provideViewModelFactory());
        return orderItemDetailsVariantsRemoveFragment;
    }
    
    /**
     * Sales-mode settings take the totem factory.
     */
    private SettingsSalesModeFragment injectSettingsSalesModeFragment2(SettingsSalesModeFragment settingsSalesModeFragment) {
        SettingsSalesModeFragmentMembersInjector.injectViewModelFactory(settingsSalesModeFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsSalesModeFragment;
    }
    
    /**
     * Payment settings take the totem factory.
     */
    private SettingsPaymentsFragment injectSettingsPaymentsFragment2(SettingsPaymentsFragment settingsPaymentsFragment) {
        SettingsPaymentsFragmentMembersInjector.injectViewModelFactory(settingsPaymentsFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsPaymentsFragment;
    }
    
    /**
     * The header is a shared-layer fragment and takes the general factory.
     */
    private HeaderFragment injectHeaderFragment2(HeaderFragment headerFragment) {
        HeaderFragmentMembersInjector.injectViewModelFactory(headerFragment, this.activityCImpl.provideViewModelFactory());
        return headerFragment;
    }
    
    /**
     * Related items is a shared-layer fragment and takes the general factory.
     */
    private RelatedItemsFragment injectRelatedItemsFragment2(RelatedItemsFragment relatedItemsFragment) {
        RelatedItemsFragmentMembersInjector.injectViewModelFactory(relatedItemsFragment, this.activityCImpl.provideViewModelFactory());
        return relatedItemsFragment;
    }
    
    /**
     * Settings placeholder gets only the totem factory, unlike PlaceholderFragment, which also
     * gets the configuration manager.
     */
    private SettingsPlaceholderFragment injectSettingsPlaceholderFragment2(SettingsPlaceholderFragment settingsPlaceholderFragment) {
        SettingsPlaceholderFragmentMembersInjector.injectMViewModelFactory(settingsPlaceholderFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsPlaceholderFragment;
    }
    
    /**
     * Shared order review takes only the general factory. TotemOrderReviewFragment reuses this
     * same injector call before adding its own member.
     */
    private OrderReviewFragment injectOrderReviewFragment2(OrderReviewFragment orderReviewFragment) {
        OrderReviewFragmentMembersInjector.injectViewModelFactory(orderReviewFragment, this.activityCImpl.provideViewModelFactory());
        return orderReviewFragment;
    }
    
    /**
     * Injects in two steps. First it uses OrderReviewFragmentMembersInjector with the shared
     * provideViewModelFactory(), making it the only totem-package screen without the totem
     * factory. Then its own injector adds the placeholder configuration manager from the app
     * component. Moving it to the totem factory would change where its view models come from.
     */
    private TotemOrderReviewFragment injectTotemOrderReviewFragment2(TotemOrderReviewFragment totemOrderReviewFragment) {
        OrderReviewFragmentMembersInjector.injectViewModelFactory(totemOrderReviewFragment, this.activityCImpl.provideViewModelFactory());
        TotemOrderReviewFragmentMembersInjector.injectMPlaceholderConfigurationManager(totemOrderReviewFragment, this.appComponent.placeholderConfigurationManager.get());
        return totemOrderReviewFragment;
    }
    
    /**
     * QR external-payment screen takes the totem factory, the same source as
     * PaymentExternalFragment.
     */
    private PaymentExternalQr injectPaymentExternalQr2(PaymentExternalQr paymentExternalQr) {
        PaymentExternalQrMembersInjector.injectMViewModelFactory(paymentExternalQr, this.activityCImpl.provideTotemViewModelFactory());
        return paymentExternalQr;
    }
    
    /**
     * Point reload is a totem payment screen and gets the totem factory.
     */
    private PaymentPointReloadFragment injectPaymentPointReloadFragment2(PaymentPointReloadFragment paymentPointReloadFragment) {
        PaymentPointReloadFragmentMembersInjector.injectMViewModelFactory(paymentPointReloadFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentPointReloadFragment;
    }
    
    /**
     * Variants container tab: general factory, same as its add, remove and other tabs.
     */
    private OrderItemDetailsVariantsFragment injectOrderItemDetailsVariantsFragment2(OrderItemDetailsVariantsFragment orderItemDetailsVariantsFragment) {
        OrderItemDetailsVariantsFragment_MembersInjector.injectMViewModelFactory(orderItemDetailsVariantsFragment, this.activityCImpl.provideViewModelFactory());
        return orderItemDetailsVariantsFragment;
    }
    
    /**
     * Add-variants tab: general factory.
     */
    private OrderItemDetailsVariantsAddFragment injectOrderItemDetailsVariantsAddFragment2(OrderItemDetailsVariantsAddFragment orderItemDetailsVariantsAddFragment) {
        OrderItemDetailsVariantsAddFragment_MembersInjector.injectMViewModelFactory(orderItemDetailsVariantsAddFragment, this.activityCImpl.provideViewModelFactory());
        return orderItemDetailsVariantsAddFragment;
    }
    
    /**
     * Category settings take the totem factory.
     */
    private SettingsCategoriesFragment injectSettingsCategoriesFragment2(SettingsCategoriesFragment settingsCategoriesFragment) {
        SettingsCategoriesFragmentMembersInjector.injectMViewModelFactory(settingsCategoriesFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsCategoriesFragment;
    }
    
    /**
     * Layout settings come from the shared layer and take the general factory.
     */
    private SettingsLayoutFragment injectSettingsLayoutFragment2(SettingsLayoutFragment settingsLayoutFragment) {
        SettingsLayoutFragment_MembersInjector.injectMViewModelFactory(settingsLayoutFragment, this.activityCImpl.provideViewModelFactory());
        return settingsLayoutFragment;
    }
    
    /**
     * Activation authentication takes the general factory, like the other two activation screens.
     */
    private ActivationAuthenticationFragment injectActivationAuthenticationFragment2(ActivationAuthenticationFragment activationAuthenticationFragment) {
        com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragment_MembersInjector.injectMViewModelFactory(activationAuthenticationFragment, this.activityCImpl.provideViewModelFactory());
        return activationAuthenticationFragment;
    }
    
    /**
     * Reconciliation settings take the totem factory.
     */
    private SettingsReconciliationFragment injectSettingsReconciliationFragment2(SettingsReconciliationFragment settingsReconciliationFragment) {
        SettingsReconciliationMembersInjector.injectViewModelFactory(settingsReconciliationFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsReconciliationFragment;
    }
    
    /**
     * E-receipt URL screen is a totem payment step and takes the totem factory.
     */
    private PaymentShowEReceiptUrlFragment injectPaymentShowEReceiptUrlFragment2(PaymentShowEReceiptUrlFragment paymentShowEReceiptUrlFragment) {
        com.torvifen.fenlevia.totem.ui.fragment.PaymentShowEReceiptUrlMembersInjector.injectViewModelFactory(paymentShowEReceiptUrlFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentShowEReceiptUrlFragment;
    }
    
    /**
     * PaymentFailureFragment has its own helper and injector, separate from
     * injectFailureFragment2, though both set only the totem factory.
     */
    private PaymentFailureFragment injectPaymentFailureFragment2(PaymentFailureFragment paymentFailureFragment) {
        PaymentFailureFragment_MembersInjector.injectMViewModelFactory(paymentFailureFragment, this.activityCImpl.provideTotemViewModelFactory());
        return paymentFailureFragment;
    }
    
    /**
     * Activation sales-point screen takes the general factory.
     */
    private ActivationSalesPointFragment injectActivationSalesPointFragment2(ActivationSalesPointFragment activationSalesPointFragment) {
        com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointMembersInjector.injectViewModelFactory(activationSalesPointFragment, this.activityCImpl.provideViewModelFactory());
        return activationSalesPointFragment;
    }
    
    /**
     * Six dialogs take the totem factory through *MemberInjector classes (singular Member):
     * add/edit for workstations, printers and device payments.
     */
    private AddWorkstationDialog injectAddWorkstationDialog2(AddWorkstationDialog addWorkstationDialog) {
        com.torvifen.fenlevia.totem.ui.dialog.AddWorkstationDialogMemberInjector.injectViewModelFactory(addWorkstationDialog, this.activityCImpl.provideTotemViewModelFactory());
        return addWorkstationDialog;
    }
    
    /**
     * Add-printer dialog: totem factory.
     */
    private AddPrinterDialog injectAddPrinterDialog2(AddPrinterDialog addPrinterDialog) {
        AddPrinterDialogMemberInjector.injectViewModelFactory(addPrinterDialog, this.activityCImpl.provideTotemViewModelFactory());
        return addPrinterDialog;
    }
    
    /**
     * Edit-printer dialog: totem factory.
     */
    private EditPrinterDialog injectEditPrinterDialog2(EditPrinterDialog editPrinterDialog) {
        EditPrinterDialogMemberInjector.injectViewModelFactory(editPrinterDialog, this.activityCImpl.provideTotemViewModelFactory());
        return editPrinterDialog;
    }
    
    /**
     * Edit-workstation dialog: totem factory.
     */
    private EditWorkstationDialog injectEditWorkstationDialog2(EditWorkstationDialog editWorkstationDialog) {
        EditWorkstationDialogMemberInjector.injectViewModelFactory(editWorkstationDialog, this.activityCImpl.provideTotemViewModelFactory());
        return editWorkstationDialog;
    }
    
    /**
     * Reached only through onDialogAttached; takes the totem factory.
     */
    private AddDevicePaymentDialog injectAddDevicePaymentDialog2(AddDevicePaymentDialog addDevicePaymentDialog) {
        AddDevicePaymentDialogMemberInjector.injectViewModelFactory(addDevicePaymentDialog, this.activityCImpl.provideTotemViewModelFactory());
        return addDevicePaymentDialog;
    }
    
    /**
     * Edit device-payment dialog: totem factory.
     */
    private EditDevicePaymentDialog injectEditDevicePaymentDialog2(EditDevicePaymentDialog editDevicePaymentDialog) {
        EditDevicePaymentDialogMemberInjector.injectViewModelFactory(editDevicePaymentDialog, this.activityCImpl.provideTotemViewModelFactory());
        return editDevicePaymentDialog;
    }
    
    /**
     * The retail screen is a totem screen and takes the totem factory.
     */
    private TotemRetailFragment injectTotemRetailFragment2(TotemRetailFragment totemRetailFragment) {
        TotemRetailFragmentMembersInjector.injectMViewModelFactory(totemRetailFragment, this.activityCImpl.provideTotemViewModelFactory());
        return totemRetailFragment;
    }
    
    /**
     * Workstation list settings take the totem factory.
     */
    private SettingsWorkstationsFragment injectSettingsWorkstationsFragment2(SettingsWorkstationsFragment settingsWorkstationsFragment) {
        SettingsWorkstationsFragmentMembersInjector.injectMViewModelFactory(settingsWorkstationsFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsWorkstationsFragment;
    }
    
    /**
     * Authorization dialog is a shared-layer dialog and takes the general factory.
     */
    private AuthorizationDialog injectAuthorizationDialog2(AuthorizationDialog authorizationDialog) {
        com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialogMembersInjector.injectMViewModelFactory(authorizationDialog, this.activityCImpl.provideViewModelFactory());
        return authorizationDialog;
    }
    
    /**
     * Besides the general factory, it receives the value of appComponent.appType. This is the only
     * helper that reads that provider, and it calls get() on every injection.
     */
    private MenuFragment injectMenuFragment2(MenuFragment menuFragment) {
        MenuFragment_MembersInjector.injectViewModelFactory(menuFragment, this.activityCImpl.provideViewModelFactory());
        MenuFragment_MembersInjector.injectMAppType(menuFragment, this.appComponent.appType.get());
        return menuFragment;
    }
    
    /**
     * Category item is a shared-layer fragment and takes the general factory.
     */
    private CategoryItemFragment injectCategoryItemFragment2(CategoryItemFragment categoryItemFragment) {
        CategoryItemMembersInjector.injectViewModelFactory(categoryItemFragment, this.activityCImpl.provideViewModelFactory());
        return categoryItemFragment;
    }
    
    /**
     * Single-workstation settings take the totem factory.
     */
    private SettingsWorkstationFragment injectSettingsWorkstationFragment2(SettingsWorkstationFragment settingsWorkstationFragment) {
        SettingsWorkstationFragmentMembersInjector.injectMViewModelFactory(settingsWorkstationFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsWorkstationFragment;
    }
    
    /**
     * Add-menu dialog: general factory, like every order-item add/edit dialog from the shared
     * layer.
     */
    private AddOrderItemMenuDialog injectAddOrderItemMenuDialog2(AddOrderItemMenuDialog addOrderItemMenuDialog) {
        AddOrderItemMenuDialogMembersInjector.injectMViewModelFactory(addOrderItemMenuDialog, this.activityCImpl.provideViewModelFactory());
        return addOrderItemMenuDialog;
    }
    
    /**
     * Payment map settings take the totem factory and are reached only via accept.
     */
    private SettingsPrinterPaymentMapFragment injectSettingsPrinterPaymentMapFragment2(SettingsPrinterPaymentMapFragment settingsPrinterPaymentMapFragment) {
        SettingsPrinterPaymentMapFragmentMembersInjector.injectMViewModelFactory(settingsPrinterPaymentMapFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsPrinterPaymentMapFragment;
    }
    
    /**
     * Edit menu-entry dialog: general factory.
     */
    private EditOrderItemMenuEntryDialog injectEditOrderItemMenuEntryDialog2(EditOrderItemMenuEntryDialog editOrderItemMenuEntryDialog) {
        EditOrderItemMenuEntryDialogMembersInjector.injectMViewModelFactory(editOrderItemMenuEntryDialog, this.activityCImpl.provideViewModelFactory());
        return editOrderItemMenuEntryDialog;
    }
    
    /**
     * Add menu-entry dialog: general factory.
     */
    private AddOrderItemMenuEntryDialog injectAddOrderItemMenuEntryDialog2(AddOrderItemMenuEntryDialog addOrderItemMenuEntryDialog) {
        AddOrderItemMenuEntryDialogMembersInjector.injectMViewModelFactory(addOrderItemMenuEntryDialog, this.activityCImpl.provideViewModelFactory());
        return addOrderItemMenuEntryDialog;
    }
    
    /**
     * Document settings take the totem factory.
     */
    private SettingsDocumentsFragment injectSettingsDocumentsFragment2(SettingsDocumentsFragment settingsDocumentsFragment) {
        com.torvifen.fenlevia.totem.ui.fragment.SettingsDocumentsFragmentMembersInjector.injectMViewModelFactory(settingsDocumentsFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsDocumentsFragment;
    }
    
    /**
     * Fidelity settings take the totem factory and are reached via injectSettingsFidelityFragment,
     * not inject.
     */
    private SettingsFidelityFragment injectSettingsFidelityFragment2(SettingsFidelityFragment settingsFidelityFragment) {
        SettingsFidelityFragmentMembersInjector.injectViewModelFactory(settingsFidelityFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsFidelityFragment;
    }
    
    /**
     * Edit order-item dialog: general factory.
     */
    private EditOrderItemDialog injectEditOrderItemDialog2(EditOrderItemDialog editOrderItemDialog) {
        EditOrderItemDialogMembersInjector.injectMViewModelFactory(editOrderItemDialog, this.activityCImpl.provideViewModelFactory());
        return editOrderItemDialog;
    }
    
    /**
     * Add order-item dialog: general factory.
     */
    private AddOrderItemDialog injectAddOrderItemDialog2(AddOrderItemDialog addOrderItemDialog) {
        AddOrderItemDialogMembersInjector.injectMViewModelFactory(addOrderItemDialog, this.activityCImpl.provideViewModelFactory());
        return addOrderItemDialog;
    }
    
    /**
     * Printer list settings take the totem factory. The entry point is injectPrintersFragment,
     * whose name differs from the type's.
     */
    private SettingsPrintersFragment injectSettingsPrintersFragment2(SettingsPrintersFragment settingsPrintersFragment) {
        SettingsPrintersFragmentMembersInjector.injectViewModelFactory(settingsPrintersFragment, this.activityCImpl.provideTotemViewModelFactory());
        return settingsPrintersFragment;
    }
    
    /**
     * Edit menu dialog: general factory.
     */
    private EditOrderItemMenuDialog injectEditOrderItemMenuDialog2(EditOrderItemMenuDialog editOrderItemMenuDialog) {
        EditOrderItemMenuDialogMembersInjector.injectMViewModelFactory(editOrderItemMenuDialog, this.activityCImpl.provideViewModelFactory());
        return editOrderItemMenuDialog;
    }
    
    /**
     * One helper serves the base failure fragment and the five subtypes routed here (payment card,
     * print, ticket, cash, print-payment). All six receive only the totem factory. It returns
     * void, unlike the other helpers, which no caller notices since none uses a return value.
     */
    private void injectFailureFragment2(FailureFragment failureFragment) {
        FailureFragmentMembersInjector.injectViewModelFactory(failureFragment, this.activityCImpl.provideTotemViewModelFactory());
    }
    
}
