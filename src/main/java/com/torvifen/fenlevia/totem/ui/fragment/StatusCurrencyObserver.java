/*
 * LiveData observer that feeds a CashFailureFragment: each new value is cast to the type chosen by
 * kind, stored in the fragment, and followed by a full showError redraw.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.service.entity.Currency;

/** Stores the drawer status (kind 0) or the currency (any other kind) and refreshes the fragment. */
public final class StatusCurrencyObserver implements Observer {
   public final int kind;
   public final CashFailureFragment fragment;

   public StatusCurrencyObserver(CashFailureFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object status) {
      switch (kind) {
         case 0:
            // A value of another type throws ClassCastException here; null passes the cast and is
            // stored before showError runs.
            fragment.drawerStatus = (AutomaticDrawerStatus) status;
            fragment.showError();
            return;
         default:
            fragment.currency = (Currency) status;
            fragment.showError();
            return;
      }
   }
}
