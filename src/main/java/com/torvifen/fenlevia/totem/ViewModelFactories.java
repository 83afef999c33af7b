/*
 * Supplies Hilt's view-model lookup maps; both are empty immutable maps, so no ViewModel class
 * resolves to a provider or an assisted factory.
 */
package com.torvifen.fenlevia.totem;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;

public final class ViewModelFactories extends ViewModelComponent {
  @Override
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return ImmutableMap.of();
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
