package com.torvifen.fenlevia.totem;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Application-wide singleton component.
 */
@Singleton
public abstract class SingletonComponent implements ApplicationInjector, gi.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, li.a_2 {

    /**
     * Raw Set returned from the singleton scope; callers must cast its elements themselves.
     */
    @Override
    public abstract Set c();
}
