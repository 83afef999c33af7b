/*
 * Injects a manual entry fragment for Toothpick. It runs the parent fragment's member injector
 * first, so inherited fields are set, and then takes the PaymentController instance from the same
 * scope.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.merchant.reader.controllers.PaymentController;

import toothpick.MemberInjector;

import toothpick.Scope;

public final class ManualEntryFragment$$MemberInjector implements MemberInjector<ManualEntryFragment> {
  private MemberInjector superMemberInjector = new CardReaderPaymentFragment$$MemberInjector();

  @Override public void inject(ManualEntryFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.mPaymentController = scope.getInstance(PaymentController.class);
  }
}
