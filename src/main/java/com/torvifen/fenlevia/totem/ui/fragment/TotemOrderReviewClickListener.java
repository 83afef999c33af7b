/*
 * Records the take-away or eat-in choice on the review fragment's order and then continues to the
 * stock check, with the index from construction picking the choice.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.view.View;

import com.torvifen.fenlevia.bl.risto.entity.Order;

public final class TotemOrderReviewClickListener implements View.OnClickListener {
   public final int index;
   public final TotemOrderReviewFragment fragment;

   public TotemOrderReviewClickListener(TotemOrderReviewFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      int index = this.index;
      TotemOrderReviewFragment fragment = this.fragment;
      // Index 0 sets take away; every other index sets eat in.
      switch (index) {
         case 0: {
            // take away
            Order order = fragment.order;
            // With no order, nothing is changed, but the order still goes on to the stock check.
            if (order != null) {
               order.setTakeAway(Boolean.TRUE);
            }
            fragment.checkOutOfStockAndProceed();
            return;
         }
         default: {
            // eat in
            Order order = fragment.order;
            if (order != null) {
               order.setTakeAway(Boolean.FALSE);
            }
            fragment.checkOutOfStockAndProceed();
            return;
         }
      }
   }
}
