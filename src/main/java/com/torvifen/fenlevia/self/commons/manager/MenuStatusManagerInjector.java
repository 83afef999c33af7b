package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;

public final class MenuStatusManagerInjector implements di.a_2<MenuStatusManager> {
  public static void injectApplication(MenuStatusManager instance, Application application) {
    // Must run before getUseCase, which uses mApplication.
    instance.mApplication = application;
  }
}
