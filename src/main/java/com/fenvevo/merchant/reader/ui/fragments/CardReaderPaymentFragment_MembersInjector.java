/*
 * Dagger field setters for the payment fragment's two dependencies. They are static so that the
 * injectors of subclasses can fill the inherited fields. The fields stay null until one of those
 * injectors calls them.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;

/**
 * Field setters of CardReaderPaymentFragment, called by the injectors of its subclasses.
 */
public abstract class CardReaderPaymentFragment_MembersInjector implements MembersInjector<CardReaderPaymentFragment> {

  /**
   * The field is assigned directly, so it must be visible from this package.
   */
  public static void injectMAffiliateModel(CardReaderPaymentFragment instance, AffiliateModel mAffiliateModel) {
    instance.mAffiliateModel = mAffiliateModel;
  }

  public static void injectMConfigProvider(CardReaderPaymentFragment instance, ConfigProvider mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }
}
