/*
 * Static setter for Dagger member injection that stores a SyncRepository in a FirstSyncViewModel's
 * mSyncRepository field, exactly as passed.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.sync.repository.SyncRepository;

public abstract class FirstSyncViewModelMembersInjector implements dagger.MembersInjector<FirstSyncViewModel> {
    public static void injectMSyncRepository(FirstSyncViewModel firstSyncViewModel, SyncRepository syncRepository) {
        firstSyncViewModel.mSyncRepository = syncRepository;
    }
}
