package com.torvifen.fenlevia.totem.repository

import android.app.Application
import com.torvifen.fenlevia.bl.managment.entity.User
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.manager.ActivationManager
import com.torvifen.fenlevia.self.commons.repository.ANetworkRepository
import com.torvifen.fenlevia.self.commons.repository.ConnectionRepository
import com.torvifen.fenlevia.self.commons.repository.ThrowableToNetworkError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TotemNetworkRepository @Inject constructor(application: Application, activationManager: ActivationManager, connectionRepository: ConnectionRepository)
    : ANetworkRepository(application, activationManager, connectionRepository) {

    /**
     * Logs in as the order's user, then submits; both run inside fromCallable so their failures
     * reach onErrorResumeNext and are mapped to a network error.
     */
    fun sendOrder(order: Order): Observable<Order> {
        val user: User = order.user
        return Observable
            .fromCallable { logIn(user).let { submitOrder(order, it) } }
            .onErrorResumeNext(ThrowableToNetworkError)
            .subscribeOn(Schedulers.io())
            .doOnNext { handleResult(it) }
            .subscribeOn(Schedulers.io())
    }
}
