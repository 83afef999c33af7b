/*
 * Keeps the Application and ActivationManager for subclasses and routes every request through
 * logIn, whose work stays deferred inside an Observable until subscribed. Errors from the cash
 * register travel separately on a PublishSubject, so a caller may follow the bus, a call's result,
 * or both.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.manager.ActivationManager;

import app.task.BackgroundCallTask;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function2;

/**
 * Base of the clients of the master cash register on the LAN. A call logs in as a user on the
 * cash register (the address set by hand, else the one found by discovery) and runs its request
 * with the session token and the client; the cash register's refusals are posted on the bus.
 */
public abstract class ANetworkRepository {

    /**
     * Why a call gave no answer: the cash register did not answer in time, no cash register is
     * known, or it refused the data.
     */
    public enum Error {
        CONNECTION_TIMEOUT,
        DISCOVERY,
        INVALID_DATA
    }

    /**
     * Public and final, set once by the constructor.
     */
    public final Application context;
    public final ActivationManager activationHolder;

    /**
     * The cash register's errors (version, sales point, licence or login refused, order not
     * taken), each wrapped in an Optional, for whoever follows this client.
     */
    private final PublishSubject<Object> bus = PublishSubject.create();

    public ANetworkRepository(Application application, ActivationManager activationManager, ConnectionRepository connectionRepository) {
        this.context = application;
        this.activationHolder = activationManager;
    }

    /**
     * A PublishSubject emits only what is posted after subscription, so earlier errors are not
     * replayed to a late subscriber.
     */
    public final PublishSubject<Object> getBus() {
        return bus;
    }

    /**
     * Logs in as the user and hands the session token and the client to the block, whose result
     * (an Either with the Error on the right) is emitted; a missing or refused cash register gives
     * DISCOVERY or INVALID_DATA on the right instead. Runs when subscribed.
     */
    public final Observable logIn(User user, Function2 block) {
        // fromCallable runs the task anew for every subscriber, so subscribing twice logs in
        // twice; the Observable is raw, leaving callers to cast the emitted Either.
        return Observable.fromCallable(new BackgroundCallTask(this, user, block, 1));
    }
}
