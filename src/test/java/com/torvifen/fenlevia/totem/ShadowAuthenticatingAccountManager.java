/*
 * Fills the gaps where Robolectric's AccountManager would return nothing. A token missing from its
 * cache is fetched from the app's own authenticator service and then cached, and adding an account
 * is forwarded to that service. Both paths go through authenticator(), which resolves the service
 * from the manifest, creates it on the main thread and wraps its binder. A token request reads the
 * authenticator's answer as soon as the call returns. Account creation returns a
 * CompletableFuture-backed AccountManagerFuture that the response callbacks complete; when the
 * authenticator answers with a screen to start, the future stays open here.
 */
package com.torvifen.fenlevia.totem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Robolectric's AccountManager keeps accounts and tokens but never asks an authenticator. This one
 * does what the system does on a token miss: it binds the app's authenticator service (the
 * manifest's android.accounts.AccountAuthenticator action), asks it for a token and caches the
 * answer. Adding an account goes to the authenticator too: the screen it answers with is started
 * from the caller's activity, and the future ends with that screen's result.
 */
@Implements(AccountManager.class)
public class ShadowAuthenticatingAccountManager extends ShadowAccountManager {

    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
        // Robolectric's stored token comes first; the authenticator is asked only on a miss.
        String token = super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure);
        if (token != null) {
            return token;
        }
        try {
            // A one-slot array lets the anonymous response hand its bundle out. Only an answer
            // given before getAuthToken returns is seen; a later answer leaves the result null.
            Bundle[] result = new Bundle[1];
            authenticator().getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle value) {
                    result[0] = value;
                }

                @Override
                public void onRequestContinued() {
                }

                // Errors are dropped, so a failing authenticator yields a null token rather than
                // an exception.
                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            }, account, authTokenType, new Bundle());
            // A bundle without KEY_AUTHTOKEN yields null as well, and nothing is cached.
            token = result[0] == null ? null : result[0].getString(AccountManager.KEY_AUTHTOKEN);
        } catch (Exception e) {
            // Failures to find, bind or call the service, including the 30 s bind wait, surface as
            // an unchecked IllegalStateException, because this override declares no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
        if (token != null) {
            // Stored so that the next call for this account and type is answered by the super call
            // without asking the authenticator again.
            setAuthToken(account, authTokenType, token);
        }
        return token;
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
            Bundle addAccountOptions, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Added added = new Added();
        try {
            authenticator().addAccount(new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle value) {
                    // An authenticator that needs user input answers with an intent instead of an
                    // account bundle.
                    Intent screen = value.getParcelable(AccountManager.KEY_INTENT);
                    // With no activity to start it from, the future completes with the bundle
                    // holding the intent, so the caller gets the intent itself.
                    if (screen != null && activity != null) {
                        activity.startActivity(screen);
                    } else {
                        added.complete(value);
                    }
                }

                @Override
                public void onRequestContinued() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // The code and message are joined into the exception text; for example, code 7
                    // with message "bad" gives "7 bad".
                    added.completeExceptionally(new AuthenticatorException(errorCode + " " + errorMessage));
                }
            }, accountType, authTokenType, requiredFeatures, addAccountOptions == null ? new Bundle() : addAccountOptions);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Returned at once; it completes when onResult or onError runs, which may already have
        // happened during the call above.
        return added;
    }

    /**
     * Bridges CompletableFuture to AccountManagerFuture. Cancel, isDone and the results all come
     * from the completion state set by the response callbacks.
     */
    private static final class Added extends CompletableFuture<Bundle> implements AccountManagerFuture<Bundle> {
        @Override
        public Bundle getResult() {
            // join blocks without a limit and rethrows a failed completion as an unchecked
            // CompletionException, not as AuthenticatorException.
            return join();
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException {
            try {
                return get(timeout, unit);
            } catch (Exception e) {
                // A timeout, an interruption or an authenticator error all become an
                // AuthenticatorException, with the cause kept.
                throw new AuthenticatorException(e);
            }
        }
    }

    /** Services are created on the main thread: a call from another one waits for it. */
    private static IAccountAuthenticator authenticator() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(application.getPackageName());
        // Looks up the authenticator action only within the app's own package. If the manifest
        // declares none, info is null and the next line throws, which the callers wrap as
        // IllegalStateException.
        ResolveInfo info = application.getPackageManager().resolveService(intent, 0);
        Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
        FutureTask<IBinder> bind = new FutureTask<>(() -> {
            shadowOf(application).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
            // A new service instance is created and bound on every call, so no instance state
            // carries from one token or account request to the next.
            return Robolectric.buildService(type, intent).create().get().onBind(intent);
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs inline on the main thread, because posting there and then waiting would block
            // the very looper that must run the task.
            bind.run();
        } else {
            new Handler(Looper.getMainLooper()).post(bind);
        }
        // Waits at most 30 s, so a main looper that is never run while the caller waits makes this
        // throw a TimeoutException.
        return IAccountAuthenticator.Stub.asInterface(bind.get(30, TimeUnit.SECONDS));
    }
}
