// Stand-in for the card-reader SDK's ReaderModuleCoreState (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;
import toothpick.Scope;
import toothpick.Toothpick;

public class ReaderModuleCoreState {
    private static ReaderModuleCoreState instance;
    private static final String SERVER = "http://127.0.0.1:8080/";

    private final Scope scope = Toothpick.openScope(ReaderModuleCoreState.class);
    private Context context;

    public static synchronized ReaderModuleCoreState Instance() {
        if (instance == null) {
            instance = new ReaderModuleCoreState();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void inject(Object target) {
        Toothpick.inject(target, scope);
    }

    public <T> T get(Class<T> type) {
        return scope.getInstance(type);
    }

    /** The reader module runs inside the app, not as the standalone SDK. */
    public boolean isSDK() {
        return false;
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static String getReceiptsUrl() {
        return SERVER + "receipts/";
    }

    public static String getHardwareUrl() {
        return SERVER + "hardware/";
    }

    public static String getApiTriangleUrl() {
        return SERVER + "api/";
    }

    public static boolean isProxyMode() {
        return false;
    }

    public static boolean byPassSSL() {
        return false;
    }
}
