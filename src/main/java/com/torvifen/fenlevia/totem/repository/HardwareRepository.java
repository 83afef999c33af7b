package com.torvifen.fenlevia.totem.repository;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HardwareRepository {

    /**
     * Starts false; callers can use compareAndSet to run a one-time hardware setup once.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Whether the payment screens may query the devices' status; the failure screens switch it.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    @Inject
    Application mApplication;

    @Inject
    public HardwareRepository() {
    }

}
