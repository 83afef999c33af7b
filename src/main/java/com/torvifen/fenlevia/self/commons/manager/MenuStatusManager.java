/*
 * Singleton that reads the current UseCase from the private "menu_status_manager" preferences and
 * falls back to WITH_WAITER when nothing is stored. Nothing here writes that key, and a stored
 * string that is not a constant name makes valueOf throw.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.torvifen.fenlevia.menu.settings.entity.enumeration.UseCase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenuStatusManager {

    @Inject
    Application mApplication;

    @Inject
    public MenuStatusManager() {

    }

    public final synchronized UseCase getUseCase() {
        SharedPreferences preferences = mApplication.getSharedPreferences("menu_status_manager", Context.MODE_PRIVATE);
        return UseCase.valueOf(preferences.getString("use_case", UseCase.WITH_WAITER.toString()));
    }
}
