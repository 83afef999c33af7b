package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.SalesModeRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepository;

/**
 * Setters for the four repositories of the sales mode view model; each one writes its field
 * directly with no null check, and they may run in any order.
 */
public final class SettingsSalesModeViewModelInjector implements di.a_2<SettingsSalesModeViewModel> {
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
