/*
 * Moves order-screen state from observed streams into a BaseOrderFragment. The kind passed at
 * construction picks the stream. Currency and order emissions are stored on the fragment and
 * trigger setupLayout. Two Optional flags are stored with no redraw. The last kind restarts an
 * idle countdown from a minute count. Every branch writes fragment fields directly, so fragment
 * code that runs later reads whatever the latest emission left.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Optional;

public final class MenuBaseObserver implements Observer {
    /**
     * Branch selector: 0 is currency, 1 the order, 2 firstFlag, 3 secondFlag, and any other value
     * the idle timer.
     */
    public final int kind;
    public final BaseOrderFragment fragment;

    public MenuBaseObserver(BaseOrderFragment baseOrderFragment, int kind) {
        this.kind = kind;
        this.fragment = baseOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseOrderFragment baseOrderFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Currency currency = (Currency) obj;
                BaseOrderFragment.MenuFragmentAbstract companion = BaseOrderFragment.MenuFragmentAbstract;
                Intrinsics.checkNotNullParameter(baseOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(currency, "currency");
                baseOrderFragment.currency = currency;
                // setupLayout reads the stored field, so the assignment above must come first.
                baseOrderFragment.setupLayout();
                return;
            case 1:
                Optional resource = (Optional) obj;
                BaseOrderFragment.MenuFragmentAbstract companion2 = BaseOrderFragment.MenuFragmentAbstract;
                Intrinsics.checkNotNullParameter(baseOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource, "orderOptional");
                // An absent order asks the view model to clear it; the stored order and the layout
                // stay as they were.
                if (!resource.isPresent()) {
                    baseOrderFragment.getViewModel().clearOrder();
                    return;
                }
                // A present order replaces the stored one and the layout is rebuilt from it.
                baseOrderFragment.order = (Order) resource.get();
                baseOrderFragment.setupLayout();
                return;
            case 2:
                Optional resource2 = (Optional) obj;
                BaseOrderFragment.MenuFragmentAbstract companion3 = BaseOrderFragment.MenuFragmentAbstract;
                Intrinsics.checkNotNullParameter(baseOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "upSellModeOptional");
                // The Optional itself is stored, not unwrapped, and no layout refresh follows.
                baseOrderFragment.firstFlag = resource2;
                return;
            case 3:
                Optional resource3 = (Optional) obj;
                BaseOrderFragment.MenuFragmentAbstract companion4 = BaseOrderFragment.MenuFragmentAbstract;
                Intrinsics.checkNotNullParameter(baseOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource3, "fastAddingOptional");
                // Stored the same way as firstFlag, with no redraw.
                baseOrderFragment.secondFlag = resource3;
                return;
            default:
                Optional resource4 = (Optional) obj;
                BaseOrderFragment.MenuFragmentAbstract companion5 = BaseOrderFragment.MenuFragmentAbstract;
                Intrinsics.checkNotNullParameter(baseOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(resource4, "sleepTimerOptional");
                // An absent value becomes 0, which takes the no-timer path below.
                Integer num = (Integer) resource4.or(0);
                Intrinsics.checkNotNull(num);
                // Only a positive minute count starts a countdown; for example, 5 gives 5 * 60 *
                // 1000 = 300000 ms. Zero or a negative value drops the timer instead.
                if (num.intValue() > 0) {
                    // The previous countdown is cancelled first so it does not keep running beside
                    // the new one.
                    CountDownTimer countDownTimer = baseOrderFragment.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // the sleep timer is given in minutes
                    long millis = ((long) (num.intValue() * 60)) * 1000;
                    (baseOrderFragment.timer = new BaseOrderFragment.IdleTimer(baseOrderFragment, millis)).start();
                    // Records that a countdown has been started.
                    baseOrderFragment.timerRunning = true;
                    return;
                }
                // With no positive duration, the stored timer reference is cleared.
                baseOrderFragment.timer = null;
                return;
        }
    }
}
