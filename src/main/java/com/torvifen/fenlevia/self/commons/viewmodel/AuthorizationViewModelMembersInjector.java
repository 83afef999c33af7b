/*
 * Static setters that place an OperatorRepository and a UserRepository into the matching fields of
 * an AuthorizationViewModel for Dagger member injection; each stores its argument exactly as
 * passed, null included, and does no other work.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.self.commons.repository.OperatorRepository;
import com.torvifen.fenlevia.self.commons.repository.UserRepository;

public abstract class AuthorizationViewModelMembersInjector implements dagger.MembersInjector<AuthorizationViewModel> {
    public static void injectMOperatorRepository(AuthorizationViewModel authorizationViewModel, OperatorRepository operatorRepository) {
        authorizationViewModel.mOperatorRepository = operatorRepository;
    }

    public static void injectMUserRepository(AuthorizationViewModel authorizationViewModel, UserRepository userRepository) {
        authorizationViewModel.mUserRepository = userRepository;
    }
}
