// Stand-in for the card-reader SDK's TipOnCardReaderHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

public class TipOnCardReaderHelper {
    public final IdentityModel identityModel;
    public final RemoteConfig remoteConfig;
    public final ReaderPreferencesManager readerPreferencesManager;
    public TipOnCardReaderHelper(ReaderPreferencesManager readerPreferencesManager, RemoteConfig remoteConfig, IdentityModel identityModel) {
        this.readerPreferencesManager = readerPreferencesManager;
        this.remoteConfig = remoteConfig;
        this.identityModel = identityModel;
    }
}
