/*
 * Application base that creates the AppComponent on demand through Hilt's
 * ApplicationComponentManager. In onCreate, it injects the App's fields once, before BaseApp's own
 * onCreate runs.
 */
package com.torvifen.fenlevia.totem;

import com.torvifen.fenlevia.self.commons.ui.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltApp extends BaseApp implements GeneratedComponentManagerHolder {

  public boolean injected = false;
  /**
   * The supplier pairs a context module wrapping this app with a new ApplicationModule.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new ApplicationContextModule(HiltApp.this), new ApplicationModule());
        }
      });

  @Override
  public final GeneratedComponentManager<Object> componentManager() {
    return componentManager;
  }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

  @Override
  public void onCreate() {
    // The flag keeps configure from running twice if onCreate is called again on this instance.
    if (!injected) {
      injected = true;
      ((AppConfigurer) componentManager.generatedComponent()).configure((App) this);
    }
    super.onCreate();
  }
}
