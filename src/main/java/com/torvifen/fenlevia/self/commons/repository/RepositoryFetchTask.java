/*
 * Runs one of three tasks inside an RxJava Single, chosen by an integer kind and applied to a
 * target object of the matching repository type. Kind 0 refreshes the license for the stored
 * activation, merges its sales point data into the activation and saves it. Kind 1 loads sales
 * point records, and any other kind hands the emitter to
 * TotemCurrentOrderRepository.buildNewOrder. The first two branches report a ServiceException as a
 * value, not through onError: results arrive as Either, with data on the left and a repository
 * Error value on the right.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.totem.repository.TotemCurrentOrderRepository;

import util.either.Either;
import service.ServiceException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class RepositoryFetchTask implements SingleOnSubscribe {
  /**
   * Selects the branch in subscribe: 0 for the license refresh, 1 for sales points, any other
   * value for new-order building; target must match that choice or the cast throws
   * ClassCastException.
   */
  public final int kind;
  public final Object target;
  
  public RepositoryFetchTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void subscribe(SingleEmitter emitter) throws ServiceException {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          LicenseRepository repository = (LicenseRepository)target;
          try {
            Activation activation = repository.mActivationManager.getActivation();
            License license = repository.mBackendService.getLicense(activation.getLicenseId());
            activation.setLicenseEntity(license);
            Account account = activation.getAccount();
            // When the license has a sales point, an existing account keeps its own data but takes
            // the sales point account's reseller manager; with no account, the sales point account
            // is used whole.
            if (license.getSalesPoint() != null) {
              Account salesPointAccount = license.getSalesPoint().getAccount();
              if (account != null) {
                account.setResellerManager(salesPointAccount.getResellerManager());
              } else {
                account = salesPointAccount;
              }
              activation.setAccount(account);
            }
            activation.setSalesPointId(license.getIdSalesPoint());
            activation.setSalesPoint(license.getSalesPoint());
            repository.mActivationManager.saveActivation(activation);
            emitter.onSuccess(Either.left(license));
          }
          catch (ServiceException serviceException) {
            // Maps the backend code to a license Error: 3 to CONNECTION_TIMEOUT, and 401, 500 and
            // 503 to their matching errors. Any other code, such as 404, falls to the last else
            // and becomes INTERNAL_SERVER_ERROR.
            int errorCode = serviceException.errorCode;
            if (errorCode == 3) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.CONNECTION_TIMEOUT));
            } else if (errorCode == 401) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.UNAUTHORIZED));
            } else if (errorCode == 500) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.INTERNAL_SERVER_ERROR));
            } else if (errorCode == 503) {
              emitter.onSuccess(Either.right(LicenseRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            } else {
              emitter.onSuccess(Either.right(LicenseRepository.Error.INTERNAL_SERVER_ERROR));
            }
          }
          return;
        }
      case 1:
        {
          SalesPointRepository repository = (SalesPointRepository)target;
          try {
            emitter.onSuccess(Either.left(repository.mBackendService.getSalesPoint().getRecords()));
          } catch (ServiceException serviceException) {
            int errorCode = serviceException.errorCode;
            if (errorCode == ServiceException.SERVER_UNREACHABLE) {
              emitter.onSuccess(Either.right(SalesPointRepository.Error.CONNECTION_TIMEOUT));
            } else if (errorCode == ServiceException.HTTP_UNAUTHORIZED) {
              emitter.onSuccess(Either.right(SalesPointRepository.Error.UNAUTHORIZED));
            } else if (errorCode == ServiceException.HTTP_INTERNAL_ERROR) {
              emitter.onSuccess(Either.right(SalesPointRepository.Error.INTERNAL_SERVER_ERROR));
            } else if (errorCode == ServiceException.HTTP_SERVICE_UNAVAILABLE) {
              emitter.onSuccess(Either.right(SalesPointRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            } else {
              // Unlike the license branch, an unmatched code here becomes
              // SERVICE_UNAVAILABLE_ERROR.
              emitter.onSuccess(Either.right(SalesPointRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            }
          }
          return;
        }
      default:
        TotemCurrentOrderRepository.buildNewOrder((TotemCurrentOrderRepository)target, emitter);
        return;
    }
  }
}
