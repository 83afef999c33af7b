/*
 * Context-available listener that injects the PaymentActivity behind its HiltPaymentActivity once,
 * through that activity's component.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaymentActivityInjector2 implements OnContextAvailableListener {
	public final HiltPaymentActivity activity;

	public PaymentActivityInjector2(HiltPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		HiltPaymentActivity hiltActivity = this.activity;
		if (!hiltActivity.injected) {
			// Set before injecting so a repeated callback returns early; the activity must be a
			// PaymentActivity or the cast throws.
			hiltActivity.injected = true;
			((PaymentActivityInjector) hiltActivity.generatedComponent()).inject((PaymentActivity) hiltActivity);
		}
	}
}
