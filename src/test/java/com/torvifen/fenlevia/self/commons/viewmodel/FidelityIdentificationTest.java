/*
 * Robolectric tests of customer identification on the home screen (MainActivity), on the menu
 * screen (MenuActivity), and through FidelityRepository directly. The UI tests click real views,
 * then run pending fragment transactions and idle the main looper before looking fragments up by
 * tag or container id, because dialog commits and posted results land asynchronously. Every
 * activity a test builds is destroyed at its end, and FreshApp's singletons are cleared both
 * before the class and after each test.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityIdentifierImpl;
import com.torvifen.fenlevia.self.commons.repository.FidelityRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityResult;
import com.torvifen.fenlevia.self.commons.ui.dialog.CustomerDetailsDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.CustomerDetailsFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment;
import com.torvifen.fenlevia.totem.FreshApp;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;

import app.res.StringResources;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Identifying the customer on the home screen: an empty code is refused at once with its own
 * message and the "not found" answer, and an identifier whose customer is not stored here still
 * yields a customer that carries it. On the menu, the "Identify yourself" button of an order with
 * no customer opens the identification.
 */
@RunWith(RobolectricTestRunner.class)
public class FidelityIdentificationTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    @After
    public void forgetApp() {
        // Clears singletons after each test, so the next test does not reuse managers built for
        // this one.
        FreshApp.forgetSingletons();
    }

    @Test
    public void anEmptyCodeIsRefusedWithoutALookup() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btnCustomer).performClick();
        // The click commits the dialog asynchronously; running pending transactions makes it
        // findable by tag at once.
        activity.getSupportFragmentManager().executePendingTransactions();
        FidelityIdentificationDialog dialog = (FidelityIdentificationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(FidelityIdentificationDialog.TAG);
        assertNotNull(dialog);

        // An empty code goes to onRead, and idling the main looper lets the posted result reach
        // getFidelityState.
        dialog.getViewModel().onRead("");
        shadowOf(Looper.getMainLooper()).idle();

        FidelityResult result = dialog.getViewModel().getFidelityState().getValue();
        assertTrue(result instanceof FidelityResult.FidelityIdentifierError);
        // The message must be the dedicated empty-code string, not a generic error.
        assertEquals(activity.getString(StringResources.error_dialog_fidelity_empty_code),
                ((FidelityResult.FidelityIdentifierError) result).message);
        // The "not found" dialog is shown inside the identification dialog's child fragments,
        // while the identification child is absent.
        FragmentManager children = dialog.getChildFragmentManager();
        children.executePendingTransactions();
        assertNotNull(children.findFragmentByTag(FidelityIdentificationDialog.DIALOG_NOT_FOUND));
        assertNull(children.findFragmentByTag(FidelityIdentificationDialog.DIALOG_IDENTIFICATION));
        controller.destroy();
    }

    @Test
    public void theMenusIdentifyYourselfButtonOpensTheIdentification() {
        // activate comes before the activity is built, and settle after setup, the same sequence
        // OrderBuildingTest's setup uses.
        FreshApp.activate();
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        FreshApp.settle();
        // The menu fragment is the one hosted in fragContent.
        MenuFragment menu = (MenuFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragContent);
        View addUser = menu.requireView().findViewById(R.id.txtAddUser);
        assertEquals(View.VISIBLE, addUser.getVisibility());

        addUser.performClick();
        menu.getChildFragmentManager().executePendingTransactions();
        // This dialog is looked up in the menu's child fragment manager under a literal tag, not
        // FidelityIdentificationDialog.TAG as in the first test.
        assertTrue(menu.getChildFragmentManager().findFragmentByTag("fidelity_identification_dialog_tag")
                instanceof FidelityIdentificationDialog);
        controller.destroy();
    }

    @Test
    public void anIdentifierOfAnUnknownCustomerStillNamesACustomer() {
        // Identifier 7 belongs to a fidelity customer whose customer id is not stored in the app's
        // database.
        FidelityIdentifierImpl identifier = new FidelityIdentifierImpl();
        identifier.setId(7L);
        FidelityCustomerImpl fidelityCustomer = new FidelityCustomerImpl();
        fidelityCustomer.setIdCustomer("not-stored-here");
        identifier.setFidelityCustomer(fidelityCustomer);

        Customer customer = FidelityRepository.findCustomerByIdentifier(identifier);

        assertNotNull(customer);
        // The customer built has no id of its own; what identifies it is the carried identifier,
        // the first in its fidelity customer's list.
        assertNull(customer.getId());
        FidelityIdentifier carried = customer.getFidelityCustomer().getFidelityIdentifiers().get(0);
        assertEquals(Long.valueOf(7L), carried.getId());
        // A null identifier gives null rather than a customer.
        assertNull(FidelityRepository.findCustomerByIdentifier(null));
    }

    @Test
    public void aFidelityCustomerWithNoIdentifierStillShowsTheDetails() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FidelityCustomerImpl fidelityCustomer = new FidelityCustomerImpl();
        // An empty identifier list, not a null one.
        fidelityCustomer.setFidelityIdentifiers(new ArrayList<FidelityIdentifier>());
        Customer customer = new CustomerImpl().setName("Anna").setFidelityCustomer(fidelityCustomer);

        // The dialog is built with the currency code "EUR" and shown on the activity's own
        // fragment manager.
        CustomerDetailsDialog dialog = CustomerDetailsDialog.Companion.newInstance(customer, "EUR");
        dialog.show(activity.getSupportFragmentManager(), "customer_details");
        // Both the activity's and the dialog's fragment managers run their pending transactions,
        // and then the looper is idled, before the container is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        dialog.getChildFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        // The details fragment fills fragContainer even though the identifier list is empty.
        assertTrue(dialog.getChildFragmentManager().findFragmentById(R.id.fragContainer) instanceof CustomerDetailsFragment);
        controller.destroy();
    }
}
