/*
 * Wrapped with Single.create, it makes one blocking backend call when subscribed. For kinds 0 and
 * 1 it always succeeds: a result goes on the left of an Either and a failure becomes that
 * repository's Error on the right. A target or argument of the wrong type makes the cast throw,
 * which Single.create delivers as an error. The default branch emits whatever upload returns,
 * unchanged.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.Credentials;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import service.ServiceException;
import util.either.Either;

/**
 * Does one of three calls with an argument, chosen by kind. 0 logs in through
 * AccessTokenRepository with the given credentials, 1 lists the licenses of the given sales point
 * id through LicenseRepository, and any other value uploads the database under the given file
 * name through UploadDBRepository. The target must be the matching repository type.
 */
public final class RepositoryCallable implements SingleOnSubscribe {
  /**
   * Never checked against target; a mismatched pair fails only at the cast.
   */
  public final int kind;
  public final Object target;
  public final Object argument;

  public RepositoryCallable(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void subscribe(SingleEmitter emitter) {
    switch (kind) {
      case 0:
        {
          AccessTokenRepository repository = (AccessTokenRepository) target;
          Credentials credentials = (Credentials) argument;
          try {
            // If authenticate throws, control jumps to the catch and saveCredentials is skipped.
            AccessToken accessToken = repository.mBackendService.authenticate(credentials);
            // Only credentials that the backend accepted are kept for later logins.
            repository.mAuthenticationManager.saveCredentials(credentials);
            emitter.onSuccess(Either.left(accessToken));
          } catch (ServiceException serviceException) {
            // Mapping: unreachable server gives a timeout, 401 unauthorized, 503 service
            // unavailable, and any other code an internal server error.
            int errorCode = serviceException.errorCode;
            if (errorCode == ServiceException.SERVER_UNREACHABLE) {
              emitter.onSuccess(Either.right(AccessTokenRepository.Error.CONNECTION_TIMEOUT));
            } else if (errorCode == ServiceException.HTTP_UNAUTHORIZED) {
              emitter.onSuccess(Either.right(AccessTokenRepository.Error.UNAUTHORIZED));
            } else if (errorCode == ServiceException.HTTP_SERVICE_UNAVAILABLE) {
              emitter.onSuccess(Either.right(AccessTokenRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            } else {
              emitter.onSuccess(Either.right(AccessTokenRepository.Error.INTERNAL_SERVER_ERROR));
            }
          }
          return;
        }
      case 1:
        {
          LicenseRepository repository = (LicenseRepository) target;
          try {
            // The argument must be a Long sales point id.
            emitter.onSuccess(Either.left(repository.mBackendService.getLicenseResponse((Long) argument).getRecords()));
          } catch (ServiceException serviceException) {
            int errorCode = serviceException.errorCode;
            // Same mapping as kind 0 with the codes written as literals; 401 and 503 are the HTTP
            // statuses.
            if (errorCode == 3) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.CONNECTION_TIMEOUT));
            } else if (errorCode == 401) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.UNAUTHORIZED));
            } else if (errorCode == 503) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            } else {
              emitter.onSuccess(Either.right(LicenseRepository.Error.INTERNAL_SERVER_ERROR));
            }
          }
          return;
        }
      default:
        // Nothing is caught here, so anything thrown by upload reaches the emitter as an error
        // through Single.create.
        emitter.onSuccess(((UploadDBRepository) target).upload((String) argument));
    }
  }
}
