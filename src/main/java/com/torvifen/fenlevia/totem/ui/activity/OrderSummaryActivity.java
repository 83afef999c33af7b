/*
 * Shows the summary of a completed order. onCreate starts a 10-second timer. The done button and
 * Back both cancel that timer, clear the order through DoneOrderViewModel and start MainActivity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.ui.fragment.OrderSummaryFragment;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.DoneOrderViewModel;
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

// Summary per ordine ready to eat: alla pressione del bottono o scaduto il timeout
// continua...
public class OrderSummaryActivity extends HiltOrderSummaryActivity implements OrderSummaryFragment.OrderSummaryListener {
    public static final int INITIAL_STATE;

    public DoneOrderViewModel viewModel;
    @Inject ViewModelFactory mViewModelFactory;

    /**
     * Built together with the activity on the main thread, so the delayed runnable is delivered on
     * that thread too.
     */
    public final Handler handler = new Handler();
    public final androidx.activity.b_2 timeoutRunnable = new androidx.activity.b_2(this, 20);


    @Override
    public final void onDone() {
        // Cancelling first stops the timer from also firing after the user has already moved on.
        handler.removeCallbacks(this.timeoutRunnable);

        viewModel.clearOrder();
        MainActivity.start(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        handler.removeCallbacks(this.timeoutRunnable);

        viewModel.clearOrder();
        MainActivity.start(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        // Summary per ordine ready to eat: alla pressione del bottono o scaduto il timeout
        // continua...
        DoneOrderViewModel summaryViewModel = new ViewModelProvider(this, mViewModelFactory).get(DoneOrderViewModel.class);
        viewModel = summaryViewModel;

        Handler timeoutHandler = this.handler;
        // 10 seconds converts to 10,000 ms.
        long delay = TimeUnit.SECONDS.toMillis(10L);
        timeoutHandler.postDelayed(this.timeoutRunnable, delay);
   }

    static {
        INITIAL_STATE = 0;
    }
}
