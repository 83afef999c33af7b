// Stand-in for the fenvevo identity library's injection manager (not served by any registry):
// holds the handler that the embedding app registers for a token that can no longer be refreshed.
package com.fenvevo.identity.di;

import registry.AppLogger;

public final class IdentityModuleInjectionManager {

    private static final IdentityModuleInjectionManager INSTANCE = new IdentityModuleInjectionManager();

    private InvalidTokenHandler mInvalidTokenHandler = new InvalidTokenHandler() {
        @Override
        public void onInvalidToken() {
            AppLogger.warn("Invalid token and no handler registered");
        }
    };

    private IdentityModuleInjectionManager() {
    }

    public static IdentityModuleInjectionManager getInstance() {
        return INSTANCE;
    }

    public InvalidTokenHandler getInvalidTokenHandler() {
        return mInvalidTokenHandler;
    }

    public void setInvalidTokenHandler(InvalidTokenHandler handler) {
        mInvalidTokenHandler = handler;
    }

    public interface InvalidTokenHandler {

        void onInvalidToken();
    }
}
