package app.helpers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StringResources;

/** Utility methods for account lookups. */
public final class AccountUtils {

    /** Returns the stored user id, or {@code null} when none is stored. */
    @Nullable
    public static String getStoredUserId(@NonNull Context context) {
        // Reads the private "app_pref" file, so the id is only visible to this app's own process
        // and user.
        SharedPreferences sp = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        return sp.getString("user_id", null);
    }

    /** Finds an AccountManager account by name, or {@code null} when no match exists. */
    @Nullable
    public static Account findAccountByName(@NonNull Application application, @Nullable String accountName) {
        // A null name returns early without touching AccountManager, because no stored account can
        // match it.
        if (accountName == null) return null;
        final AccountManager accountManager = (AccountManager) application.getSystemService(Context.ACCOUNT_SERVICE);
        final String accountType = application.getString(StringResources.authentication_account_type);
        // Only accounts of this app's configured type are searched; accounts with the same name
        // under another type are never returned.
        final Account[] accounts = accountManager.getAccountsByType(accountType);
        for (Account account : accounts) {
            // The match is exact and case-sensitive; the first account with that name wins.
            if (account.name.equals(accountName)) {
                return account;
            }
        }
        return null;
    }
}
