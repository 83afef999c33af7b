/*
 * Resolves the currency that prices use. Each call takes the activated account's currency when one
 * exists, and otherwise builds a fresh one from the device locale; nothing is cached, so a later
 * activation changes the result at once.
 */
package com.torvifen.fenlevia.manager;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.bl.service.entity.impl.CurrencyImpl;

import java.util.Locale;

/**
 * The official currency: the one of the activated account, or the device locale's until an
 * account is activated.
 */
public final class CurrencyManager {

    public static CurrencyManager instance;

    public static CurrencyManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    public synchronized static void init() {
        if (instance == null) {
            instance = new CurrencyManager();
        }
    }

    public final Currency getCurrency() {
        Activation activation = ActivationManager.getInstance().getActivation();
        // Every link in the chain must be non-null; a missing one falls through to the locale.
        if (activation != null && activation.getAccount() != null && activation.getAccount().getCurrency() != null) {
            return activation.getAccount().getCurrency();
        }
        // The default locale must name a country, because Currency.getInstance(Locale) throws
        // IllegalArgumentException without one. For an it_IT locale this gives code EUR with 2
        // decimals.
        java.util.Currency localCurrency = java.util.Currency.getInstance(Locale.getDefault());
        CurrencyImpl currency = new CurrencyImpl();
        currency.code = localCurrency.getCurrencyCode();
        currency.name = localCurrency.getDisplayName();
        currency.numberOfDecimals = localCurrency.getDefaultFractionDigits();
        currency.active = Boolean.TRUE;
        return currency;
    }

    public final String getCurrencyCode() {
        return getCurrency().getCode();
    }

    public final String getCurrencySymbol() {
        // The symbol is localised to the default locale: USD gives "$" in a US locale but may show
        // as "US$" elsewhere.
        return java.util.Currency.getInstance(getCurrencyCode()).getSymbol();
    }
}
