/*
 * Sets the analytics tracker field of an already constructed SendSmsReceiptPresenter from the
 * provider captured at creation, in the Dagger members-injector form.
 */
package com.fenvevo.merchant.reader.presenter;

import app.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import provider.ObjectProvider;

public final class SendSmsReceiptPresenter_MembersInjector implements MembersInjector<SendSmsReceiptPresenter> {
  private final ObjectProvider<AnalyticsTracker> analyticsProvider;

  public SendSmsReceiptPresenter_MembersInjector(
      ObjectProvider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SendSmsReceiptPresenter> create(
      ObjectProvider<AnalyticsTracker> analyticsProvider) {
    return new SendSmsReceiptPresenter_MembersInjector(analyticsProvider);
  }

  public static void injectAnalytics(SendSmsReceiptPresenter instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  @Override
  public void injectMembers(SendSmsReceiptPresenter instance) {
    // The provider is asked on every injectMembers call, so injecting the same presenter twice
    // replaces the tracker with whatever the provider returns at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }
}
