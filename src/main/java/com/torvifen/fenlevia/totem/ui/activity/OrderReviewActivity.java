/*
 * Shows the order review. When the order is confirmed, it routes either to the placeholder screen
 * or straight to payment, depending on PlaceholderConfiguration and the order's take-away flag.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;
import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderReviewFragment;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;

import javax.inject.Inject;

public class OrderReviewActivity extends HiltOrderReviewActivity implements OrderReviewFragment.OrderReviewListener {
    @Inject PlaceholderConfigurationManager mPlaceholderConfigurationManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);
    }

    @Override
    public final void onOrderReady(Order order) {

        final PlaceholderConfiguration configuration = mPlaceholderConfigurationManager.getConfiguration();

        // A null take-away flag counts as eat-in. Take-away needs both the take-away switch on and
        // a placeholder type other than ABSENT, while eat-in looks only at its own placeholder
        // type. Example: take-away true with the switch on but type ABSENT goes to
        // PaymentActivity; take-away null with an eat-in type other than ABSENT goes to
        // PlaceholderActivity.
        if (order.getTakeAway() != null && order.getTakeAway()) {
            if (configuration.getTakeAwayEnabled() && configuration.getTakeAwayPlaceholder().compareTo(PlaceholderType.ABSENT) !=0) {
                Intent placeholderIntent = new Intent(this, PlaceholderActivity.class);
                this.startActivity(placeholderIntent);
          } else {
                Intent paymentIntent = new Intent(this, PaymentActivity.class);
                this.startActivity(paymentIntent);
            }
        } else if (configuration.getEatInPlaceholder().compareTo(PlaceholderType.ABSENT) !=0) {
            Intent backIntent = new Intent(this, PlaceholderActivity.class);
            this.startActivity(backIntent);
        } else {
            Intent paymentIntent = new Intent(this, PaymentActivity.class);
            this.startActivity(paymentIntent);
        }
    }

    /**
     * With the last line removed there is nothing to review: back to the menu.
     */
    @Override
    public final void onOrderEmpty() {
        finish();
    }

    /**
     * Card reads are ignored on this screen.
     */
    @Override
    public final void showCardInfo(String s) {

    }
}
