/*
 * Fills the four repository fields of a SettingsSalesModeViewModel for Dagger member injection.
 * Each static method writes one field directly and checks nothing. None reads another field, so
 * their order does not matter.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.SalesModeRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepository;
import dagger.MembersInjector;

public abstract class SettingsSalesModeViewModelInjector implements MembersInjector<SettingsSalesModeViewModel> {
    /**
     * The current-order field takes the general OrderRepository type, the same one
     * MainViewModelInjector passes to MainViewModel.
     */
    public static void injectMCurrentOrderRepository(SettingsSalesModeViewModel instance, OrderRepository currentOrderRepository) {
        instance.mCurrentOrderRepository = currentOrderRepository;
    }

    public static void injectMPlaceholderConfigurationRepository(SettingsSalesModeViewModel instance, PlaceholderConfigurationRepository placeholderConfigurationRepository) {
        instance.mPlaceholderConfigurationRepository = placeholderConfigurationRepository;
    }

    public static void injectMSalesModeRepository(SettingsSalesModeViewModel instance, SalesModeRepository salesModeRepository) {
        instance.mSalesModeRepository = salesModeRepository;
    }

    public static void injectMTotemStatusRepository(SettingsSalesModeViewModel instance, TotemStatusRepository totemStatusRepository) {
        instance.mTotemStatusRepository = totemStatusRepository;
    }
}
