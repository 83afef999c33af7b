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
     * Logs in as the order's user, then submits; both run inside logIn's callable so their failures
     * reach onErrorReturn and are mapped to a network error.
     */
    fun sendOrder(order: Order): Observable<Any> {
        val user: User = order.user
        return logIn(user, SubmitOrderFunction(order, this))
            .onErrorReturn { ThrowableToNetworkError.INSTANCE.invoke(it) }
            .subscribeOn(Schedulers.io())
            .doOnNext { OrderResultHandler(this).invoke(it) }
            .subscribeOn(Schedulers.io())
    }
}
