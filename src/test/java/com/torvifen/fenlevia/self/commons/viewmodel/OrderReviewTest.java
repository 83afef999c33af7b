/*
 * Runs the kiosk's order review end to end under Robolectric. A MainActivity's MenuViewModel puts
 * one sku priced 2.50 into the current order, then an OrderReviewActivity is built, and its
 * TotemOrderReviewFragment or HeaderFragment is driven by direct calls. FreshApp.settle follows
 * every step that changes the order, so queued work has landed before an assertion reads it. Each
 * test destroys both activities, and the @After hook drops FreshApp's singletons so the next test
 * starts without the previous order.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.HeaderFragment;
import com.torvifen.fenlevia.totem.FreshApp;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderReviewActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.fragment.TotemOrderReviewFragment;

import java.math.BigDecimal;
import java.util.HashSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Reviewing the order before paying: + and - change a line's quantity and the total, the last
 * line taken away closes the review, and confirming (take away disabled, no placeholder asked)
 * leads to payment with the order marked eat in. Confirming the header's discard-order dialog
 * empties the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    @After
    public void forgetApp() {
        // This runs after each test as well as once before the class, so the order and managers
        // one test leaves behind never reach the next.
        FreshApp.forgetSingletons();
    }

    @Test
    public void linesFollowPlusAndMinusAndConfirmingLeadsToPayment() {
        FreshApp.activate();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The view model is taken from the home activity's own factory and scope, so it shares the
        // current order repository that the review screen reads and that the test inspects at the
        // end.
        MenuViewModel menu = new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(MenuViewModel.class);
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
        // The review is built only after settle, so it opens on an order that already holds the
        // line.
        ActivityController<OrderReviewActivity> review = Robolectric.buildActivity(OrderReviewActivity.class).setup();
        OrderReviewActivity activity = review.get();
        TotemOrderReviewFragment fragment = (TotemOrderReviewFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragContent);
        FreshApp.settle();
        // The line object is captured once and passed to the later + and - calls, while the
        // assertions re-read the order each time.
        OrderItem line = fragment.order.getOrderItems().get(0);

        fragment.onAddClicked(line, fragment.requireView());
        FreshApp.settle();
        // One 2.50 unit plus one more gives quantity 2 and amount 5.00; compareTo ignores
        // BigDecimal scale, so 5.0 would pass as well.
        assertEquals(0, new BigDecimal("2").compareTo(fragment.order.getOrderItems().get(0).getQuantity()));
        assertEquals(0, new BigDecimal("5.00").compareTo(fragment.order.getAmount()));

        // Take away is hidden here, so eat in is the only choice, and the order is then expected
        // to carry takeAway false.
        assertEquals(View.GONE, fragment.getB().btnTakeAway.getVisibility());
        fragment.getB().btnEatIn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Boolean.FALSE, fragment.order.getTakeAway());

        // Minus on quantity 2 leaves the line in place and the review stays open; the second minus
        // empties the order and the activity finishes.
        fragment.onRemoveClicked(line);
        FreshApp.settle();
        assertEquals(1, fragment.order.getOrderItems().size());
        assertFalse(activity.isFinishing());
        fragment.onRemoveClicked(line);
        FreshApp.settle();
        // The emptied order is read from the repository behind the home screen's view model, not
        // from the fragment's field.
        Order order = menu.mCurrentOrderRepository.getPlacedOrder().get();
        assertTrue(order.getOrderItems().isEmpty());
        assertTrue(activity.isFinishing());
        review.destroy();
        home.destroy();
    }

    @Test
    public void confirmingTheHeadersDiscardDialogEmptiesTheOrder() {
        FreshApp.activate();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MenuViewModel menu = new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(MenuViewModel.class);
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
        ActivityController<OrderReviewActivity> review = Robolectric.buildActivity(OrderReviewActivity.class).setup();
        HeaderFragment header = (HeaderFragment) review.get().getSupportFragmentManager().findFragmentById(R.id.fragHeader);
        FreshApp.settle();
        // The line added on the home screen is present before the dialog runs, so the final empty
        // check shows a real change.
        assertEquals(1, menu.mCurrentOrderRepository.getPlacedOrder().get().getOrderItems().size());

        // The dialog is built here with null for its last three arguments and shown in the
        // header's child fragment manager under that tag; the test counts on a confirm from a
        // dialog found there under this tag emptying the order.
        ConfirmDialog dialog = ConfirmDialog.newInstance("Discard", "Discard the order?", null, null, null);
        dialog.show(header.getChildFragmentManager(), "com.torvifen.fenlevia.self.commons.ui.fragment:DIALOG_CONFIRM_DISCARD_ORDER");
        // Running the pending transaction creates the dialog's view, which requireView needs on
        // the next line.
        header.getChildFragmentManager().executePendingTransactions();
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        FreshApp.settle();
        assertTrue(menu.mCurrentOrderRepository.getPlacedOrder().get().getOrderItems().isEmpty());
        review.destroy();
        home.destroy();
    }
}
