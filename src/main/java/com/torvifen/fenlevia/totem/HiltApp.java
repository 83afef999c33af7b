package com.torvifen.fenlevia.totem;

import com.torvifen.fenlevia.self.commons.ui.BaseApp;

import generated.ComponentManager;
import generated.GeneratedComponentHolder;

public abstract class HiltApp extends BaseApp implements GeneratedComponentHolder {

  /**
   * Guards against running configure twice if onCreate is invoked again on the same instance.
   */
  public boolean injected = false;
  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {

      });

  @Override
  public final ComponentManager getComponentManager() {
    return componentManager;
  }

    @Override
    public final Object generatedComponent() {
        return componentManager.n();
    }

  @Override
  public void onCreate() {
    // Members are injected before super.onCreate so BaseApp startup code already sees them set.
    if (!injected) {
      injected = true;
      ((AppConfigurer) componentManager.n()).configure((App) this);
    }
    super.onCreate();
  }
}
