/*
 * Adds the kiosk's account through AccountManager with ShadowAuthenticatingAccountManager
 * installed, then checks that the account's token is renewed once the server expires it. The add
 * call starts AccountLoginActivity, and logIn submits a refused login and then an accepted one
 * through its form; the test then checks the future's bundle and the stored password.
 * ActivationActivity is then driven to its sales points, reached through firstSalesPoint. After
 * the service expires its tokens, clicking a row must end in the licence refusal with a cached
 * token different from the first one. One WebServiceStandIn serves the whole class, and FreshApp's
 * singletons are forgotten around it so managers never carry over between classes or tests.
 */
package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.self.commons.ui.activity.AccountLoginActivity;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointFragment;
import com.torvifen.fenlevia.totem.ui.activity.ActivationActivity;

import app.adapters.SalesPointAdapter;
import app.res.StringResources;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.webservice.WebServiceStandIn;

/**
 * The kiosk's account added from the system's side: the authenticator's login screen, a wrong
 * password then the right one, the result back to the system; then, once the server has let the
 * account's token expire, the next call renews it through the authenticator and goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAuthenticatingAccountManager.class)
public class AccountLoginTest {

    private static WebServiceStandIn service;

    @BeforeClass
    public static void startService() throws Exception {
        // Cleared before the service starts, so this class's application does not reuse managers
        // left by an earlier class in the same JVM.
        FreshApp.forgetSingletons();
        service = FreshApp.startWebService();
    }

    @AfterClass
    public static void stopService() {
        FreshApp.stopWebService(service);
    }

    @After
    public void forgetApp() {
        // Each test leaves managers that hold its accounts and tokens; dropping them keeps the
        // next test from inheriting them.
        FreshApp.forgetSingletons();
    }

    @Test
    public void theAccountIsAddedAndItsExpiredTokenRenewed() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        String type = application.getString(StringResources.authentication_account_type);
        AccountManager accounts = AccountManager.get(application);

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // A non-null activity makes AccountManager start the authenticator's intent itself, so the
        // future stays pending until the login screen returns a result.
        AccountManagerFuture<Bundle> added = accounts.addAccount(type, null, null, null, settings, null, null);
        // getNextStartedActivity removes the intent it returns, so the login screen is read
        // exactly once here.
        Intent screen = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), screen.getComponent().getClassName());
        // Built from the started intent, so the activity receives the extras it needs to send its
        // result back to the pending future.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class, screen).setup().get();
        ActivationAuthenticationFragment form = FreshApp.shown(login, ActivationAuthenticationFragment.class);

        logIn(form, "kiosk-demo", "wrong");
        String refusal = application.getString(StringResources.unauthorize);
        // The refusal arrives asynchronously as a toast, so the test waits for it before checking
        // that the form is still shown and the future still pending.
        FreshApp.await(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.contentView.getVisibility());
        assertFalse(added.isDone());

        logIn(form, "kiosk-demo", "kiosk-demo-pass");
        // Waiting for isDone first means getResult returns at once instead of blocking the test
        // thread.
        FreshApp.await(added::isDone);
        Bundle result = added.getResult();
        assertEquals("kiosk-demo", result.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(type, result.getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertNotNull(result.getString(AccountManager.KEY_AUTHTOKEN));
        assertTrue(login.isFinishing());
        // The account name is the user code typed into the form, so the account can be rebuilt
        // here to read its stored password.
        Account account = new Account("kiosk-demo", type);
        assertEquals("kiosk-demo-pass", accounts.getPassword(account));

        // The account's token, from the stored password, opens the sales points.
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // The authentication fragment appears after setup, so the test waits for it before logging
        // in again.
        FreshApp.await(() -> FreshApp.shown(activation, ActivationAuthenticationFragment.class) != null);
        logIn(FreshApp.shown(activation, ActivationAuthenticationFragment.class), "kiosk-demo", "kiosk-demo-pass");
        FreshApp.await(() -> firstSalesPoint(activation) != null);
        // peekAuthToken reads only the cached token without asking the authenticator; it is kept
        // to compare with the renewed one.
        String token = accounts.peekAuthToken(account, type);
        assertNotNull(token);

        // Expired at the server: the licence call is refused with 401, renews the token and is
        // made again, up to the licence server's own refusal.
        service.expireTokens();
        // The click starts the licence call; with expired tokens the first attempt is refused and
        // must be retried with a renewed token.
        firstSalesPoint(activation).itemView.performClick();
        String noLicence = application.getString(StringResources.dialog_license_expired_activation_required);
        FreshApp.await(() -> noLicence.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(noLicence, ShadowToast.getTextOfLatestToast());
        assertNotNull(accounts.peekAuthToken(account, type));
        // A cached token that differs from the one taken before expiry shows that a renewal took
        // place.
        assertNotEquals(token, accounts.peekAuthToken(account, type));
    }

    /**
     * Fills the form's two fields and clicks its login button, the same path a user takes on
     * either screen.
     */
    private static void logIn(ActivationAuthenticationFragment form, String user, String password) {
        form.usercodeField.setText(user);
        form.passwordField.setText(password);
        form.getView().findViewById(R.id.btnLogin).performClick();
    }

    private static RecyclerView.ViewHolder firstSalesPoint(ActivationActivity activity) {
        ActivationSalesPointFragment salesPoints = FreshApp.shown(activity, ActivationSalesPointFragment.class);
        // Returns null until the fragment is shown and its first row is bound, so the method can
        // also serve as a wait condition.
        RecyclerView.ViewHolder row = salesPoints == null ? null : salesPoints.recyclerView.findViewHolderForAdapterPosition(0);
        // Only a SalesPointAdapter.SalesPointHolder counts as a sales point row; any other holder
        // still counts as not ready.
        return row instanceof SalesPointAdapter.SalesPointHolder ? row : null;
    }
}
